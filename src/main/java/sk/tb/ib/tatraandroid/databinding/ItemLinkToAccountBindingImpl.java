/*
 * Builds the link-to-account binding from one walk of the inflated tree. mapBindings fills a
 * five-slot array, with the CardView root in slot 0 and the views under the mapped ids in slots 1
 * to 4, and the private constructor casts them into the base constructor's order. Without
 * variables or observed fields, the dirty flag is the only binding state, and executeBindings just
 * clears it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemLinkToAccountBindingImpl extends ItemLinkToAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys go to slots 1 to 4, and the constructor reads slot 1 as checkBox, 3 as titleText, 2
        // as subtitleText and 4 as amountText.
        sViewsWithIds.put(2131363736, 1);
        sViewsWithIds.put(2131363738, 2);
        sViewsWithIds.put(2131363737, 3);
        sViewsWithIds.put(2131363739, 4);
    }
    /**
     * A value of -1 marks every bit dirty until invalidateAll narrows it to 0x1. Either way,
     * hasPendingBindings stays true until executeBindings stores 0.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final CardView rootCard;

    public ItemLinkToAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLinkToAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AmountCurrencyTextView) bindings[4]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen here.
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
