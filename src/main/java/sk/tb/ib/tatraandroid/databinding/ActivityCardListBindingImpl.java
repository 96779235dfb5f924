/*
 * Binds the card list layout. mapBindings fills an 11-slot array that the constructor hands to the
 * parent fields, and a dirty bitmask records which of the three included children changed.
 * invalidateAll() cascades to the children and requests a rebind, and executeBindings() clears the
 * mask and runs each child's pending bindings. The search view, tabs, list, title, refresh and
 * content views are only looked up by id and are never bound to data here.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

/**
 * Observes three child bindings. Local field 0 is loading (bit 1), 1 is toolbar (bit 2) and 2 is
 * info (bit 4). invalidateAll() uses bit 8.
 */
public class ActivityCardListBindingImpl extends ActivityCardListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps all bits set until executeBindings() first runs.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  static {
    // Slot 0 hosts the loading include in slot 2, and slot 1 hosts the toolbar and info includes
    // in slots 3 and 4. The size 11 matches the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{NativeReporter.getString(24604)}, new int[]{2}, new int[]{R.layout.part_loading_error_fullscreen});
    sIncludes.setIncludes(1, new String[]{NativeReporter.getString(24605), NativeReporter.getString(24606)}, new int[]{3, 4}, new int[]{R.layout.part_toolbar_activity, R.layout.item_info});
    // Plain views found by id fill slots 5 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_list_search, 5);
    sViewsWithIds.put(R.id.card_list_tabs, 6);
    sViewsWithIds.put(R.id.card_list_content, 7);
    sViewsWithIds.put(R.id.card_list_title, 8);
    sViewsWithIds.put(R.id.card_list_refresh, 9);
    sViewsWithIds.put(R.id.card_list_recycler, 10);
  }

  public ActivityCardListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCardListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes rootLayout, and slot 0 is kept separately as mboundView0. The 3 matches cases
    // 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (PartToolbarActivityBinding) bindings[3]
        , (RecyclerListViewVB) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (ItemInfoBinding) bindings[4]
        , (SearchView) bindings[5]
        , (SwipeRefreshLayout) bindings[9]
        , (TabLayout) bindings[6]
        , (PartLoadingErrorFullscreenBinding) bindings[2]
        );
    // Each contained child routes its rebind requests through this binding.
    setContainedBinding(toolbarPart);
    rootLayout.setTag(null);
    setContainedBinding(infoPart);
    setContainedBinding(loadingPart);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can be looked up from the view later.
    setRootTag(root);
    // invalidateAll() comes after every child field is assigned, because it calls invalidateAll() on each of them.
    invalidateAll();
  }

  /**
   * Sets bit 2 only for a whole-object change. Returning true lets the base class schedule a
   * rebind.
   */
  private boolean onToolbarChanged(PartToolbarActivityBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Same BR._all rule, using bit 4 for the info child.
   */
  private boolean onInfoChanged(ItemInfoBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 4;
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
    if (loadingPart.hasPendingBindings()) {
      return true;
    }
    if (toolbarPart.hasPendingBindings()) {
      return true;
    }
    if (infoPart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8;
    }
    loadingPart.invalidateAll();
    toolbarPart.invalidateAll();
    infoPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
      case 1 :
        return onToolbarChanged((PartToolbarActivityBinding) object, fieldId);
      case 2 :
        return onInfoChanged((ItemInfoBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingPart.setLifecycleOwner(lifecycleOwner);
    toolbarPart.setLifecycleOwner(lifecycleOwner);
    infoPart.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(loadingPart);
    executeBindingsOn(toolbarPart);
    executeBindingsOn(infoPart);
  }
}
