/*
 * Concrete data binding for the CollapsibleTextView layout with a LinearLayout root. The public
 * constructor maps the view tree into seven slots, and the private one hands slots 1 to 6 to the
 * base class in its parameter order and keeps slot 0 as the private root. The constructor ends
 * with invalidateAll, so a rebind is requested at once. With no variables and no watched fields,
 * hasPendingBindings, invalidateAll and executeBindings only read, set and clear dirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public class CollapsibleTextViewBindingImpl extends CollapsibleTextViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the array from mapBindings, and the constructor reads them
        // back by the same numbers, for example textLabel from slot 6; renumbering here needs the
        // same change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.hintText, 2);
        sViewsWithIds.put(R.id.toggleButton, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.textLabel, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CollapsibleTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CollapsibleTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until the constructor's invalidateAll sets 0x1; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId 
    ) {
        // The local field count passed to the base class is 0, so no id reaches a case and every
        // change is reported as not handled.
        switch (localFieldId) {
            default:
                {
                    return false;
                }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Only resets the flags; no variable values are written into the views.
                this.dirtyFlags = 0;

        }
    }

}
