/*
 * Declares the view handles for the carbon-footprint profile screen and the static entry points
 * that inflate it. A subclass supplies every field once through the protected constructor. The
 * inflate methods hand R.layout.activity_carbon_footprint_profile to the data-binding runtime,
 * which builds the concrete binding. Six fields hold child bindings for sub-layouts; the other
 * three are plain views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityCarbonFootprintProfileBinding extends ViewDataBinding {
  public final PartToolbarActivityBinding toolbarPart;

  public final ViewCarbonFootprintProfileCategoriesBinding categoriesPart;

  public final ViewCo2ProfileHeaderBinding headerPart;

  public final ViewCarbonFootprintProfileMovementsBinding movementsPart;

  public final ConstraintLayout rootLayout;

  public final DividerBinding dividerPart;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The subclass
   * passes 4, one for each watched child binding.
   */
  protected ActivityCarbonFootprintProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbarPart,
      ViewCarbonFootprintProfileCategoriesBinding categoriesPart,
      ViewCo2ProfileHeaderBinding headerPart,
      ViewCarbonFootprintProfileMovementsBinding movementsPart, ConstraintLayout rootLayout,
      DividerBinding dividerPart, PartLoadingErrorFullscreenBinding loadingPart,
      SwipeRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.categoriesPart = categoriesPart;
    this.headerPart = headerPart;
    this.movementsPart = movementsPart;
    this.rootLayout = rootLayout;
    this.dividerPart = dividerPart;
    this.loadingPart = loadingPart;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  /**
   * Delegates with the default binding component, so it behaves the same as passing that component
   * explicitly.
   */
  public static ActivityCarbonFootprintProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCarbonFootprintProfileBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false for attach, so the returned root has no parent and the caller
    // must attach it itself.
    return (ActivityCarbonFootprintProfileBinding)inflateInternal(inflater, R.layout.activity_carbon_footprint_profile, null, false, bindingComponent);
  }
}
