/*
 * Binds the fund-selection screen layout to typed view fields. A static table of included layouts
 * and view ids lets mapBindings fill one nine-slot array, and the private constructor hands those
 * slots to the superclass. The toolbar and loading-error includes become child bindings, and
 * invalidation, lifecycle owner and execution are passed down to both. The class binds no
 * expressions of its own. Its only state is a dirty-flag word changed under the instance lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamFundSelectionBindingImpl extends ActivityTamFundSelectionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Nine slots in total: index 0 is the root, 1 and 2 are the two includes, and 3 to 8 are
        // the views listed in viewIdMap. The same count goes to mapBindings.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(
            0, new String[] {NativeReporter.a(39492), NativeReporter.a(39493)},
            new int[] {1, 2},
            new int[] {2131559239, 2131559234});
        // Each entry maps a view id under the root to its slot. For example, id 2131365355 lands
        // in bindings[3] and becomes the ConstraintLayout argument of the superclass constructor.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131365355, 3);
        viewIdMap.put(2131365357, 4);
        viewIdMap.put(2131365359, 5);
        viewIdMap.put(2131365358, 6);
        viewIdMap.put(2131365354, 7);
        viewIdMap.put(2131365353, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTamFundSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityTamFundSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields observed for changes, matching the two cases in
        // onFieldChange. Each cast must match the view found at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.ExpandableHintView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (sk.tb.ib.tatraandroid.common.RecyclerListView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences
        // toolbarBinding and errorBinding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first dirty level found. This binding's own flags are read under the
        // lock, then each child is asked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the whole-binding bit 0x4 outright, dropping any pending 0x1 or 0x2
                // child bits. Each child is invalidated directly on the next lines instead.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        errorBinding.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading-error part and 1 is the toolbar. Any other id is reported
        // as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTamLayoutError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTamLayoutError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding TamLayoutError, int fieldId) {
        // Only a whole-object change (BR._all) sets a flag. A single-property change in the child
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts every variable id and returns true without storing the value, since the class holds
     * no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a bit set by a change reported during
            // their execution stays pending. Example: after invalidateAll and a toolbar change the
            // word is 0x6, and here it becomes 0.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tamLayoutError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
