/*
 * Binds the loan-requests list layout. A six-slot mapBindings pass yields the root, three included
 * layouts and two plain views. The toolbar, loading-error and empty-state children are each
 * registered as contained bindings and watched as local fields, each with its own dirty bit.
 * Invalidation, the lifecycle owner and executeBindings are passed on to all three children in the
 * order toolbar, loading error, empty state.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.E;

public class ActivityLoanRequestsListBindingImpl extends ActivityLoanRequestsListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 is the root, 1 to 3 the included layouts, 4 the swipe container and 5 the
    // recycler list.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Each string pairs with the slot and the layout resource at the same position: the toolbar at
    // slot 1, loading error at slot 2 and the empty state at slot 3, all included under the root
    // (index 0).
    sIncludes.setIncludes(
        0, new String[]{E.a(14112), E.a(14110), E.a(14111)},
        new int[]{1, 2, 3},
        new int[]{R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen,
            R.layout.part_empty_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefresh, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout linearLayout;

  public ActivityLoanRequestsListBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLoanRequestsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 3: per the onFieldChange switch, emptyView is id 0,
    // loadingErrorView id 1 and partToolbar id 2, which differs from the order of the
    // setContainedBinding calls.
    super(bindingComponent, root, 3
        , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
        , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[5]
        , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[3]
        , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    // Each included child must be registered this way, or its changes never reach onFieldChange
    // and the screen is not flagged for a rebind.
    this.setContainedBinding(this.partToolbar);
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.setContainedBinding(this.emptyView);
    this.setContainedBinding(this.loadingErrorView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 (0x8) is the full-invalidation bit, and bits 0 to 2 belong to emptyView,
        // loadingErrorView and partToolbar. For example, after both the toolbar and the empty view
        // change, the flags read 0x4 | 0x1 = 0x5.
        mDirtyFlags = 0x8L;
    }
    // Each child is invalidated as well, because its dirty state is kept in its own binding.
    partToolbar.invalidateAll();
    loadingErrorView.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true as soon as any child is pending, checking the children in the same order they
    // are flushed.
    if (partToolbar.hasPendingBindings()) {
        return true;
    }
    if (loadingErrorView.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // All three children share the screen's lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.partToolbar.setLifecycleOwner(lifecycleOwner);
    this.loadingErrorView.setLifecycleOwner(lifecycleOwner);
    this.emptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id; any other id returns false, so no rebind is requested.
    switch (localFieldId) {
        case 0 :
            return onChangeEmptyView((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
        case 1 :
            return onChangeLoadingErrorView((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        case 2 :
            return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
    // Only a whole-object change counts; for example, a toolbar change on a clean binding sets
    // mDirtyFlags from 0 to 0x4 and returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingErrorView(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding PartLoadingErrorFullscreen, int fieldId) {
    // A loading-error change ORs in 0x2 without disturbing any bits already set.
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding PartEmptyNew, int fieldId) {
    // An empty-state change sets bit 0 (0x1).
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing before the flush means a child change made during the flush marks the flags
        // again for a later pass.
        mDirtyFlags = 0;
    }
    // The children are flushed in a fixed order: toolbar, then loading error, then empty state.
    ViewDataBinding.executeBindingsOn(this.partToolbar);
ViewDataBinding.executeBindingsOn(this.loadingErrorView);
ViewDataBinding.executeBindingsOn(this.emptyView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyView
      flag 1 (0x2L): loadingErrorView
      flag 2 (0x4L): partToolbar
      flag 3 (0x8L): null
    flag mapping end*/
}
