/*
 * Fills the row's view fields from a single mapBindings pass over a 12-slot layout and otherwise
 * keeps only a one-bit dirty flag. There are no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings do nothing beyond bookkeeping. Callers get typed access to
 * views that they update themselves.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpendingCategoriesItemBindingImpl extends ItemSpendingCategoriesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 11. Slot 0 is the root LinearLayout and slot 1 the inner
        // ConstraintLayout, and both are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.first_second_words_barrier, 2);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.icon, 3);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.title, 4);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.arrow, 5);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.second_amount_view, 6);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.amount_view, 7);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.progress_view, 8);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.subtitle, 9);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.percent_view, 10);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.second_second_words_barrier, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemSpendingCategoriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must stay one more than the highest slot used, which is 11 here; any slot at 12 or
        // above would not fit in the array mapBindings allocates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSpendingCategoriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled from slots by position, not by id; for example, icon takes slot 5 and
        // percentView slot 4, so sViewsWithIds and this list must change together. Slot 2 becomes
        // a divider binding only when present and is otherwise null. localFieldCount is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (sk.tb.ib.tatraandroid.view.graph.TatraProgressView) bindings[8]
            , bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftWithGreyBackgroundBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the two container views removes the markers that mapBindings used
        // to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root to this binding. invalidateAll then sets bit 0x1 and requests the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change notice ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
