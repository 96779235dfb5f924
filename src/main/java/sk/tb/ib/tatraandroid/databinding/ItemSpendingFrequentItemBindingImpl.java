/*
 * Binds one frequent-spending row by mapping five view slots: the root, a divider, and the
 * subtitle, title and amount views. When the divider slot is filled, it is wrapped in its own
 * binding. Nothing is observed and there are no variables, so the dirty flag only records
 * invalidateAll and executeBindings just clears it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemSpendingFrequentItemBindingImpl extends ItemSpendingFrequentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootlayout15;
    private final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding2;

    static {
        // No data-binding includes; the divider in slot 1 is handled by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 becomes subtitleView, slot 3 titleView and slot 4 amountView.
        sViewsWithIds.put(2131364262, 2);
        sViewsWithIds.put(2131362720, 3);
        sViewsWithIds.put(2131362070, 4);
    }

    private long mDirtyFlags = -1;
    public ItemSpendingFrequentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSpendingFrequentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AmountCurrencyTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        // Slot 1 can be null, in which case bind is not called and dividerBinding2 stays null.
        Object dividerView = bindings[1];
        this.dividerBinding2 = dividerView != null ? DividerOffsetLeftWithGreyBackgroundBinding.bind((View) dividerView) : null;
        this.rootlayout15 = (ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read.
        this.rootlayout15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no observed fields, every change is ignored and no rebind is requested.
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
