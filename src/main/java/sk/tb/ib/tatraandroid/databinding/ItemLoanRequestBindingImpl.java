/*
 * Implements data binding for a card layout. mapBindings collects the root card and eleven child
 * views found by id into a twelve-slot array, and the private constructor passes slots 1 to 11 to
 * the superclass while keeping slot 0 as the root. No variables or observed fields are bound, so
 * the dirty-flag methods only record whether a rebind was requested.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ItemLoanRequestBindingImpl extends ItemLoanRequestBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 11 and slot 0
        // holds the root, which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365457, 1);
        sViewsWithIds.put(2131365459, 2);
        sViewsWithIds.put(2131365193, 3);
        sViewsWithIds.put(2131365194, 4);
        sViewsWithIds.put(2131363188, 5);
        sViewsWithIds.put(2131363189, 6);
        sViewsWithIds.put(2131362099, 7);
        sViewsWithIds.put(2131362850, 8);
        sViewsWithIds.put(2131365210, 9);
        sViewsWithIds.put(2131365212, 10);
        sViewsWithIds.put(2131365213, 11);
    }
    @androidx.annotation.NonNull
    private final MaterialCardView mboundView0;

    public ItemLoanRequestBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLoanRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields matches onFieldChange, which reports no change. Each cast must agree
        // with the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field's all-ones initializer runs after super(...) returns and before the
                // constructor calls this method, so a new binding ends with the value 1. The lock
                // matters because Java may split a plain long write into two halves.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingLocalizedResourceIdFlagForFields) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing any view, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
