/*
 * Implements ViewBinding; getRoot simply returns the single LinearLayout field this class holds.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelEditTextContentRecipientBinding implements ViewBinding {
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  private LinearLayout root;
}
