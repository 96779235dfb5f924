/*
 * Exposes a CheckedTextView through getRoot, which returns the rootView field; the class declares
 * no factory method and no child view field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerDialogRadioBinding implements ViewBinding {
  private CheckedTextView rootView;
  @Override
  public CheckedTextView getRoot() {
    return this.rootView;
  }
}
