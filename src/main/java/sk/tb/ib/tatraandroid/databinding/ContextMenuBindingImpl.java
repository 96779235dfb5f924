/*
 * Concrete data binding for the context_menu layout. The public constructor maps the view tree
 * into six slots, with slot 0 as the root, and the private one passes all six views to the base
 * class. It then clears the root tag, attaches the binding to the root and calls invalidateAll. No
 * variables or watched fields exist, so the remaining methods only set, test and clear dirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public class ContextMenuBindingImpl extends ContextMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rootLayout takes slot 0 as the layout root, so these five ids get slots 1 to 5 and
        // mapBindings returns six slots.
        sViewsWithIds.put(R.id.menuFooterLayout, 1);
        sViewsWithIds.put(R.id.menuLayout, 2);
        sViewsWithIds.put(R.id.menuTitle, 3);
        sViewsWithIds.put(R.id.menuIcon, 4);
        sViewsWithIds.put(R.id.menuItemsLayout, 5);
    }

    public ContextMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContextMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is exposed as the public rootLayout field rather than a private one, so its tag
        // is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until the constructor's invalidateAll sets 0x1; hasPendingBindings is true for any
     * nonzero value.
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
        // The local field count is 0, so every id falls to the default and no rebind is requested.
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
                // Only clears the flags, since there are no variables to write into views.
                this.dirtyFlags = 0;

        }
    }

}
