/*
 * Builds the saving-detail binding from one walk of the inflated tree. mapBindings fills an
 * 11-slot array, with the LinearLayout root in slot 0 and the views whose ids appear in the static
 * map in slots 1 to 10. The private constructor then casts each slot to the field type the base
 * expects. No variables or observed fields exist, so rebinding only resets the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public class ItemInvestmentSavingDetailBindingImpl extends ItemInvestmentSavingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key is assigned the slot index that the constructor below casts. Slots 1 to 10 are
        // each used once, so every mapped view fills exactly one field.
        sViewsWithIds.put(2131363658, 1);
        sViewsWithIds.put(2131363657, 2);
        sViewsWithIds.put(2131363662, 3);
        sViewsWithIds.put(2131363661, 4);
        sViewsWithIds.put(2131363660, 5);
        sViewsWithIds.put(2131363659, 6);
        sViewsWithIds.put(2131363656, 7);
        sViewsWithIds.put(2131363655, 8);
        sViewsWithIds.put(2131363664, 9);
        sViewsWithIds.put(2131363663, 10);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemInvestmentSavingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers slot 0 for the root and slots 1 to 10 from the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemInvestmentSavingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's text-then-row order. Slots 8 and 7 give
        // amountDescriptionText and amountRow, and slots 2 and 1 give amountText and
        // amountTextRow. Slots 6 and 5 give the second-partner pair, slots 4 and 3 the
        // second-partner title pair, and slots 10 and 9 give valueText and valueTextRow.
        super(bindingComponent, root, 0
            , (CopyTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (CopyTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (CopyTextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (CopyTextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (AmountCurrencyTextView) bindings[10]
            , (LinearLayout) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
