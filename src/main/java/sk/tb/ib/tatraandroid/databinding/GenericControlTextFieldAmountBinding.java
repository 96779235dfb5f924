/*
 * Wraps a nullable LabelEditText root for view binding; getRoot returns that field as is, so any
 * caller must handle a null root.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public final class GenericControlTextFieldAmountBinding implements ViewBinding {
  @Nullable
  private LabelEditText rootView;

  @Override
  @Nullable
  public LabelEditText getRoot() {
    return rootView;
  }
}
