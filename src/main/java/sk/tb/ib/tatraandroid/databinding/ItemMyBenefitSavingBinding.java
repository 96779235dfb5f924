/*
 * Declares typed view handles for the item_my_benefit_saving layout and the inflate entry points
 * that build it. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * id. The data binding runtime then creates a concrete subclass, whose constructor fills the nine
 * final view fields through the protected constructor below. Callers read the views through these
 * fields once inflation returns.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemMyBenefitSavingBinding extends ViewDataBinding {
   public final AmountCurrencyTextView amountText;

   public final TextView nameText;

   public final TextView dateText;

   public final View divider;

   public final ImageView iconImage;

   public final CardView cardView;

   public final TextView labelText;

   public final AmountCurrencyTextView balanceAmount;

   public final TextView statusText;

   /**
    * The fields are final and set only here. Which view lands in which field depends solely on the
    * order in which the subclass passes them.
    */
   protected ItemMyBenefitSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AmountCurrencyTextView amountText, TextView nameText, TextView dateText, View divider,
       ImageView iconImage, CardView cardView, TextView labelText, AmountCurrencyTextView balanceAmount,
       TextView statusText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountText = amountText;
      this.nameText = nameText;
      this.dateText = dateText;
      this.divider = divider;
      this.iconImage = iconImage;
      this.cardView = cardView;
      this.labelText = labelText;
      this.balanceAmount = balanceAmount;
      this.statusText = statusText;
   }

   public static ItemMyBenefitSavingBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemMyBenefitSavingBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      // The inflated tree is added to root only when attachToRoot is true. The binding for the new
      // layout is returned either way.
      return ViewDataBinding.<ItemMyBenefitSavingBinding>inflateInternal(inflater, R.layout.item_my_benefit_saving, root, attachToRoot, component);
   }
}
