/*
 * Wraps a LinearLayout root for the ViewBinding contract, with no child view fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemNewlineDataBinding implements ViewBinding {
   private LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
