/*
 * Concrete binding for a layout with a LinearLayout root and fifteen identified children. The
 * constructor maps the view tree into a sixteen-slot array, casts each slot into the order the
 * parent constructor expects, records itself on the root and marks itself dirty. With no variables
 * and no observable fields, a binding pass does nothing but reset the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemSavingDetailHeaderBindingImpl extends ItemSavingDetailHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are child resource ids and values are their slots in the bindings array. Slots 1
     * through 15 are used, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364819, 1);
        sViewsWithIds.put(2131365040, 2);
        sViewsWithIds.put(2131364830, 3);
        sViewsWithIds.put(2131364823, 4);
        sViewsWithIds.put(2131364828, 5);
        sViewsWithIds.put(2131364827, 6);
        sViewsWithIds.put(2131364834, 7);
        sViewsWithIds.put(2131364833, 8);
        sViewsWithIds.put(2131364890, 9);
        sViewsWithIds.put(2131362703, 10);
        sViewsWithIds.put(2131364825, 11);
        sViewsWithIds.put(2131364826, 12);
        sViewsWithIds.put(2131364824, 13);
        sViewsWithIds.put(2131364831, 14);
        sViewsWithIds.put(2131364832, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemSavingDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: one for the root plus fifteen for the children. The count must stay above
        // the largest slot index, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSavingDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: menu comes from slot 10, chart from slot 13 and
        // divider from slot 1. To add a child, extend sViewsWithIds, the slot count and this
        // argument list together. Otherwise an index will not match, or a cast will fail.
        super(bindingComponent, root, 0
            , (sk.tb.ib.tatraandroid.view.ContextMenu) bindings[10]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[4]
            , (sk.tb.ib.tatraandroid.view.graph.TatraLineChartView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[12]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[14]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[15]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Requires the inflated root to be a LinearLayout. Its tag is cleared before the binding
        // is recorded on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and any nonzero value counts as pending work.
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
        // Returns true for every id, even though no variable is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pass. There are no variables to apply, so no view is
            // written.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Never requests a rebind, since no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
