/*
 * Holds typed references to the toolbar, list, empty-state and loading-error parts of one layout,
 * and offers static inflate methods that build the concrete binding for it. Three of the four
 * fields are bindings of included layouts, while the list is a plain view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySpendingReportCategoryListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;

  @NonNull
  public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding emptyState;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError;

  /**
   * Each field is set once from the subclass call. The parameter order must match the order in
   * which the subclass casts its slots.
   */
  protected ActivitySpendingReportCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar,
      sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList,
      sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding emptyState,
      sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerList = recyclerList;
    this.emptyState = emptyState;
    this.loadingError = loadingError;
  }

  @NonNull
  public static ActivitySpendingReportCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpendingReportCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so the caller decides where to
    // add it.
    return (ActivitySpendingReportCategoryListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558519, null, false, component);
  }
}
