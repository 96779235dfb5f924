package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * View binding whose getRoot returns the LabelEditText held in its root field; no child views are
 * exposed.
 */
public final class ComposePaymentBeneficiaryBinding implements ViewBinding {
  @NonNull
  private LabelEditText root;

  @NonNull
  @Override
  public LabelEditText getRoot() {
    return root;
  }
}
