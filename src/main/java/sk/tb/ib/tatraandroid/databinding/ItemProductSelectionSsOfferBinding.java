/*
 * Declares typed view handles for the item_product_selection_ss_offer layout: two check boxes, two
 * constraint layouts, title, subtitle and badge texts, current and old price views, and two
 * dividers. All eleven fields are final and set once by the protected constructor from the views a
 * concrete subclass passes in order. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id, and the three-argument form uses DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ItemProductSelectionSsOfferBinding extends ViewDataBinding {
   public final CheckBox checkBox;

   public final TextView titleText;

   public final ConstraintLayout leftLayout;

   public final CheckBox secondCheckBox;

   public final TextView subtitleText;

   public final ConstraintLayout rightLayout;

   public final TatraFormattedTextView priceText;

   public final TatraFormattedTextView oldPriceText;

   public final View topDivider;

   public final View bottomDivider;

   public final TextView badgeText;

   /**
    * Same-typed neighbours such as checkBox and secondCheckBox, or priceText and oldPriceText,
    * differ only by position, so the subclass must keep this order.
    */
   protected ItemProductSelectionSsOfferBinding(Object _bindingComponent, View _root,
       int _localFieldCount, CheckBox checkBox, TextView titleText, ConstraintLayout leftLayout,
       CheckBox secondCheckBox, TextView subtitleText, ConstraintLayout rightLayout,
       TatraFormattedTextView priceText, TatraFormattedTextView oldPriceText, View topDivider,
       View bottomDivider, TextView badgeText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.checkBox = checkBox;
      this.titleText = titleText;
      this.leftLayout = leftLayout;
      this.secondCheckBox = secondCheckBox;
      this.subtitleText = subtitleText;
      this.rightLayout = rightLayout;
      this.priceText = priceText;
      this.oldPriceText = oldPriceText;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.badgeText = badgeText;
   }

   public static ItemProductSelectionSsOfferBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot) {
      // The view tree is added to root only when attachToRoot is true; the binding is returned
      // either way.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

   public static ItemProductSelectionSsOfferBinding inflate(LayoutInflater inflater, ViewGroup root,
       boolean attachToRoot, Object component) {
      return ViewDataBinding.<ItemProductSelectionSsOfferBinding>inflateInternal(inflater, R.layout.item_product_selection_ss_offer, root, attachToRoot, component);
    }
}
