/*
 * Builds the no-savings row binding from a tree of two slots: the root ConstraintLayout in slot 0
 * and textView in slot 1. The pending-rebind flag follows the same cycle as the other item
 * bindings: it starts at -1, invalidateAll sets it to 1, and executeBindings sets it to 0. No
 * views are written.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.R;

public class ItemTamAccountNoSavingsBindingImpl extends ItemTamAccountNoSavingsBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps R.id.textView to slot 1, which the private constructor passes to the base class as
        // the textView field.
        viewsWithIds.put(R.id.textView, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so a pending bind is reported until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemTamAccountNoSavingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the only mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemTamAccountNoSavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0

                , (TextView) bindings[1]

        );

        // Kept so the root's tag can be cleared just below, before setRootTag stores this binding
        // on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
