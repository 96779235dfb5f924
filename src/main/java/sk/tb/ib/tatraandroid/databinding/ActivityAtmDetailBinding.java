/*
 * Declares final handles for the ATM detail layout: an included toolbar binding, text views, rows,
 * a scroll container, a fragment container and a button, together with static factories that
 * inflate the layout. A subclass resolves each handle from the inflated tree and passes them in
 * constructor order, and the fields are fixed from then on.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import eu.inmite.android.fw.view.RowHolderLayout;

public abstract class ActivityAtmDetailBinding extends ViewDataBinding {
  /**
   * An included binding rather than a view, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final PartToolbarActivityBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * A container view holding a fragment; this binding sets nothing on it.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final RowHolderLayout servicesRows;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final LinearLayout depositLayout;

  @NonNull
  public final AppCompatButton directionsButton;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView feeValueText;

  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView limitValueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteValueText;

  /**
   * A row holder layout, like servicesRows and websiteRow, rather than a plain view.
   */
  @NonNull
  public final RowHolderLayout phoneRow;

  @NonNull
  public final RowHolderLayout websiteRow;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView websiteText;

  /**
   * Parameters must stay in this exact order, because the implementation passes its slots
   * positionally; a new field needs a matching parameter at the same place in both constructors.
   */
  protected ActivityAtmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbar, TextView titleText, ScrollView scrollContainer,
      TextView addressText, LinearLayout infoLayout, FragmentContainerView mapFragment,
      TextView hoursText, RowHolderLayout servicesRows, TextView distanceText,
      LinearLayout statusLayout, TextView statusText, TextView cashText, LinearLayout cashLayout,
      TextView depositText, LinearLayout depositLayout, AppCompatButton directionsButton,
      TextView feeText, TextView feeValueText, LinearLayout limitLayout, TextView limitText,
      TextView limitValueText, TextView noteText, TextView noteValueText, RowHolderLayout phoneRow,
      RowHolderLayout websiteRow, TextView phoneText, TextView websiteText) {
    // Super must come first; the base class then keeps the component, root and observed slot
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.scrollContainer = scrollContainer;
    this.addressText = addressText;
    this.infoLayout = infoLayout;
    this.mapFragment = mapFragment;
    this.hoursText = hoursText;
    this.servicesRows = servicesRows;
    this.distanceText = distanceText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.cashText = cashText;
    this.cashLayout = cashLayout;
    this.depositText = depositText;
    this.depositLayout = depositLayout;
    this.directionsButton = directionsButton;
    this.feeText = feeText;
    this.feeValueText = feeValueText;
    this.limitLayout = limitLayout;
    this.limitText = limitText;
    this.limitValueText = limitValueText;
    this.noteText = noteText;
    this.noteValueText = noteValueText;
    this.phoneRow = phoneRow;
    this.websiteRow = websiteRow;
    this.phoneText = phoneText;
    this.websiteText = websiteText;
  }

  @NonNull
  public static ActivityAtmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the data binding default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAtmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558434, null, false, component);
  }
}
