/*
 * Concrete binding for the account-detail layout that fills the parent's view fields from the
 * inflated tree. The public constructor calls mapBindings with 29 slots, and viewIdMap sends each
 * found view id to one of slots 1 to 28. Slot 0 is absent from viewIdMap and holds the view whose
 * tag the constructor later clears. The private constructor casts each slot into the parent's
 * constructor. No variables or observed fields exist, so dirtyFlags only records whether a rebind
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public class AccountDetailAccBindingImpl extends AccountDetailAccBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Keys are view ids and values are slot indexes into the array that mapBindings returns.
        // Each value must match the index the private constructor casts from.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361926, 1);
        viewIdMap.put(2131364348, 2);
        viewIdMap.put(2131361879, 3);
        viewIdMap.put(2131361878, 4);
        viewIdMap.put(2131361877, 5);
        viewIdMap.put(2131361882, 6);
        viewIdMap.put(2131361881, 7);
        viewIdMap.put(2131361880, 8);
        viewIdMap.put(2131361896, 9);
        viewIdMap.put(2131361895, 10);
        viewIdMap.put(2131361894, 11);
        viewIdMap.put(2131361885, 12);
        viewIdMap.put(2131361884, 13);
        viewIdMap.put(2131361883, 14);
        viewIdMap.put(2131361906, 15);
        viewIdMap.put(2131361893, 16);
        viewIdMap.put(2131361910, 17);
        viewIdMap.put(2131361909, 18);
        viewIdMap.put(2131361889, 19);
        viewIdMap.put(2131361888, 20);
        viewIdMap.put(2131361904, 21);
        viewIdMap.put(2131361903, 22);
        viewIdMap.put(2131361908, 23);
        viewIdMap.put(2131361907, 24);
        viewIdMap.put(2131361912, 25);
        viewIdMap.put(2131361911, 26);
        viewIdMap.put(2131361914, 27);
        viewIdMap.put(2131361913, 28);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public AccountDetailAccBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 29 covers slots 0 through 28, where 28 is the highest index in viewIdMap. Adding a
        // mapped view needs both a larger count and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
    }

    private AccountDetailAccBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The casts must agree with viewIdMap:
        // for example, id 2131361877 maps to slot 5, which becomes availableAmount.
        super(bindingComponent, root, 0, (AmountCurrencyTextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AmountCurrencyTextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , (AmountCurrencyTextView) bindings[14]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[12]
                , (AmountCurrencyTextView) bindings[20]
                , (LinearLayout) bindings[19]
                , (CopyTextView) bindings[16]
                , (AmountCurrencyTextView) bindings[11]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (AmountCurrencyTextView) bindings[22]
                , (LinearLayout) bindings[21]
                , (CopyTextView) bindings[15]
                , (AmountCurrencyTextView) bindings[24]
                , (LinearLayout) bindings[23]
                , (CopyTextView) bindings[18]
                , (LinearLayout) bindings[17]
                , (AmountCurrencyTextView) bindings[26]
                , (LinearLayout) bindings[25]
                , (CopyTextView) bindings[28]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
        );

        // Slot 0 becomes statusRow, and clearing its tag frees that tag once mapping is done.
        this.statusRow.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; with no expressions, no view is touched.
            this.dirtyFlags = 0L;
        }
    }
}
