/*
 * Binds a layout whose root is itself an ExchangeRatePickerView, so bind stores that one object as
 * both the root and exchangeRatePicker.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.ExchangeRatePickerView;

import strings.NativeReporter;

public final class ItemSpinnerExchangeRateBinding implements ViewBinding {
  private final ExchangeRatePickerView rootView;
  // views
  public final ExchangeRatePickerView exchangeRatePicker;

  private ItemSpinnerExchangeRateBinding(ExchangeRatePickerView rootView,
      ExchangeRatePickerView exchangeRatePicker) {
    this.rootView = rootView;
    this.exchangeRatePicker = exchangeRatePicker;
  }
  // methods
  @Override
  public ExchangeRatePickerView getRoot() {
    return this.rootView;
  }
  // static methods
  public static ItemSpinnerExchangeRateBinding bind(View rootView) {
    // A null view fails here with a NullPointerException whose message comes from
    // NativeReporter.get(28407); a view of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.get(28407));
    }
    ExchangeRatePickerView exchangeRatePicker = (ExchangeRatePickerView) rootView;
    // The same reference fills both fields, so getRoot() and exchangeRatePicker are one object.
    return new ItemSpinnerExchangeRateBinding(exchangeRatePicker, exchangeRatePicker);
  }
}
