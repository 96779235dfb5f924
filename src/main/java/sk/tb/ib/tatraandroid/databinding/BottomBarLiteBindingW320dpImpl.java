/*
 * Binds one width variant of the lite bottom bar layout to its views. The public constructor scans
 * the root once with mapBindings into a ten-slot array. The private constructor then passes those
 * slots to the BottomBarLiteBinding superclass in that class's parameter order and keeps the root
 * ConstraintLayout. The layout declares no variables and no observed fields, so the binding cycle
 * only sets, tests and clears a single dirty bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomBarLiteBindingW320dpImpl extends BottomBarLiteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and needs no entry.
     * Moving an id to another slot means changing the matching cast in the private constructor as
     * well.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363495, 1);
        sViewsWithIds.put(2131365270, 2);
        sViewsWithIds.put(2131365280, 3);
        sViewsWithIds.put(2131365259, 4);
        sViewsWithIds.put(2131365258, 5);
        sViewsWithIds.put(2131364149, 6);
        sViewsWithIds.put(2131365264, 7);
        sViewsWithIds.put(2131365283, 8);
        sViewsWithIds.put(2131365282, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomBarLiteBindingW320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 is the root plus the nine ids above. It must stay larger than the highest
        // slot index here, or mapBindings has no place to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomBarLiteBindingW320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange has no field to handle.
        // Slot 6 feeds the second superclass parameter here, while the W600dp variant feeds it
        // from slot 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.PlanetView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the data-binding runtime can find it again from
        // that view.
        setRootTag(root);
        // Sets the single dirty bit and schedules one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, because no variable or observable can mark anything else
                // dirty.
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
        // There are no variables, so any id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a pass does; no view is written because the layout has no
            // binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
