/*
 * Maps the views of the income/outcome item layout into the fields of
 * ItemSpendingIncomeOutcomeBinding. A single mapBindings pass fills eight slots: slot 0 is the
 * FrameLayout root, and slots 1 to 7 hold the views whose ids are listed in sViewsWithIds. There
 * are no variables and no observed fields, so each dirty-flag cycle only schedules a pass that
 * clears the flag and changes no view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class ItemSpendingIncomeOutcomeBindingImpl extends ItemSpendingIncomeOutcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no child bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index that the private constructor casts; changing an id or a
        // slot here means changing the matching cast.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(2131362204, 2);
        sViewsWithIds.put(2131365231, 3);
        sViewsWithIds.put(2131365035, 4);
        sViewsWithIds.put(2131364133, 5);
        sViewsWithIds.put(2131362699, 6);
        sViewsWithIds.put(2131364139, 7);
    }
    // views
    private final FrameLayout mboundView0;

    public ItemSpendingIncomeOutcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSpendingIncomeOutcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 over the all-ones initial value and schedules the first, empty, pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int targetId, Object variable) {
        // Nothing is stored; true is returned for every targetId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expressions bind to these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
