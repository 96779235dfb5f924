/*
 * Maps the block's view tree into eight slots, casts slots 1 to 7 into the fields of
 * ItemSpendingIncomeExpensesDifferenceBinding and keeps slot 0 as the root. It observes nothing
 * and takes no variables, so executeBindings only clears the dirty flag. When the block is
 * embedded in the spending chart binding, that parent runs its passes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemSpendingIncomeExpensesDifferenceBindingImpl extends ItemSpendingIncomeExpensesDifferenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout differenceLayout1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label goes to slot 1, the trend icon to 2 and the difference amount to 3; income
        // layout, income amount, expenses layout and expenses amount follow in slots 4 to 7.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(2131365170, 2);
        sViewsWithIds.put(2131365169, 3);
        sViewsWithIds.put(2131363183, 4);
        sViewsWithIds.put(2131363184, 5);
        sViewsWithIds.put(2131363601, 6);
        sViewsWithIds.put(2131363605, 7);
    }

    private long mDirtyFlags = -1;
    public ItemSpendingIncomeExpensesDifferenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSpendingIncomeExpensesDifferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (AmountCurrencyTextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (AmountCurrencyTextView) bindings[7]
            , (AmountCurrencyTextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]);
        this.differenceLayout1 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read.
        this.differenceLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, so hasPendingBindings stays true from here until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
