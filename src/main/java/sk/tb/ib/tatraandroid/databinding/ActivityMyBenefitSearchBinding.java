/*
 * Base type for a layout combining toolbar, empty and loading/error sub-bindings with the app's
 * SearchView, a SwipeRefreshLayout and a RecyclerView. It holds them as public final fields and
 * inflates the layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityMyBenefitSearchBinding extends ViewDataBinding {
  public final PartEmptyNewBinding emptyPart;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  public final RecyclerView recyclerView;

  /**
   * Uses the app's own SearchView class, not the platform one.
   */
  public final SearchView searchView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final PartToolbarActivityBinding toolbarPart;

  /**
   * Constructor parameters run toolbar, empty, recycler, loading, search, swipe, which differs
   * from field order. A subclass must pass them in this order.
   */
  protected ActivityMyBenefitSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbarPart, PartEmptyNewBinding emptyPart,
      RecyclerView recyclerView, PartLoadingErrorFullscreenBinding loadingPart, SearchView searchView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.emptyPart = emptyPart;
    this.recyclerView = recyclerView;
    this.loadingPart = loadingPart;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static ActivityMyBenefitSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBenefitSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is returned unattached, with no parent.
    return (ActivityMyBenefitSearchBinding) ViewDataBinding.inflateInternal(inflater, 2131558478, null, false, component);
  }
}
