/*
 * Concrete binding for a layout rooted in a MaterialCardView with three identified children. It
 * maps them into a four-slot array and passes them to the parent in slot order. It keeps a dirty
 * flag that a binding pass only clears, because nothing is bound from variables.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSavingsListOpeningProductBindingImpl extends ItemSavingsListOpeningProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 hold the children and slot 0 holds the card root. The slot count of 4 passed to
     * mapBindings must exceed the largest index, which is 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364262, 1);
        sViewsWithIds.put(2131364384, 2);
        sViewsWithIds.put(2131364819, 3);
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemSavingsListOpeningProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSavingsListOpeningProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Requires the inflated root to be a MaterialCardView. Its tag is cleared, and the binding
        // is recorded on root before the initial invalidateAll.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A value of 1 marks everything stale. requestRebind then schedules the pass that clears
        // it.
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
    public boolean setVariable(int localFieldId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, because there are no variables to apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
