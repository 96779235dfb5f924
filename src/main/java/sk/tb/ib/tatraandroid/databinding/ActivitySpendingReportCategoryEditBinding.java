/*
 * Declares typed fields for the views and nested bindings of one layout, together with static
 * inflate methods that build the concrete binding for it. The library inflates the layout and
 * picks the concrete subclass. That subclass's constructor passes each found view up here, where
 * it is stored once in a final field. Callers reach views and included parts through these fields
 * instead of looking them up by id. The toolbar and loading-error fields hold bindings of included
 * layouts, not plain views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySpendingReportCategoryEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollContent;

  /**
   * This is the only nullable field: the subclass passes null when the divider view is absent from
   * the inflated tree, so callers must check it before use.
   */
  @Nullable
  public final sk.tb.ib.tatraandroid.databinding.DividerBinding divider;

  @NonNull
  public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB secondRecyclerList;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.google.android.material.tabs.TabItem tabItem;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * _localFieldCount is the number of observed objects the library tracks for this binding. The
   * fields are assigned in parameter order, so reordering the parameters here requires the same
   * reordering in the subclass call.
   */
  protected ActivitySpendingReportCategoryEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar,
      android.widget.ImageView imageView, android.widget.TextView titleText,
      sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList,
      androidx.core.widget.NestedScrollView scrollContent,
      sk.tb.ib.tatraandroid.databinding.DividerBinding divider,
      sk.tb.ib.tatraandroid.common.RecyclerListViewVB secondRecyclerList,
      sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError,
      androidx.appcompat.widget.AppCompatButton actionButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.google.android.material.tabs.TabItem tabItem,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.recyclerList = recyclerList;
    this.scrollContent = scrollContent;
    this.divider = divider;
    this.secondRecyclerList = secondRecyclerList;
    this.loadingError = loadingError;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.tabItem = tabItem;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivitySpendingReportCategoryEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null when none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpendingReportCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, and its XML layout params
    // are not resolved against any parent. The cast holds because the library creates the binding
    // class registered for this layout id.
    return (ActivitySpendingReportCategoryEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558518, null, false, component);
  }
}
