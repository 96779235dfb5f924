/*
 * Declares typed handles for the views of one layout and static factories that inflate it. A
 * subclass resolves each handle from the inflated tree and passes it to the protected constructor,
 * which stores it in a final field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityAccountsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PartToolbarActivityBinding toolbar;

  @NonNull
  public final PartEmptyNewBinding emptyView;

  @NonNull
  public final RecyclerListViewVB recyclerList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorView;

  /**
   * _localFieldCount sets how many observed local slots the base class tracks; the implementation
   * passes 3, one for each included binding.
   */
  protected ActivityAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, PartToolbarActivityBinding toolbar,
      PartEmptyNewBinding emptyView, RecyclerListViewVB recyclerList, LinearLayout contentLayout,
      PartLoadingErrorFullscreenBinding loadingErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.recyclerList = recyclerList;
    this.contentLayout = contentLayout;
    this.loadingErrorView = loadingErrorView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes whatever component was set as the data binding default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned root view to a
    // window or container itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558432, null, false, component);
  }
}
