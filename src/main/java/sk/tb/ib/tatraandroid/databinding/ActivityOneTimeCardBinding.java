/*
 * Base type for a layout that includes toolbar and loading/error sub-bindings. It also has text
 * views for title, subtitle, amount and note, two image views, store and cancel buttons, a
 * CopyTextView and several LinearLayout groups. It only exposes these as public final fields set
 * once by the subclass, and inflates the layout through two factories.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class ActivityOneTimeCardBinding extends ViewDataBinding {
  public final TextView amountView;

  public final LinearLayout buttonsLayout;

  public final AppCompatButton cancelButton;

  public final LinearLayout cardLayout;

  public final CopyTextView copyTextView;

  public final LinearLayout detailsLayout;

  public final ImageView iconView;

  public final LinearLayout infoLayout;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  public final TextView noteView;

  public final ImageView statusIconView;

  public final AppCompatButton storeButton;

  public final TextView subtitleView;

  public final PartToolbarActivityBinding toolbarPart;

  public final TextView titleView;

  /**
   * Parameter order differs from field declaration order. A subclass must pass the views in this
   * order, with loadingPart last.
   */
  protected ActivityOneTimeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbarPart, LinearLayout cardLayout, TextView titleView,
      TextView subtitleView, AppCompatButton storeButton, LinearLayout detailsLayout,
      CopyTextView copyTextView, ImageView iconView, LinearLayout infoLayout,
      LinearLayout buttonsLayout, TextView amountView, ImageView statusIconView,
      AppCompatButton cancelButton, TextView noteView,
      PartLoadingErrorFullscreenBinding loadingPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.storeButton = storeButton;
    this.detailsLayout = detailsLayout;
    this.copyTextView = copyTextView;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.buttonsLayout = buttonsLayout;
    this.amountView = amountView;
    this.statusIconView = statusIconView;
    this.cancelButton = cancelButton;
    this.noteView = noteView;
    this.loadingPart = loadingPart;
  }

  /**
   * Falls back to the library's default DataBindingComponent.
   */
  public static ActivityOneTimeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOneTimeCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the returned root must be added by the
    // caller.
    return (ActivityOneTimeCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558480, null, false, component);
  }
}
