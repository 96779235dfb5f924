/*
 * Concrete simple header binding: a two-slot array from mapBindings gives the root layout at slot
 * 0 and the title text at slot 1. No data is bound. mDirtyFlags records whether a rebind was
 * requested, and each method that touches it holds the object's lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public class ItemSimpleHeaderBindingImpl extends ItemSimpleHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id maps to slot 1, which becomes titleText.
        sViewsWithIds.put(2131363454, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemSimpleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSimpleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until executeBindings runs.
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
            // Any non-zero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without keeping variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
