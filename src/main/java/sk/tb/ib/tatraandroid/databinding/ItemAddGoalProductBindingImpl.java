/*
 * Concrete binding for the add-goal product row. mapBindings fills fourteen slots: index 0 is the
 * root ConstraintLayout, kept privately, and indices 1 to 13 come from the thirteen viewIdMap
 * entries. The slots are not passed in index order; the constructor reorders them to the parent's
 * parameter order. The dirty flag follows the cycle of invalidateAll, requestRebind and
 * executeBindings, with no views updated.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemAddGoalProductBindingImpl extends ItemAddGoalProductBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Entries map view ids to slots, which the constructor then casts. For example, index 4 is
     * cast to AmountCurrencyTextView and passed as valueView, while 3, 5 and 6 become valueView1,
     * valueView2 and valueView3.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362592, 1);
        viewIdMap.put(2131364638, 2);
        viewIdMap.put(2131365697, 3);
        viewIdMap.put(2131365696, 4);
        viewIdMap.put(2131365698, 5);
        viewIdMap.put(2131365700, 6);
        viewIdMap.put(2131363418, 7);
        viewIdMap.put(2131362684, 8);
        viewIdMap.put(2131365665, 9);
        viewIdMap.put(2131365641, 10);
        viewIdMap.put(2131365640, 11);
        viewIdMap.put(2131363436, 12);
        viewIdMap.put(2131363756, 13);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootView;

    public ItemAddGoalProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ItemAddGoalProductBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
            (CheckBox) bindings[1],
            (LinearLayout) bindings[8],
            (LinearLayout) bindings[7],
            (Guideline) bindings[12],
            (View) bindings[13],
            (RowHolderLayout) bindings[2],
            (TextView) bindings[11],
            (LinearLayout) bindings[10],
            (TextView) bindings[9],
            (AmountCurrencyTextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[6]);

        dirtyFlags = -1L;

        // The root is read from slot 0 after super returns, and its tag is cleared before
        // setRootTag tags root.
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value. onFieldChange returns false, so no field
     * change triggers a rebind.
     */
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
            int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
