/*
 * Concrete fee row binding: mapBindings fills a four-slot array from the root. Slots 2 and 3
 * become the label and amount, slot 1 is wrapped as a DividerOffsetLeftBinding, and slot 0 is the
 * root layout. It binds no data. mDirtyFlags only tracks whether a rebind was requested;
 * invalidateAll sets it and executeBindings clears it, under the object's lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public class ItemSepaFeeBindingImpl extends ItemSepaFeeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the label and amount are found by id here; slots 0 and 1 are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363805, 2);
        sViewsWithIds.put(2131365782, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftBinding divider;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemSepaFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root, divider, label and amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSepaFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[3]
            );
        // If slot 1 is null, divider stays null, so code that uses it must check for null;
        // otherwise the slot's view is wrapped by DividerOffsetLeftBinding.bind.
        this.divider = (bindings[1]!= null) ? sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass through executeBindings runs.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId and returns true without storing variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to super is 0, so there is nothing to
        // observe.
        return false;
    }

    // nothing is bound here; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
