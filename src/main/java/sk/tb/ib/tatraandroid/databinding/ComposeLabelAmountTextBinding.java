/*
 * View binding for a layout whose root is itself a LabelEditText, so root and amountText point to
 * the same view. inflate builds the layout, optionally attaches it, and passes it to bind, which
 * checks for null and casts the view.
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

public final class ComposeLabelAmountTextBinding implements ViewBinding {
  @NonNull
  private final LabelEditText root;

  @NonNull
  public final LabelEditText amountText;

  private ComposeLabelAmountTextBinding(@NonNull LabelEditText root,
      @NonNull LabelEditText amountText) {
    this.root = root;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LabelEditText getRoot() {
    return root;
  }

  @NonNull
  public static ComposeLabelAmountTextBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with a message taken from NativeReporter.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.get(17131));
    }

    // A root of any other type throws ClassCastException here.
    LabelEditText amountText = (LabelEditText) rootView;

    return new ComposeLabelAmountTextBinding((LabelEditText) rootView, amountText);
  }

  @NonNull
  public static ComposeLabelAmountTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new view instead of the parent; it is added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.compose_label_amount_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
