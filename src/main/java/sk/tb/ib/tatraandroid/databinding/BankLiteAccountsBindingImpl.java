/*
 * Binds an accounts layout whose root LinearLayout holds a container with two included
 * sub-layouts, an empty-state binding and a loading/error binding, plus seven views found by id.
 * Construction maps the inflated view tree into an 11-slot array, passes the slots to the parent
 * binding, links both child bindings and schedules a first bind. The layout declares no variables,
 * so a rebind only clears the dirty bits and flushes the two child bindings. The shared state is
 * mDirtyFlags, always touched under the object lock: 0x1 marks the empty include changed, 0x2 the
 * loading/error include, and 0x4 a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class BankLiteAccountsBindingImpl extends BankLiteAccountsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1 is the parent view of both includes; they are placed in slots 2 and 3 with the
        // matching layout resource ids, so names, slots and ids stay paired by position.
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(59467), NativeReporter.get(59468)}, new int[] {2, 3}, new int[] {2131559150, 2131558559});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view's resource id to its slot in the bindings array; slots 4 to 10
        // come after root 0, container 1 and the includes in 2 and 3.
        sViewsWithIds.put(2131361961, 4);
        sViewsWithIds.put(2131361959, 5);
        sViewsWithIds.put(2131361960, 6);
        sViewsWithIds.put(2131361957, 7);
        sViewsWithIds.put(2131361950, 8);
        sViewsWithIds.put(2131361954, 9);
        sViewsWithIds.put(2131361949, 10);
    }
    /**
     * -1L sets every bit, so the binding reads as pending even before invalidateAll narrows the
     * flags to the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public BankLiteAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BankLiteAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two cases in onFieldChange;
        // each cast takes a view from the slot mapBindings filled, so a slot change in the static
        // tables must be mirrored here.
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
        // parent binding.
        setContainedBinding(this.emptyInclude);
        setContainedBinding(this.stateInclude);
        // Clears the tags mapBindings used to find these views, so they don't stay on the views
        // afterwards.
        this.accountsListContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, the one bit above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so the scheduled pass refreshes them too;
        // requestRebind schedules the pass rather than running it at once.
        stateInclude.invalidateAll();
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set or if either include reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty include and 1 the loading/error include; any other id is not
        // observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding) object, fieldId);
            case 1 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding Empty, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty and returns true to
        // request a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingError, int fieldId) {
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
        // Passing the same owner to both includes keeps their lifecycle-aware updates in step with
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        stateInclude.setLifecycleOwner(lifecycleOwner);
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set and the value is not kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // pass sets a new bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the two includes; this layout has nothing of its own to
        // apply.
        executeBindingsOn(stateInclude);
        executeBindingsOn(emptyInclude);
    }
}
