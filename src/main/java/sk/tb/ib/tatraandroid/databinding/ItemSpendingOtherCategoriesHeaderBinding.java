/*
 * Holds the views of the other-categories header item layout as public final fields, set once by a
 * subclass constructor. dividerBinding gives access to the views of an included divider layout
 * through its own binding object. The class declares no static inflate methods, so instances come
 * only from a subclass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSpendingOtherCategoriesHeaderBinding extends ViewDataBinding {
  protected ItemSpendingOtherCategoriesHeaderBinding(Object componentLocator, View root,
      int localFieldCount, final ImageView iconView, final AmountCurrencyTextView amountText,
      final TextView titleText, final ImageView chevronView,
      final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding, TextView countText) {
    // localFieldCount sizes the base class's table of observed fields.
    super(componentLocator, root, localFieldCount);
    this.iconView = iconView;
    this.amountText = amountText;
    this.titleText = titleText;
    this.chevronView = chevronView;
    this.dividerBinding = dividerBinding;
    this.countText = countText;
  }
  // fields
  public final ImageView iconView;

  public final AmountCurrencyTextView amountText;

  public final TextView titleText;

  public final ImageView chevronView;

  /**
   * Null when ItemSpendingOtherCategoriesHeaderBindingImpl finds no view in the divider's slot.
   */
  public final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding;

  public final TextView countText;
}
