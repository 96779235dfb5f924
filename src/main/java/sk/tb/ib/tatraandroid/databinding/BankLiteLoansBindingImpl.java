/*
 * Binds a loans layout whose header container holds two includes, an empty-state binding and a
 * loading/error binding, alongside seven views found by id. Construction maps the view tree into
 * an 11-slot array, links both includes as child bindings, clears the mapping tags and schedules a
 * first bind. mDirtyFlags, guarded by the object lock, uses 0x1 for the empty include, 0x2 for the
 * loading/error include and 0x4 for a full invalidation. Because there are no variables, a pass
 * only clears the flags and flushes both includes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class BankLiteLoansBindingImpl extends BankLiteLoansBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside slot 1 and are placed in slots 2 and 3 with the listed layout
        // ids; names, slots and ids pair up by position.
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(38842), NativeReporter.get(38843)}, new int[] {2, 3}, new int[] {2131559150, 2131558559});
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource id to slot for the remaining seven views, slots 4 to 10.
        sViewsWithIds.put(2131363948, 4);
        sViewsWithIds.put(2131363946, 5);
        sViewsWithIds.put(2131363947, 6);
        sViewsWithIds.put(2131363944, 7);
        sViewsWithIds.put(2131363940, 8);
        sViewsWithIds.put(2131363942, 9);
        sViewsWithIds.put(2131363939, 10);
    }
    /**
     * -1L keeps every bit set, so the binding reads as pending until invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public BankLiteLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BankLiteLoansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching onFieldChange; slot 1, the parent
        // of the includes, becomes loansHeader, slot 3 emptyState and slot 2 loadingError.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Linking the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.loadingError);
        // Clears the tag mapBindings used to find the header view.
        this.loansHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so the binding can be found from the root
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, placed above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so the scheduled pass refreshes them along with this
        // binding.
        loadingError.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has a dirty bit or either include still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-state include and 1 the loading/error include; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding) object, fieldId);
            case 1 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding EmptyState, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and requests a rebind; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingError, int fieldId) {
        // Same rule as the empty-state case, with bit 0x2.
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
        // Both includes receive the same owner, so their lifecycle-aware updates follow this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and discards the value; the layout defines no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting first, under the lock, means a change during the pass sets a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // The only work is to run the includes' pending bindings.
        executeBindingsOn(loadingError);
        executeBindingsOn(emptyState);
    }
}
