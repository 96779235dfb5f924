/*
 * Declares the abstract data-binding base for a benefit offer item, holding eleven view
 * references: two linear layouts, two images, six text views and a TatraProgressView. A subclass
 * fills them through the protected constructor. Callers create instances through the inflate
 * overloads, both of which end in ViewDataBinding.inflateInternal for
 * item_my_benefit_dashboard_offer.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class ItemMyBenefitDashboardOfferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TatraProgressView progressView;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final LinearLayout footerLayout;

  protected ItemMyBenefitDashboardOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, ImageView iconImage, TextView titleText,
      TextView subtitleText, TextView amountText, TextView detailText, ImageView arrowImage,
      TextView statusText, TatraProgressView progressView, TextView percentText,
      LinearLayout footerLayout) {
    // _localFieldCount is the number of observable fields the subclass registers;
    // ItemMyBenefitDashboardOfferBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.detailText = detailText;
    this.arrowImage = arrowImage;
    this.statusText = statusText;
    this.progressView = progressView;
    this.percentText = percentText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ItemMyBenefitDashboardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyBenefitDashboardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding created for it, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_benefit_dashboard_offer, root, attachToRoot, component);
  }
}
