/*
 * Provides typed references to a row layout with an amount view, an arrow image, an icon image, a
 * title and a detail container, plus factories that inflate it. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with a fixed layout id, no parent, and attachToParent set to
 * false. The caller therefore gets a detached view tree and must add getRoot() to a container
 * itself.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class MovementWidgetItemBinding extends ViewDataBinding {
  public final AmountCurrencyTextView amountText;

  public final ImageView arrowImage;

  public final LinearLayout detailLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * Root of the layout, taken from slot 0 in the Impl.
   */
  public final ConstraintLayout rootLayout;

  protected MovementWidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountCurrencyTextView amountText, ImageView arrowImage, LinearLayout detailLayout,
      ImageView iconImage, TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.detailLayout = detailLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static MovementWidgetItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MovementWidgetItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; the cast assumes the id maps to this binding type.
    return (MovementWidgetItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559176, null, false, bindingComponent);
  }
}
