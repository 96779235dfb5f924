/*
 * Abstract data-binding holder for R.layout.fragment_spending_movement_detail. It exposes the
 * detail screen's text views, layouts, copy views, context menu and one included loading-error
 * binding as non-null final fields. A subclass supplies the rebinding logic. The static inflate
 * methods build the tree through ViewDataBinding.inflateInternal, and the three-argument form uses
 * DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class FragmentSpendingMovementDetailBinding extends ViewDataBinding {
  @NonNull
  public final AmountCurrencyTextView amountCurrency;

  @NonNull
  public final ContextMenu contextMenu;

  /**
   * loadingError is a nested binding, not a view; the included layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingError;

  @NonNull
  public final CopyTextView copyText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * The subclass fills titleText, subtitleText, amountText and dateText from views whose layout
   * ids are movementTitleText, movementSubtitleText, movementAmountText and movementDateText, so
   * these field names differ from the ids.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final CopyTextView copySecondaryText;

  /**
   * The subclass passes 1 for _localFieldCount, one observed field for the loadingError child.
   */
  protected FragmentSpendingMovementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AmountCurrencyTextView amountCurrency, ContextMenu contextMenu,
      PartLoadingErrorFullscreenBinding loadingError, CopyTextView copyText,
      LinearLayout detailsLayout, TextView titleText, TextView subtitleText, TextView amountText,
      TextView dateText, LinearLayout amountLayout, CopyTextView copySecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCurrency = amountCurrency;
    this.contextMenu = contextMenu;
    this.loadingError = loadingError;
    this.copyText = copyText;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.amountLayout = amountLayout;
    this.copySecondaryText = copySecondaryText;
  }

  @NonNull
  public static FragmentSpendingMovementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpendingMovementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spending_movement_detail, root, attachToRoot, component);
  }

}
