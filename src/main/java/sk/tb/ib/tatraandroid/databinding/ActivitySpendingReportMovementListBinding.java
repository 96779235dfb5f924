/*
 * Declares typed access to a layout whose content area stacks a tab bar, a refreshable list, and
 * included empty-state and loading-error parts under a toolbar. Static inflate methods create the
 * concrete binding, whose constructor stores each found view or nested binding once in these final
 * fields. Callers use the fields instead of looking views up by id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySpendingReportMovementListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;

  /**
   * This container holds the empty-state include, so the empty state is laid out inside this
   * container rather than directly in the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Null when the divider view is absent from the inflated tree, so callers must check it before
   * use.
   */
  @Nullable
  public final sk.tb.ib.tatraandroid.databinding.DividerBinding divider;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding emptyState;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError;

  @NonNull
  public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The parameter order must match the order in which the subclass casts its slots.
   * _localFieldCount tells the library how many observed objects to track.
   */
  protected ActivitySpendingReportMovementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      sk.tb.ib.tatraandroid.databinding.DividerBinding divider,
      sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding emptyState,
      sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError,
      sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.emptyState = emptyState;
    this.loadingError = loadingError;
    this.recyclerList = recyclerList;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivitySpendingReportMovementListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpendingReportMovementListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and not attached; the cast holds because the library
    // creates the binding registered for this layout id.
    return (ActivitySpendingReportMovementListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558520, null, false, component);
  }
}
