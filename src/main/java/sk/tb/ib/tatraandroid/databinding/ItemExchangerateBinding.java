/*
 * Binds an ExchangeRateItemView to five text views and an icon found by id, keeping them in final
 * fields. bind looks them up in order, creates the binding only when all six are present, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.dashboard.exchangerates.ExchangeRateItemView;

import strings.NativeReporter;

public final class ItemExchangerateBinding implements ViewBinding {
  @NonNull
  private final ExchangeRateItemView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView icon;

  private ItemExchangerateBinding(@NonNull ExchangeRateItemView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ExchangeRateItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangerateBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name the first view that was not
    // found.
    int id;
    missingId: {
      // Field names and ids do not line up one to one: secondText comes from rate_second_text,
      // thirdText from rate_third_text, fourthText from third_text and fifthText from fourth_text;
      // only firstText uses the id of the same name.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.rate_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.rate_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not an ExchangeRateItemView.
      return new ItemExchangerateBinding((ExchangeRateItemView) rootView, firstText, secondText,
          thirdText, fourthText, fifthText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the NativeReporter text followed by the resource name of the
    // missing id.
    throw new NullPointerException(NativeReporter.text(16177).concat(missingId));
  }
}
