/*
 * Declares the view fields of the spending movement item layout and its inflate methods. Besides
 * plain views, it holds dividerBinding, a DividerOffsetLeftWithGreyBackgroundBinding for an
 * included divider layout, through which callers reach the divider's own views.
 * inflateWithComponent passes layout 2131559103 to ViewDataBinding.inflateInternal and casts the
 * result; inflate does the same with the default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSpendingMovementBinding extends ViewDataBinding {
  protected ItemSpendingMovementBinding(Object component, View root, int localFieldCount,
      final AmountCurrencyTextView amountText, final TextView titleText, final TextView subtitleText,
      final ImageView iconView, final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding,
      final ImageView arrowView, final View separatorView, final ImageView chevronView,
      final TextView dateText) {
    // localFieldCount sizes the base class's table of observed fields; the views are only stored.
    super(component, root, localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.dividerBinding = dividerBinding;
    this.arrowView = arrowView;
    this.separatorView = separatorView;
    this.chevronView = chevronView;
    this.dateText = dateText;
  }
  // fields
  public final AmountCurrencyTextView amountText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  /**
   * Null when ItemSpendingMovementBindingImpl finds no view in the divider's slot.
   */
  public final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding;

  public final ImageView arrowView;

  public final View separatorView;

  public final ImageView chevronView;

  public final TextView dateText;
  // methods
  public static ItemSpendingMovementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, using DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemSpendingMovementBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemSpendingMovementBinding) ViewDataBinding.inflateInternal(inflater, 2131559103, root, attachToRoot, component);
  }
}
