/*
 * Concrete binding for a layout with a MaterialCardView root and seven identified children. The
 * constructor maps them into an eight-slot array and reorders them into the parent's parameter
 * list. It then records the binding on the root and marks it dirty. Each later pass only resets
 * the dirty flag, since no variables exist.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSavingsListSavingWithNoGoalBindingImpl extends ItemSavingsListSavingWithNoGoalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 1 holds the inner ConstraintLayout, slot 2 the Guideline and slots 3 to 7 the remaining
     * children. Slot 0 is the card root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363749, 1);
        sViewsWithIds.put(2131362100, 2);
        sViewsWithIds.put(2131363752, 3);
        sViewsWithIds.put(2131363751, 4);
        sViewsWithIds.put(2131363750, 5);
        sViewsWithIds.put(2131362099, 6);
        sViewsWithIds.put(2131364819, 7);
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemSavingsListSavingWithNoGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven children. The count must exceed the highest index,
        // which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSavingsListSavingWithNoGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are taken in reverse slot order: subtitle from slot 3, title from slot 4,
        // amount from slot 5 and icon from slot 6. Swapping two of these would put a view in the
        // wrong field or make a cast fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // The cast succeeds only when the inflated root is a MaterialCardView. setRootTag then
        // attaches this binding to root.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single stale bit. requestRebind then schedules the pass that clears it.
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
    public boolean setVariable(int localFieldId, Object variable) {
        // Reports success for any id without keeping the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 completes the pass, because no view depends on a variable.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
