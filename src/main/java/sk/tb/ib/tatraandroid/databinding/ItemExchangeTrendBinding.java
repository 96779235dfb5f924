/*
 * Binds an ExchangeTrendItemView to four text views and a separator found by id. bind checks
 * first_text through fourth_text and then separator, returning a binding only if all five exist,
 * and otherwise throws a NullPointerException naming the first id that was absent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.item.ExchangeTrendItemView;

import strings.NativeReporter;

public final class ItemExchangeTrendBinding implements ViewBinding {
  @NonNull
  private final ExchangeTrendItemView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View separator;

  private ItemExchangeTrendBinding(@NonNull ExchangeTrendItemView rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull View separator) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ExchangeTrendItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeTrendBinding bind(@NonNull View rootView) {
    // Last id tried; read after a break to report which lookup failed.
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // separator is typed as a plain View, so a view of any class under this id satisfies the
      // lookup.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemExchangeTrendBinding((ExchangeTrendItemView) rootView, firstText, secondText,
          thirdText, fourthText, separator);
    }
    // Example: if third_text is absent, the two earlier lookups succeed, the third breaks out, and
    // the message ends with the resource name of R.id.third_text; fourth_text and separator are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.text(60075).concat(missingId));
  }
}
