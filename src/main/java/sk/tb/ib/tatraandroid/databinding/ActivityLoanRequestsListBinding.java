/*
 * Gives typed access to the loan-requests list layout: an included toolbar, a swipe-to-refresh
 * container with a recycler list, and included empty-state and full-screen loading-error bindings.
 * The static inflate helpers load the layout and return the concrete binding, whose constructor
 * assigns these final fields once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityLoanRequestsListBinding extends ViewDataBinding {
  @NonNull
  public final PartToolbarActivityBinding partToolbar;

  @NonNull
  public final RecyclerListViewVB recyclerView;

  @NonNull
  public final PartEmptyNewBinding emptyView;

  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Three parameters are child bindings of included layouts (toolbar, empty state, loading error);
   * the other two are plain views.
   */
  protected ActivityLoanRequestsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding partToolbar, RecyclerListViewVB recyclerView,
      PartEmptyNewBinding emptyView, PartLoadingErrorFullscreenBinding loadingErrorView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partToolbar = partToolbar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.loadingErrorView = loadingErrorView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityLoanRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when none is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoanRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated detached with no parent, so the caller must attach the returned root; the cast
    // depends on this layout resource mapping to this binding type.
    return (ActivityLoanRequestsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_loan_requests_list, null, false, bindingComponent);
    }}
