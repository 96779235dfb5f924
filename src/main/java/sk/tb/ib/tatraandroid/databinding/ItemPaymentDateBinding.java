package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * ViewBinding whose only member is the root LabelEditText.
 */
public final class ItemPaymentDateBinding implements ViewBinding {
   private LabelEditText rootView;

   @Override
   public LabelEditText getRoot() {
      return rootView;
   }
}
