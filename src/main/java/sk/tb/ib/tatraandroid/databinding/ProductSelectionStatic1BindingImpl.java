/*
 * Data-binding implementation for a layout whose only bound view is a TextView at the root. It
 * declares no variables and no observable fields, so binding only clears a dirty flag. The
 * constructor maps the root into a one-slot array, keeps slot 0 as the TextView, tags the root and
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings later resets the
 * flag to 0, and hasPendingBindings then reports false.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProductSelectionStatic1BindingImpl extends ProductSelectionStatic1Binding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final android.widget.TextView textView;

    public ProductSelectionStatic1BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills an array of 1 slot; with no includes and no id
        // table, only the tagged root view lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProductSelectionStatic1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            );
        this.textView = (android.widget.TextView) bindings[0];
        // Clears the binding tag the inflater left on the view once it has been mapped into the
        // array.
        this.textView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // pending-binding flags, 0 when nothing is left to execute
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * this function is called by the constructor
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; it replaces the all-ones start value, and executeBindings
            // clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports true for any variableId, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
