/*
 * Binds a savings layout whose header container holds an empty-state include and a loading/error
 * include, plus seven views found by id. Construction maps the view tree into an 11-slot array,
 * hands the slots to the parent, links both includes as child bindings and schedules a first bind.
 * mDirtyFlags, guarded by the object lock, marks 0x1 for the empty include, 0x2 for the
 * loading/error include and 0x4 for a full invalidation. With no variables declared, a pass just
 * clears the flags and runs the includes' pending bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class BankLiteSavingsBindingImpl extends BankLiteSavingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 1 is the parent of both includes, which go to slots 2 and 3 with the listed layout
        // ids; the arrays are paired by position.
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(1387), NativeReporter.get(1388)}, new int[] {2, 3}, new int[] {2131559150, 2131558559});
        sViewsWithIds = new android.util.SparseIntArray();
        // Resource id to slot for the other views, slots 4 to 10.
        sViewsWithIds.put(2131364908, 4);
        sViewsWithIds.put(2131364906, 5);
        sViewsWithIds.put(2131364907, 6);
        sViewsWithIds.put(2131364904, 7);
        sViewsWithIds.put(2131364895, 8);
        sViewsWithIds.put(2131364898, 9);
        sViewsWithIds.put(2131364891, 10);
    }
    /**
     * -1L marks every bit dirty until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public BankLiteSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BankLiteSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields; the arguments follow this class's parameter
        // order, so emptyState comes from slot 3, loadingError from slot 2 and savingsHeader from
        // slot 1.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding) bindings[3]
            , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used for the root; the order of these setup calls does not
        // matter, since each touches a different object.
        this.mboundView0.setTag(null);
        // Linking the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.emptyState);
        setContainedBinding(this.loadingError);
        this.savingsHeader.setTag(null);
        // Registers this binding as the root view's tag so the binding can be found from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so the scheduled pass refreshes them.
        loadingError.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or in either include.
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
        // Field 0 is the empty-state include, field 1 the loading/error include; any other id
        // yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding) object, fieldId);
            case 1 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding EmptyState, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and requests a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingError, int fieldId) {
        // Same rule with bit 0x2 for the loading/error include.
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
        // The includes share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, as the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting first lets changes that arrive mid-pass set fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings, the only work this pass does.
        executeBindingsOn(loadingError);
        executeBindingsOn(emptyState);
    }
}
