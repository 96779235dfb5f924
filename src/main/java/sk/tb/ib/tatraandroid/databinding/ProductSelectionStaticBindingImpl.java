/*
 * Concrete binding for a layout with a ConstraintLayout root holding an image view that is found
 * by id. The constructor maps the view tree into a two-slot array, passes slot 1 up as imageView,
 * keeps slot 0 as the root layout, and then invalidates so that a rebind is requested. With no
 * variables or observed fields, executing bindings only clears mDirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProductSelectionStaticBindingImpl extends ProductSelectionStaticBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Routes one view id to array slot 1, so mapBindings places that untagged image view there
        // while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363618, 1);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ProductSelectionStaticBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 2 slots: 0 for the root layout, 1 for the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductSelectionStaticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tag from the root layout after mapping.
        this.constraintLayout.setTag(null);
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
            // Sets only bit 0x1, so hasPendingBindings turns true until executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from data; clearing the flags is the whole job.
            mDirtyFlags = 0;
        }
    }
}
