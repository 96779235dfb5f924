/*
 * Binds an item layout whose root is a LinearLayout and which has eleven identified child views,
 * and hands those views to the parent binding's constructor as typed fields. Construction first
 * maps the view tree into a twelve-slot array. It then casts each slot, records the binding on the
 * root and marks it dirty. A later binding pass only clears that mark, because no variable or
 * observable field feeds any view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemProductSelectionSsOfferBindingImpl extends ItemProductSelectionSsOfferBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings fills. Slot 0 is
     * reserved for the root, so the values run from 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363349, 1);
        sViewsWithIds.put(2131363338, 2);
        sViewsWithIds.put(2131363346, 3);
        sViewsWithIds.put(2131363336, 4);
        sViewsWithIds.put(2131363343, 5);
        sViewsWithIds.put(2131363337, 6);
        sViewsWithIds.put(2131363341, 7);
        sViewsWithIds.put(2131363347, 8);
        sViewsWithIds.put(2131363339, 9);
        sViewsWithIds.put(2131363342, 10);
        sViewsWithIds.put(2131363340, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemProductSelectionSsOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 12 must stay above the highest slot index in sViewsWithIds, which is
        // 11, so that every child has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductSelectionSsOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // CheckBox comes from slot 4 and the last TextView from slot 1. Each cast throws
        // ClassCastException if the inflated view has a different type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[10]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so it can be retrieved from the view. The invalidateAll
        // call that follows schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, as one flag meaning everything is stale. Any nonzero value
            // counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, so hasPendingBindings keeps returning true until that pass
        // runs.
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
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view property depends on a variable.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The parent was given a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
