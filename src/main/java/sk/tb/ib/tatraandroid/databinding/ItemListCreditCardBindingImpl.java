/*
 * Builds the credit card row binding from one walk of the inflated tree. mapBindings fills a
 * 12-slot array, with the MaterialCardView root in slot 0 and the views under the mapped ids in
 * slots 1 to 11. The private constructor casts each slot into the base constructor's parameter
 * order. No variables or observed fields exist, so executeBindings only resets the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemListCreditCardBindingImpl extends ItemListCreditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are assigned slots 1 to 11 without gaps or repeats, so each mapped view fills
        // exactly one constructor argument.
        sViewsWithIds.put(2131362745, 1);
        sViewsWithIds.put(2131362756, 2);
        sViewsWithIds.put(2131362757, 3);
        sViewsWithIds.put(2131362746, 4);
        sViewsWithIds.put(2131362099, 5);
        sViewsWithIds.put(2131362744, 6);
        sViewsWithIds.put(2131362759, 7);
        sViewsWithIds.put(2131362747, 8);
        sViewsWithIds.put(2131362758, 9);
        sViewsWithIds.put(2131362743, 10);
        sViewsWithIds.put(2131362742, 11);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public ItemListCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 5 iconImage, 11 amountText, 10 firstRow, 6 separator, 1 logoImage, 4
        // titleText, 8 subtitleText, 2 dateText, 3 statusText, 9 balanceText, 7 secondRow.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (AmountCurrencyTextView) bindings[11]
            , (RowHolderLayout) bindings[10]
            , (View) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AmountCurrencyTextView) bindings[9]
            , (RowHolderLayout) bindings[7]
        );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so executeBindings runs on a later pass
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes the lock only to reset the flag; with nothing to apply, no view is touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
