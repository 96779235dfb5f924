/*
 * Binds the category actions sheet's views from a six-slot mapBindings scan. Slot 0 is the root
 * LinearLayout, slots 1 and 2 are included divider layouts, and slots 3 to 5 are the divider and
 * the two action sections. Each included divider is wrapped in its own DividerBinding if present.
 * No variables exist, so the binding cycle handles one dirty bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomSheetCategoryActionsBindingImpl extends BottomSheetCategoryActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are left out of this map because they belong to included views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364323, 3);
        sViewsWithIds.put(2131362982, 4);
        sViewsWithIds.put(2131362873, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both include wrappers are null when their slot was not filled.
     */
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView1;
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView2;

    public BottomSheetCategoryActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root, two includes and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetCategoryActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes actionsLayout and slot 4 becomes secondLayout, so the superclass sees
        // them in reverse slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (sk.tb.ib.tatraandroid.view.RoundedDivider) bindings[3]
            );
        this.mboundView1 = bindings[1] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binds the second include under the same null check as the first.
        this.mboundView2 = bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, because there is nothing to observe.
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
        // Every variable id is accepted, although none is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
