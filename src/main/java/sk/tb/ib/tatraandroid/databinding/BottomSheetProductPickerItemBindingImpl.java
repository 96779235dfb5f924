/*
 * Concrete binding for a product-picker row. It has no includes, no observable fields and no
 * expressions. mapBindings fills a 5-slot array from the id table, and the constructor casts the
 * slots into the base fields. The single dirty bit exists only to drive one rebind pass, which
 * does nothing beyond clearing it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class BottomSheetProductPickerItemBindingImpl extends BottomSheetProductPickerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1–4: slot 1 the divider view, 2 the check box, 3 a title-id view and 4
        // another text view; slot 0 is the root.
        sViewsWithIds.put(2131362935, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(androidx.core.R.id.title, 3);
        sViewsWithIds.put(2131363501, 4);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public BottomSheetProductPickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetProductPickerItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // titleText takes slot 4 and subtitleText takes slot 3, the view registered under the
        // title id; swapping them swaps what each field shows.
        super(bindingComponent, root, 0, (CheckBox) bindings[2],
                bindings[1] != null ? DividerOffsetLeftBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[4], (TextView) bindings[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the binding tag mapBindings used on the root, then tags the root so the binding
        // can later be found from the view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the row has no observed fields; it stays set only until
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // No local fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a rebind does, since the row binds no expressions.
            this.dirtyFlags = 0;
        }
    }
}
