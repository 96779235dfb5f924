/*
 * Fills ItemSpendingMovementBinding from the spending movement item layout. One mapBindings pass
 * fills eleven slots: slot 0 is the LinearLayout root, slot 1 an inner ConstraintLayout not listed
 * by id, and slots 2 to 10 the views listed in sViewsWithIds. The view in slot 2 is wrapped in its
 * own DividerOffsetLeftWithGreyBackgroundBinding instead of being kept as a plain view. There are
 * no variables or observed fields, so each rebind pass only clears the single dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemSpendingMovementBindingImpl extends ItemSpendingMovementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The divider is not registered as an included layout, so it is bound on its own in the
        // constructor, not as a contained child binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow these entries, and each of the constructor's casts must match its index.
        sViewsWithIds.put(2131365035, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(2131365177, 4);
        sViewsWithIds.put(2131365178, 5);
        sViewsWithIds.put(2131365176, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(2131362880, 8);
        sViewsWithIds.put(2131362806, 9);
        sViewsWithIds.put(2131362070, 10);
    }
    // views
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public ItemSpendingMovementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSpendingMovementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slot is passed to DividerOffsetLeftWithGreyBackgroundBinding.bind only when
        // a view was found there; otherwise dividerBinding is null.
        super(bindingComponent, root, 0
            , (AmountCurrencyTextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , bindings[2] != null ? DividerOffsetLeftWithGreyBackgroundBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[6]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both containers have their marker tags cleared after mapping, and they are kept only as
        // private fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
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
            // Overwrites the all-ones initial flags; this one bit is all that is tracked.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int targetId, Object variable) {
        // No variable is kept; every targetId returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has a bound expression, so a pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
