/*
 * Inflates item_payment_date and wraps its LabelEditText root. inflate always ends in bind, which
 * only checks the root for null and casts it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public final class ItemPaymentDateBinding implements ViewBinding {
   private LabelEditText rootView;

   private ItemPaymentDateBinding(LabelEditText rootView) {
      this.rootView = rootView;
   }

   @Override
   public LabelEditText getRoot() {
      return rootView;
   }

   public static ItemPaymentDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false and adds the view itself when asked. On attach, inflate
      // would return the parent, so doing it this way means bind always receives the layout's own
      // root. A true flag with a null parent fails at addView.
      View root = inflater.inflate(R.layout.item_payment_date, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   // The layout's views carry no ids that the binding looks up: it holds the root alone.
   public static ItemPaymentDateBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ItemPaymentDateBinding((LabelEditText) rootView);
   }
}
