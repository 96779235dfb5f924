/*
 * Declares typed references to a card item: a MaterialCardView with two ImageViews and two
 * TextViews, built on ViewDataBinding. The concrete subclass supplies the views and handles
 * rebinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemMyBenefitOfferDetailEshopCardBinding extends ViewDataBinding {
  public final ImageView cardImage;

  public final MaterialCardView card;

  public final TextView title;

  public final ImageView secondaryImage;

  public final TextView subtitle;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the views.
   * The subclass passes 0, so no fields are observed.
   */
  protected ItemMyBenefitOfferDetailEshopCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, MaterialCardView card, TextView title,
      ImageView secondaryImage, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.card = card;
    this.title = title;
    this.secondaryImage = secondaryImage;
    this.subtitle = subtitle;
  }
}
