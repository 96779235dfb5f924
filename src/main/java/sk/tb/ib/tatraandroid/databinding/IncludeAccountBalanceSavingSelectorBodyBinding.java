/*
 * Declares the data-binding base type for the account balance saving selector body. It holds the
 * icon, title, subtitle, value text, amount view and container as final fields, set once by the
 * protected constructor. The Impl subclass supplies the views it maps from the inflated layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class IncludeAccountBalanceSavingSelectorBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final LinearLayout container;

  protected IncludeAccountBalanceSavingSelectorBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText,
      TextView valueText, AmountCurrencyTextView amountText, LinearLayout container) {
    // The binding component, root and local field count go to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.container = container;
  }
}
