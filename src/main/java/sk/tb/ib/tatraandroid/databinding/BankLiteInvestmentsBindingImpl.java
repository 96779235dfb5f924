/*
 * Binds an investments layout in which the loading/error layout is included directly under the
 * root and nine other slots are filled by resource id. Construction maps the view tree into a
 * 10-slot array, links the included binding as a child and schedules a first bind. mDirtyFlags,
 * guarded by the object lock, uses 0x1 for a change in the included binding and 0x2 for a full
 * invalidation. A rebind only clears the flags and flushes the included binding, since the layout
 * declares no variables.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class BankLiteInvestmentsBindingImpl extends BankLiteInvestmentsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include hangs off slot 0, the root itself, and lands in slot 1 with its layout
        // resource id; the name and id arrays stay paired by position.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(31522)}, new int[] {1}, new int[] {2131559150});
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource id to slot for the remaining views, slots 2 to 9.
        sViewsWithIds.put(2131363653, 2);
        sViewsWithIds.put(2131363669, 3);
        sViewsWithIds.put(2131363667, 4);
        sViewsWithIds.put(2131363668, 5);
        sViewsWithIds.put(2131363665, 6);
        sViewsWithIds.put(2131363666, 7);
        sViewsWithIds.put(2131361950, 8);
        sViewsWithIds.put(2131363647, 9);
    }
    /**
     * -1L marks every bit dirty until the first invalidateAll or pass resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public BankLiteInvestmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BankLiteInvestmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange;
        // each cast must agree with the slot assigned in the static tables.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Linking the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.loadingErrorWrapper);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the root view's tag so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, one above the single per-include bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the scheduled pass refreshes it.
        loadingErrorWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included binding has work left.
        if (loadingErrorWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading/error include, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorWrapper((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorWrapper(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingErrorWrapper, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1 and asks for a rebind; any other field id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware updates follow this binding's.
        loadingErrorWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing; the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work lets a change arriving during the pass set a fresh bit and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // Flushes the included binding, the only thing this pass has to apply.
        executeBindingsOn(loadingErrorWrapper);
    }
}
