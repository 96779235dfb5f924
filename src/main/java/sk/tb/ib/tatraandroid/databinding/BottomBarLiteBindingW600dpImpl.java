/*
 * Binds the wider width variant of the lite bottom bar layout to the same BottomBarLiteBinding
 * fields as the narrow variant, but with a different slot order. mapBindings fills ten slots from
 * the root. The private constructor hands those slots to the superclass and keeps the root
 * ConstraintLayout. The binding cycle tracks one dirty bit, because the layout has no variables or
 * observed fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomBarLiteBindingW600dpImpl extends BottomBarLiteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * In this variant the id at slot 4 sits at slot 7 in the W320dp map, and ids shift between
     * slots 4 and 7 accordingly. The casts below must follow this table, not the other variant's.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363495, 1);
        sViewsWithIds.put(2131365270, 2);
        sViewsWithIds.put(2131365280, 3);
        sViewsWithIds.put(2131365264, 4);
        sViewsWithIds.put(2131365259, 5);
        sViewsWithIds.put(2131365258, 6);
        sViewsWithIds.put(2131364149, 7);
        sViewsWithIds.put(2131365283, 8);
        sViewsWithIds.put(2131365282, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomBarLiteBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomBarLiteBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth superclass parameter comes from slot 4 here but from slot 7 in the narrow
        // variant. The view behind each parameter is the same because the id-to-slot tables differ
        // to match.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.PlanetView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the bit set so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because nothing else can become dirty.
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
        // No variables exist, so every id is accepted without effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
