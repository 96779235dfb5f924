/*
 * Concrete binding for the dialog offer row. mapBindings collects eight slots: index 0 is the
 * container, read although viewIdMap does not list it, and indices 1 to 7 come from the seven
 * viewIdMap entries. The constructor casts each slot to the type its parent expects, clears the
 * container tag, tags the root and marks everything dirty. No variables or observable fields are
 * bound, so executeBindings only clears the flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public class ItemAddGoalDialogOfferBindingImpl extends ItemAddGoalDialogOfferBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each entry sends a view id to a bindings index. The id put at 5, for instance, is cast to
     * LabelEditText and becomes bottomInputView, while index 1 becomes checkboxView.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362591, 1);
        viewIdMap.put(2131363366, 2);
        viewIdMap.put(2131365685, 3);
        viewIdMap.put(2131365684, 4);
        viewIdMap.put(2131362294, 5);
        viewIdMap.put(2131363438, 6);
        viewIdMap.put(2131362209, 7);
    }

    private long dirtyFlags;

    public ItemAddGoalDialogOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ItemAddGoalDialogOfferBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
            (Barrier) bindings[7],
            (LabelEditText) bindings[5],
            (CheckBox) bindings[1],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[2],
            (Guideline) bindings[6],
            (TextView) bindings[4],
            (TextView) bindings[3]);

        dirtyFlags = -1L;

        container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the same lock that hasPendingBindings and executeBindings take, so
        // it is read and cleared consistently across threads. requestRebind is called outside the
        // lock.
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
