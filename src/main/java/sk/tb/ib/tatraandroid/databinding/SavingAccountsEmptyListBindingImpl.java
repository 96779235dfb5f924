/*
 * Concrete binding for an empty-list layout. The constructor maps the tree into three slots: the
 * root LinearLayout in slot 0, an optional included view in slot 1, and the TextView registered by
 * id in slot 2. Slot 1 is wrapped with ViewEmptyBinding.bind when present and left null otherwise.
 * No variables or observable fields exist, so binding only clears mDirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SavingAccountsEmptyListBindingImpl extends SavingAccountsEmptyListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Routes this id to slot 2, which the constructor passes up as emptyTextView.
        sViewsWithIds.put(2131363886, 2);
    }
    @androidx.annotation.Nullable
    private final sk.tb.ib.tatraandroid.databinding.ViewEmptyBinding viewEmptyBinding;

    public SavingAccountsEmptyListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: 0 for the root, 1 for the view wrapped by ViewEmptyBinding, and 2 for the text
        // view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SavingAccountsEmptyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.listLayout.setTag(null);
        // The wrapper is not passed to setContainedBinding, so hasPendingBindings, invalidateAll
        // and executeBindings here do not reach it.
        this.viewEmptyBinding = bindings[1] != null ? sk.tb.ib.tatraandroid.databinding.ViewEmptyBinding.bind((android.view.View) bindings[1]) : null;
        this.setRootTag(root);
        invalidateAll();
    }

    // pending-binding flags, 0 when nothing is left to execute
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * this function is called by the constructor
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x1 and asks for a rebind; executeBindings clears the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
