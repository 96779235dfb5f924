/*
 * Abstract data-binding holder for R.layout.fragment_spending. It exposes the screen's plain views
 * and the bindings of its included sections as final fields, and leaves the rebinding logic to a
 * subclass. Both static inflate methods go through ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the binding for it. The three-argument form supplies DataBindingUtil's
 * default component. Every field except unavailable is non-null once inflate returns.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.home.widget.CampaignsView;

public abstract class FragmentSpendingBinding extends ViewDataBinding {
  @NonNull
  public final CampaignsView campaigns;

  @NonNull
  public final ItemSpendingCategoriesBinding categories;

  @NonNull
  public final ItemSpendingChartBinding chart;

  @NonNull
  public final ItemSpendingDatePickerBinding datePicker;

  @NonNull
  public final PartEmptyNewBinding emptyState;

  @NonNull
  public final ItemSpendingFrequentBinding frequent;

  @NonNull
  public final PartLoadingErrorFullscreenBinding fullscreenLoadingError;

  @NonNull
  public final ItemSpendingHighestPaymentsBinding highestPayments;

  @NonNull
  public final ItemSpendingIncomeExpensesOverviewBinding incomeExpensesOverview;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout content;

  /**
   * unavailable is the one nullable field: the subclass sets it only when the inflated tree holds
   * a view in its slot, so callers must check it before use.
   */
  @Nullable
  public final SpendingUnavailableBinding unavailable;

  /**
   * _localFieldCount sizes the superclass table of observed fields. The subclass passes 8, one
   * entry per included binding whose changes it tracks.
   */
  protected FragmentSpendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CampaignsView campaigns, FrameLayout frame, ItemSpendingCategoriesBinding categories,
      ItemSpendingChartBinding chart, ItemSpendingDatePickerBinding datePicker,
      PartEmptyNewBinding emptyState, ItemSpendingFrequentBinding frequent,
      PartLoadingErrorFullscreenBinding fullscreenLoadingError,
      ItemSpendingHighestPaymentsBinding highestPayments,
      ItemSpendingIncomeExpensesOverviewBinding incomeExpensesOverview, View separator,
      SwipeRefreshLayout swipeRefresh, LinearLayout content, SpendingUnavailableBinding unavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaigns = campaigns;
    this.frame = frame;
    this.categories = categories;
    this.chart = chart;
    this.datePicker = datePicker;
    this.emptyState = emptyState;
    this.frequent = frequent;
    this.fullscreenLoadingError = fullscreenLoadingError;
    this.highestPayments = highestPayments;
    this.incomeExpensesOverview = incomeExpensesOverview;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
    this.content = content;
    this.unavailable = unavailable;
  }

  @NonNull
  public static FragmentSpendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component means binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties the returned binding to fragment_spending; root and
    // attachToRoot are passed straight through to the inflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spending, root, attachToRoot, component);
  }

}
