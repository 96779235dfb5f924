/*
 * Builds the text-value-field binding from a two-slot array. Slot 0 is the root, stored as
 * controlValueRow, and slot 1, the view found under the one mapped id, feeds the included
 * GenericControlValueFieldBinding. There is no separate root field because the root itself is the
 * row. Rebinding has no variables or observed fields to apply and only resets the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInvestmentTextValueFieldBindingImpl extends ItemInvestmentTextValueFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The only mapped id goes to slot 1, which the constructor treats as the included layout's
        // view.
        sViewsWithIds.put(2131363757, 1);
    }
    private long dirtyFlags = -1L;

    public ItemInvestmentTextValueFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInvestmentTextValueFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            // the included layout is bound only when it is present
            , bindings[1] != null ? GenericControlValueFieldBinding.bind((View) bindings[1]) : null
        );
        // Runs after super has assigned controlValueRow, so the root's plain tag is cleared on the
        // stored row before setRootTag attaches this binding to root.
        this.controlValueRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
