/*
 * Declares typed view handles for the item_payment_authorization layout: an amount view, three
 * TatraTextView fields and a hint TextView, all final and set once by the protected constructor.
 * The two inflate overloads funnel into ViewDataBinding.inflateInternal with that layout id, and
 * the short form supplies DataBindingUtil's default component. The runtime then builds the
 * concrete subclass that passes in the views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public abstract class ItemPaymentAuthorizationBinding extends ViewDataBinding {
   public final AmountCurrencyTextView amountText;

   public final TatraTextView descriptionText;

   public final TatraTextView labelText;

   public final TextView hintText;

   public final TatraTextView noteText;

   protected ItemPaymentAuthorizationBinding(Object _bindingComponent, View _root,
       int _localFieldCount, AmountCurrencyTextView amountText, TatraTextView descriptionText,
       TatraTextView labelText, TextView hintText, TatraTextView noteText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountText = amountText;
      this.descriptionText = descriptionText;
      this.labelText = labelText;
      this.hintText = hintText;
      this.noteText = noteText;
   }

   public static ItemPaymentAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   public static ItemPaymentAuthorizationBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      // With attachToRoot false, root still supplies layout parameters to the new tree, but the
      // tree is not added to root.
      return ViewDataBinding.<ItemPaymentAuthorizationBinding>inflateInternal(inflater, R.layout.item_payment_authorization, root, attachToRoot, component);
    }
}
