/*
 * Creates the debit details binding for an inflated view tree. mapBindings fills a 20-slot array,
 * with the root in slot 0 and slots 1 to 19 found by view id, and the private constructor casts
 * those slots into the parent's fields. The layout has no variables, includes or observed fields,
 * so its only state is the dirty-flag word. invalidateAll sets that word to 0x1 and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings just clears it,
 * leaving the views as inflated.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public class FragmentCardsDetailTabDebitDetailsBindingImpl extends FragmentCardsDetailTabDebitDetailsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include handling to
     * do.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, indexes 1 to 19, one for each field passed to the parent
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365563, 1);
        sViewsWithIds.put(2131365558, 2);
        sViewsWithIds.put(2131365562, 3);
        sViewsWithIds.put(2131365557, 4);
        sViewsWithIds.put(2131365660, 5);
        sViewsWithIds.put(2131365565, 6);
        sViewsWithIds.put(2131365648, 7);
        sViewsWithIds.put(2131365564, 8);
        sViewsWithIds.put(2131365552, 9);
        sViewsWithIds.put(2131365553, 10);
        sViewsWithIds.put(2131362490, 11);
        sViewsWithIds.put(2131365556, 12);
        sViewsWithIds.put(2131362489, 13);
        sViewsWithIds.put(2131365555, 14);
        sViewsWithIds.put(2131365515, 15);
        sViewsWithIds.put(2131365723, 16);
        sViewsWithIds.put(2131365574, 17);
        sViewsWithIds.put(2131365635, 18);
        sViewsWithIds.put(2131365538, 19);
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentCardsDetailTabDebitDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 plus the 19 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    
    private FragmentCardsDetailTabDebitDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) 
    {
        // With localFieldCount 0 no observable object is registered, so onFieldChange never has
        // anything to route. Each cast assumes its slot holds the stated view type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[15]
                , (CopyTextView) bindings[19]
                , (CopyTextView) bindings[9]
                , (CopyTextView) bindings[10]
                , (CopyTextView) bindings[14]
                , (CopyTextView) bindings[12]
                , (TextView) bindings[4]
                , (CopyTextView) bindings[2]
                , (TextView) bindings[3]
                , (CopyTextView) bindings[1]
                , (TextView) bindings[8]
                , (AmountCurrencyTextView) bindings[6]
                , (CopyTextView) bindings[17]
                , (CopyTextView) bindings[18]
                , (AmountCurrencyTextView) bindings[7]
                , (AmountCurrencyTextView) bindings[5]
                , (CopyTextView) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores the binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, even though executeBindings has nothing to apply besides
        // clearing the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because no field or variable can dirty a narrower part of the
            // layout.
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
        // There is no child binding, so the flag word alone decides the result.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value; the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass: no view is updated, and hasPendingBindings
            // becomes false.
            mDirtyFlags = 0;
        }
    }
}
