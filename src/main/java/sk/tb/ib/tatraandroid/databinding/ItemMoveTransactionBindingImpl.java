/*
 * Supplies the concrete binding for the transaction row. mapBindings gathers the root
 * ConstraintLayout and six views found by id into a seven-slot array, and the private constructor
 * passes them to the base class, wrapping slot 1 in a nested divider binding. With no variables or
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * a dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemMoveTransactionBindingImpl extends ItemMoveTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 6 and slot 0 is the root, hence the size 7 given to mapBindings.
        // Two of the keys are read from library R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( 2131365035, 1);
        sViewsWithIds.put( R.id.checkbox, 2);
        sViewsWithIds.put( androidx.core.R.id.title, 3);
        sViewsWithIds.put( 2131362880, 4);
        sViewsWithIds.put( 2131362806, 5);
        sViewsWithIds.put( 2131362070, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMoveTransactionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMoveTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a DividerOffsetLeftWithGreyBackgroundBinding only when mapBindings found
        // that view; otherwise dividerBinding is null.
        super(bindingComponent, root, 0
                , (AmountCurrencyTextView) bindings[6]
                , (CheckBox) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , bindings[1] != null ? DividerOffsetLeftWithGreyBackgroundBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all-ones initializer has already run when the constructor calls this method.
            // After construction the flag is therefore 1 until executeBindings sets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
