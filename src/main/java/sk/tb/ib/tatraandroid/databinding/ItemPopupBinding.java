/*
 * Wraps a TextView root for the ViewBinding contract, with no child view fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPopupBinding implements ViewBinding {
   private TextView rootView;

   @Override
   public TextView getRoot() {
      return rootView;
   }
}
