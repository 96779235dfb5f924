/*
 * View binding for a layout whose root is itself a LabelEditText, so root and dateText are the
 * same view. inflate builds the layout, optionally attaches it, and passes it to bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class ComposePaymentDateBinding implements ViewBinding {
  @NonNull
  private final LabelEditText root;

  @NonNull
  public final LabelEditText dateText;

  private ComposePaymentDateBinding(@NonNull LabelEditText root, @NonNull LabelEditText dateText) {
    this.root = root;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LabelEditText getRoot() {
    return root;
  }

  @NonNull
  public static ComposePaymentDateBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with a message from NativeReporter.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.get(30929));
    }

    // The cast throws ClassCastException for any root that is not a LabelEditText.
    LabelEditText dateText = (LabelEditText) rootView;

    return new ComposePaymentDateBinding((LabelEditText) rootView, dateText);
  }

  @NonNull
  public static ComposePaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new view rather than the parent; adding it afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.compose_payment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
