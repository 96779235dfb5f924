/*
 * Abstract data binding for a list item. It holds final references to seventeen child views: eight
 * TextViews, four ImageViews, two LinearLayouts, a divider View, an inner CardView and a
 * TatraProgressView. Callers create it through the inflate overloads, which pass the layout
 * resource to ViewDataBinding.inflateInternal with either the given component or DataBindingUtil's
 * default one. The constructor stores the views in parameter order, and the concrete subclass
 * chooses which inflated child feeds which field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class ItemMyBenefitOfferListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ImageView secondaryIcon;

  public final TextView badgeText;

  public final TextView detailText;

  public final TextView captionText;

  public final ImageView statusIcon;

  public final View divider;

  public final ImageView arrowIcon;

  /**
   * A CardView nested inside the item. The item's own root is a MaterialCardView held by the Impl.
   */
  public final CardView cardView;

  public final TextView amountText;

  public final TatraProgressView progressView;

  public final TextView progressText;

  public final LinearLayout footerRow;

  /**
   * Parameters are matched by position, and many share the TextView or ImageView type. Swapping
   * two of them in the Impl call would compile but bind the wrong views.
   */
  protected ItemMyBenefitOfferListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView icon, TextView titleText,
      TextView subtitleText, TextView valueText, ImageView secondaryIcon, TextView badgeText,
      TextView detailText, TextView captionText, ImageView statusIcon, View divider,
      ImageView arrowIcon, CardView cardView, TextView amountText, TatraProgressView progressView,
      TextView progressText, LinearLayout footerRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.secondaryIcon = secondaryIcon;
    this.badgeText = badgeText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.statusIcon = statusIcon;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.amountText = amountText;
    this.progressView = progressView;
    this.progressText = progressText;
    this.footerRow = footerRow;
  }

  public static ItemMyBenefitOfferListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyBenefitOfferListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent goes straight to inflateInternal, which performs the attaching.
    return ViewDataBinding.inflateInternal(inflater, 2131559053, parent, attachToParent, component);
  }
}
