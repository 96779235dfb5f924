/*
 * Binds one savings list row with a single goal: it finds the row's views once at construction and
 * holds them, with no data variables or observed fields. The public constructor runs mapBindings
 * over the root to fill a ten-slot array. The private constructor hands slots 1 to 9 to the
 * superclass view fields and keeps slot 0 as the card. mDirtyFlags is the only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * object's lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public class ItemSavingsListSavingWithSingleGoalBindingImpl extends ItemSavingsListSavingWithSingleGoalBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the card, so the entries use slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363749, 1);
        sViewsWithIds.put(2131362100, 2);
        sViewsWithIds.put(2131363752, 3);
        sViewsWithIds.put(2131363751, 4);
        sViewsWithIds.put(2131363750, 5);
        sViewsWithIds.put(2131363754, 6);
        sViewsWithIds.put(2131363753, 7);
        sViewsWithIds.put(2131362099, 8);
        sViewsWithIds.put(2131364819, 9);
    }
    // views
    private final com.google.android.material.card.MaterialCardView card;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemSavingsListSavingWithSingleGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten is the slot count: the card at slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSavingsListSavingWithSingleGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange has nothing
        // to handle. Slots are passed in the superclass parameter order, not in index order; for
        // example, slot 8 goes first as the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (sk.tb.ib.tatraandroid.view.graph.TatraProgressView) bindings[7]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the card's tag before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.card.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a single bit stands for the whole layout; the
                // initial -1 also counts as non-zero.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId and ignores variable, because the binding has no field
        // to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed to super is 0), so no change here triggers a
        // rebind.
        return false;
    }

    // nothing is bound here; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
