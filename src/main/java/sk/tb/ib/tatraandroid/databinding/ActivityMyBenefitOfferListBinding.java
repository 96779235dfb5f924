/*
 * Base type for a layout with toolbar, empty and loading/error sub-bindings, a RecyclerView and a
 * SwipeRefreshLayout. It exposes these as public final fields and inflates the layout. The
 * subclass finds and casts the views and tracks their changes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMyBenefitOfferListBinding extends ViewDataBinding {
  /**
   * Every field is set once, in the constructor, from views the subclass has already located.
   */
  public final PartEmptyNewBinding emptyPart;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final PartToolbarActivityBinding toolbarPart;

  protected ActivityMyBenefitOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbarPart, PartEmptyNewBinding emptyPart,
      PartLoadingErrorFullscreenBinding loadingPart, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.emptyPart = emptyPart;
    this.loadingPart = loadingPart;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Uses the library's default DataBindingComponent. The two-argument overload lets a caller
   * supply its own.
   */
  public static ActivityMyBenefitOfferListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBenefitOfferListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return (ActivityMyBenefitOfferListBinding) ViewDataBinding.inflateInternal(inflater, 2131558476, null, false, component);
  }
}
