/*
 * Binds the carbon-footprint profile layout and tracks which child bindings need rebinding in a
 * bitmask. The constructor resolves every view and child binding from the inflated tree. Child
 * changes arrive through onFieldChange, which sets one bit per child. invalidateAll() sets its own
 * bit and cascades to each child, and executeBindings() clears the mask and makes each child run
 * its pending bindings. The header and divider are wrapped with bind() from plain views, so they
 * are not contained bindings and take no part in invalidation, lifecycle or rebinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class ActivityCarbonFootprintProfileBindingImpl extends ActivityCarbonFootprintProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 keeps every bit set until executeBindings() first clears it. Bits: 1 loading, 2 movements, 4
   * toolbar, 8 categories, 16 set by invalidateAll().
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView1;

  private final LinearLayout mboundView2;

  static {
    // Slot 0 hosts the toolbar and loading includes, which are filled into slots 5 and 6. Slot 2
    // hosts the movements and categories includes in slots 7 and 8. The size 11 must equal the
    // count passed to mapBindings, or a slot index would fall outside the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{NativeReporter.getString(50382), NativeReporter.getString(50383)}, new int[]{5, 6}, new int[]{R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
    sIncludes.setIncludes(2, new String[]{NativeReporter.getString(50384), NativeReporter.getString(50385)}, new int[]{7, 8}, new int[]{R.layout.view_carbon_footprint_profile_movements, R.layout.view_carbon_footprint_profile_categories});
    // Views found by id rather than by include land in slots 3, 4, 9 and 10. Slots 3 and 4 are the
    // header and divider roots that the constructor wraps with bind().
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_holder, 3);
    sViewsWithIds.put(R.id.fragment_divider, 4);
    sViewsWithIds.put(R.id.refresh_layout, 9);
    sViewsWithIds.put(R.id.tab_layout, 10);
  }

  public ActivityCarbonFootprintProfileBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the tree once and returns an 11-slot array indexed as set up in the static
    // block. The private constructor then reads each slot by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCarbonFootprintProfileBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 4 matches cases 0 to 3 in onFieldChange. The header and divider slots are null-checked
    // before bind(), so a layout without those views yields null fields instead of failing. Slot 1
    // becomes rootLayout, while slot 0 is kept below as mboundView1.
    super(bindingComponent, root, 4
        , (PartToolbarActivityBinding) bindings[5]
        , (ViewCarbonFootprintProfileCategoriesBinding) bindings[8]
        , (bindings[3] != null) ? ViewCo2ProfileHeaderBinding.bind((View) bindings[3]) : null
        , (ViewCarbonFootprintProfileMovementsBinding) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (bindings[4] != null) ? DividerBinding.bind((View) bindings[4]) : null
        , (PartLoadingErrorFullscreenBinding) bindings[6]
        , (SwipeRefreshLayout) bindings[9]
        , (TabLayout) bindings[10]
        );
    // setContainedBinding makes this binding the container of each included child, so the child's
    // rebind requests are routed through this one.
    setContainedBinding(toolbarPart);
    setContainedBinding(categoriesPart);
    setContainedBinding(movementsPart);
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    rootLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(loadingPart);
    // Stores this binding on the root view, so DataBindingUtil can find it from the view later.
    setRootTag(root);
    // invalidateAll() runs last because it calls invalidateAll() on every child field, so those fields must already be
    // assigned.
    invalidateAll();
  }

  /**
   * Only a whole-object change (BR._all) sets bit 4 and returns true, which lets the base class
   * schedule a rebind. Any other field id is ignored and returns false.
   */
  private boolean onToolbarChanged(PartToolbarActivityBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule as the toolbar handler, using bit 8 for the categories child.
   */
  private boolean onCategoriesChanged(ViewCarbonFootprintProfileCategoriesBinding binding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule, using bit 2 for the movements child.
   */
  private boolean onMovementsChanged(ViewCarbonFootprintProfileMovementsBinding binding,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule, using bit 1 for the loading child.
   */
  private boolean onLoadingChanged(PartLoadingErrorFullscreenBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarPart.hasPendingBindings()) {
      return true;
    }
    if (loadingPart.hasPendingBindings()) {
      return true;
    }
    if (movementsPart.hasPendingBindings()) {
      return true;
    }
    if (categoriesPart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 16;
    }
    toolbarPart.invalidateAll();
    loadingPart.invalidateAll();
    movementsPart.invalidateAll();
    categoriesPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
      case 1 :
        return onMovementsChanged((ViewCarbonFootprintProfileMovementsBinding) object, fieldId);
      case 2 :
        return onToolbarChanged((PartToolbarActivityBinding) object, fieldId);
      case 3 :
        return onCategoriesChanged((ViewCarbonFootprintProfileCategoriesBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarPart.setLifecycleOwner(lifecycleOwner);
    loadingPart.setLifecycleOwner(lifecycleOwner);
    movementsPart.setLifecycleOwner(lifecycleOwner);
    categoriesPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarPart);
    executeBindingsOn(loadingPart);
    executeBindingsOn(movementsPart);
    executeBindingsOn(categoriesPart);
  }
}
