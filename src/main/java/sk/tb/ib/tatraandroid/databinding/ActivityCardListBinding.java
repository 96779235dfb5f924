/*
 * Declares the view handles for the card list screen and its static inflate entry points. A
 * subclass supplies every field once through the protected constructor. Three fields are child
 * bindings (toolbar, info and loading), and the other seven are views, including a
 * RecyclerListViewVB list and a SearchView.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityCardListBinding extends ViewDataBinding {
  public final PartToolbarActivityBinding toolbarPart;

  public final RecyclerListViewVB recyclerList;

  public final ConstraintLayout rootLayout;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ItemInfoBinding infoPart;

  public final SearchView searchView;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  /**
   * The subclass passes 3 as _localFieldCount, one for each observed child binding.
   */
  protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbarPart, RecyclerListViewVB recyclerList,
      ConstraintLayout rootLayout, LinearLayout contentLayout, TextView titleText,
      ItemInfoBinding infoPart, SearchView searchView, SwipeRefreshLayout refreshLayout,
      TabLayout tabLayout, PartLoadingErrorFullscreenBinding loadingPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.recyclerList = recyclerList;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.infoPart = infoPart;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.loadingPart = loadingPart;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ActivityCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attach set to false returns a detached root, which the caller adds to its
    // own hierarchy.
    return (ActivityCardListBinding)inflateInternal(inflater, R.layout.activity_card_list, null, false, bindingComponent);
  }
}
