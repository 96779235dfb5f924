/*
 * Declares the view fields of the income/outcome item layout and two static methods that inflate
 * it. inflate uses the default data-binding component; inflateWithComponent passes layout resource
 * 2131559102 to ViewDataBinding.inflateInternal and returns the result cast to this type. The
 * constructor only stores the views a subclass hands to it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpendingIncomeOutcomeBinding extends ViewDataBinding {
  protected ItemSpendingIncomeOutcomeBinding(Object component, View root, int localFieldCount,
      final View dividerView, final ConstraintLayout contentLayout, final ConstraintLayout offsetLayout,
      final TextView titleText, final TextView amountText, final View separatorView,
      final TextView valueText) {
    // localFieldCount sizes the base class's table of observed fields.
    super(component, root, localFieldCount);
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.offsetLayout = offsetLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.separatorView = separatorView;
    this.valueText = valueText;
  }
  // fields
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout offsetLayout;

  public final TextView titleText;

  public final TextView amountText;

  public final View separatorView;

  public final TextView valueText;
  public final View dividerView;
  // methods
  public static ItemSpendingIncomeOutcomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Behaves like inflateWithComponent with DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemSpendingIncomeOutcomeBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemSpendingIncomeOutcomeBinding) ViewDataBinding.inflateInternal(inflater, 2131559102, root, attachToRoot, component);
  }
}
