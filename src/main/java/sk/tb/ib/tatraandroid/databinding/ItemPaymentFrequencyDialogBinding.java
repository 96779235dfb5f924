/*
 * Wraps a CheckedTextView root for the ViewBinding contract, with no child view fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentFrequencyDialogBinding implements ViewBinding {
   private CheckedTextView rootView;

   @Override
   public CheckedTextView getRoot() {
      return rootView;
   }
}
