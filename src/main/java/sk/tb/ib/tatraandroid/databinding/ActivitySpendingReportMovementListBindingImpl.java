/*
 * Maps one layout into 9 slots and keeps its three included bindings (toolbar, empty state and
 * loading error) in step with this binding. Includes sit at two levels of the tree: the toolbar
 * and loading error are in the root LinearLayout, and the empty state is inside the constraint
 * layout at slot 1. Each include has a dirty bit, and one more bit marks a full invalidation.
 * hasPendingBindings reports any set bit or any include's own pending work. executeBindings clears
 * the bits and then runs each include's bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivitySpendingReportMovementListBindingImpl extends ActivitySpendingReportMovementListBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two include groups: tags found in the slot 0 view fill slots 3 and 5, and the tag found
        // in the slot 1 view fills slot 4. Each group pairs names, slots and layout ids by array
        // position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {NativeReporter.decode(6183), NativeReporter.decode(6184)},
            new int[] {3, 5}, new int[] {2131559239, 2131559234});
        sIncludes.setIncludes(1, new String[] {NativeReporter.decode(6185)},
            new int[] {4}, new int[] {2131559230});
        // Views found by id fill slots 2, 6, 7 and 8. Slots 0 and 1 are absent from this map and
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362935, 2);
        sViewsWithIds.put(2131365289, 6);
        sViewsWithIds.put(2131364191, 7);
        sViewsWithIds.put(2131364179, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpendingReportMovementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 matches the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySpendingReportMovementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field indices differ from slots: the loading error is slot 5 but index 0, the
        // toolbar is slot 3 and index 1, and the empty state is slot 4 and index 2. Slot 2 may be
        // empty, which leaves the divider null.
        super(bindingComponent, root, 3
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((View) bindings[2]) : null
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[5]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        setContainedBinding(this.toolbar);
        // rootLayout came from a tagged slot, so its tag is cleared through the field the
        // superclass has already set.
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.loadingError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root, at slot 0, has its tag cleared in the same way.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the everything bit and requests the first
        // pass.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Any index outside 0 to 2 returns false and requests no rebind.
        switch (index) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) localFieldObject, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) localFieldObject, fieldId);
            case 2 :
                return onChangeEmptyState((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) localFieldObject, fieldId);
            default:
             return false;
        }
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // Only field id 0 marks the loading error dirty, setting bit 0x1.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // The toolbar sets 0x2; together with a loading-error change, the flags read
                    // 0x3.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyState(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding EmptyStateBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // The empty state sets 0x4; if all three includes changed, the flags read 0x7.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Own flags first, under the lock; the includes are then asked in turn, and the
                // first with pending work returns true.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is one bit above the three include bits, and assigning it drops any earlier
            // bits.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        emptyState.invalidateAll();
        loadingError.invalidateAll();
        // Requested after all three includes are invalidated, so one pass covers them all.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        // The includes observe their data with the same lifecycle owner as this binding.
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change during the pass sets a bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Includes run in a fixed order: toolbar, empty state, loading error.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(loadingError);
    }

    // bit 0: loading error changed, bit 1: toolbar changed, bit 2: empty state changed, bit 3: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
