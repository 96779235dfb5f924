/*
 * Binds the two-value text field layout: a ConstraintLayout root with seven views found by
 * resource id into an eight-slot array. There are no includes, variables or observed fields, so
 * the only state is a dirty flag that invalidateAll sets and executeBindings clears. The
 * constructor maps the views, clears the root's mapping tag, registers itself on the root and
 * schedules a first bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BiValueTextFieldBindingImpl extends BiValueTextFieldBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; slots 1 to 7 hold the label, card, value, guideline, primary text,
        // secondary card and secondary text, matching the casts in the constructor.
        sViewsWithIds.put(2131363846, 1);
        sViewsWithIds.put(2131363848, 2);
        sViewsWithIds.put(2131363847, 3);
        sViewsWithIds.put(2131364115, 4);
        sViewsWithIds.put(2131364753, 5);
        sViewsWithIds.put(2131364755, 6);
        sViewsWithIds.put(2131364754, 7);
    }
    /**
     * -1L keeps the binding pending until the first invalidateAll or pass resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BiValueTextFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BiValueTextFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, the full-invalidate bit.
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
        // No fields are registered for observation, so no change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set and discards the value, since no variables are declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; there are no expressions or child bindings to apply.
            mDirtyFlags = 0;
        }
    }
}
