/*
 * Declares typed access to the beneficiary layout. It combines included toolbar, error and
 * empty-state parts with a list inside a swipe-to-refresh container. Unlike the sibling bindings,
 * its inflate methods take no parent: the view is always inflated detached, and the runtime builds
 * the concrete binding.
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

public abstract class FragmentBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final PartToolbarActivityBinding toolbarBinding;

  @NonNull
  public final RecyclerListViewVB listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final PartLoadingErrorFullscreenBinding errorBinding;

  @NonNull
  public final PartEmptyNewBinding emptyBinding;

  /**
   * The caller passes how many observable local fields it tracks; the included parts arrive as
   * nested bindings, not as views.
   */
  protected FragmentBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbarBinding, RecyclerListViewVB listView,
      SwipeRefreshLayout refreshLayout, PartLoadingErrorFullscreenBinding errorBinding,
      PartEmptyNewBinding emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.errorBinding = errorBinding;
    this.emptyBinding = emptyBinding;
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachment mean the view gets no parent layout params; the caller
    // must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beneficiary, null, false, component);
  }
}
