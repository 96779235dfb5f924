/*
 * Fills ItemSpendingOtherCategoriesHeaderBinding from the header item layout. One mapBindings pass
 * fills seven slots: slot 0 is the ConstraintLayout root, and slots 1 to 6 are the views listed in
 * sViewsWithIds, which the private constructor casts into the parent's fields by index. Slot 1
 * becomes a DividerOffsetLeftWithGreyBackgroundBinding when a view is present there. There are no
 * variables or observed fields, so a rebind only clears one dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemSpendingOtherCategoriesHeaderBindingImpl extends ItemSpendingOtherCategoriesHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered; the divider view is bound separately in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table; the constructor picks its arguments by these indexes, so both must
        // change together.
        sViewsWithIds.put(2131365035, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131361990, 4);
        sViewsWithIds.put(2131362720, 5);
        sViewsWithIds.put(2131362070, 6);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ItemSpendingOtherCategoriesHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSpendingOtherCategoriesHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each argument takes the view at the slot index given in
        // sViewsWithIds, not in the order the ids are listed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (AmountCurrencyTextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , bindings[1] != null ? DividerOffsetLeftWithGreyBackgroundBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the marker tag on the root now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Overwrites the all-ones initial value with the single flag and schedules a pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int targetId, Object variable) {
        // Nothing is stored; every targetId returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, because no view values are bound from
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
