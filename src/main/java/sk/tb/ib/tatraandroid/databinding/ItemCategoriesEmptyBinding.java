/*
 * Declares the data-binding holder for an empty-state layout with a container, icon, title,
 * message, action text view and two guidelines. Inflation delegates to
 * ViewDataBinding.inflateInternal with a fixed layout id, using DataBindingUtil's default
 * component when none is passed; a generated subclass supplies the views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoriesEmptyBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final Guideline endGuideline;

  public final ImageView iconView;

  public final LinearLayout container;

  public final TextView messageView;

  public final Guideline startGuideline;

  public final TextView titleView;

  /**
   * Parameter order is container, actionButton, endGuideline, startGuideline, iconView, titleView,
   * messageView, unlike field order; subclasses pass views by this position.
   */
  protected ItemCategoriesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView actionButton, Guideline endGuideline, Guideline startGuideline,
      ImageView iconView, TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.endGuideline = endGuideline;
    this.container = container;
    this.startGuideline = startGuideline;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public static ItemCategoriesEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCategoriesEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558961, root, attachToRoot, component);
  }
}
