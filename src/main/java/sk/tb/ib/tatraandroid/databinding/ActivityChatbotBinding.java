/*
 * Declares seven view handles for the chatbot screen (toolbar, app bar, action menu, title text
 * and three frame containers) and its static inflate entry points. There are no child bindings, so
 * every field is a plain view set once by the subclass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityChatbotBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final AppBarLayout appBar;

  public final ActionMenuView actionMenu;

  public final FrameLayout topFrame;

  public final FrameLayout middleFrame;

  public final FrameLayout bottomFrame;

  public final TextView titleText;

  /**
   * The subclass passes 0 as _localFieldCount, since nothing is observed.
   */
  protected ActivityChatbotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout appBar, ActionMenuView actionMenu, FrameLayout topFrame,
      FrameLayout middleFrame, FrameLayout bottomFrame, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.actionMenu = actionMenu;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.titleText = titleText;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ActivityChatbotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatbotBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Returns a detached root, which the caller must attach.
    return (ActivityChatbotBinding)inflateInternal(inflater, R.layout.activity_chatbot, null, false, bindingComponent);
  }
}
