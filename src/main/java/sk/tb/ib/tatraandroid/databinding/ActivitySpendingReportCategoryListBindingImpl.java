/*
 * Binds one layout whose root holds three included parts and a list view, and keeps the three
 * included bindings in step with this binding. The constructor maps the tree into 5 slots and
 * makes this binding the container of every include. Each include has its own dirty bit, and one
 * extra bit marks a full invalidation. Any set bit, or pending work inside an include, makes
 * hasPendingBindings true. executeBindings clears the bits and runs the includes in the order
 * toolbar, empty state, loading error.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivitySpendingReportCategoryListBindingImpl extends ActivitySpendingReportCategoryListBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three include tags sit in the view at slot 0 and fill slots 1, 2 and 3 in array
        // order; the list at slot 4 is the only view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {NativeReporter.decode(4697), NativeReporter.decode(4695), NativeReporter.decode(4696)},
            new int[] {1, 2, 3}, new int[] {2131559239, 2131559230, 2131559234});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362546, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpendingReportCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must match the size of the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpendingReportCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field indices do not follow slot order: the toolbar is slot 1 and index 1, the
        // empty state is slot 2 and index 2, and the loading error is slot 3 but index 0.
        super(bindingComponent, root, 3
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            );
        setContainedBinding(this.toolbar);
        setContainedBinding(this.emptyState);
        // Every include is given this binding as its container, so rebind requests from any of
        // them are handled here.
        setContainedBinding(this.loadingError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found by its tag during mapping; clearing the tag keeps it from being read
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the everything bit before the first pass.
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
        // Unknown indices return false, so no rebind is requested for them.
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
                    // Loading-error changes set bit 0x1 and keep every other bit.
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
                    // Toolbar changes set 0x2; after a loading-error change as well, the flags
                    // read 0x3.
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
                    // Empty-state changes set 0x4; if all three includes changed, the flags read
                    // 0x7.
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
                // Own flags are checked under the lock first; after that, each include is asked in
                // turn, and the first one with pending work returns true.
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
            // 0x8 sits just above the three per-include bits, so a full invalidation is always
            // distinguishable from them.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        emptyState.invalidateAll();
        loadingError.invalidateAll();
        // Requested only after all three includes are invalidated, so one pass refreshes
        // everything.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        // All three includes are given the same lifecycle owner as this binding.
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so changes that arrive during the pass set new bits
            // and cause another pass.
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
