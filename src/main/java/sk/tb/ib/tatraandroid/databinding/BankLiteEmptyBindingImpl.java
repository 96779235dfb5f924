/*
 * Binds the empty-state layout: a root LinearLayout with an icon, two texts and a button, each
 * found by resource id into a five-slot array. There are no includes, variables or observed
 * fields, so the binding only keeps a dirty flag that invalidateAll sets and executeBindings
 * clears. The constructor maps the views, clears the root tag mapBindings used, registers itself
 * on the root and schedules a first bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public class BankLiteEmptyBindingImpl extends BankLiteEmptyBinding {

    /**
     * Null because this layout contains no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the icon, title, message and button fill slots 1 to 4 in the order
        // the super call reads them.
        sViewsWithIds.put(2131363029, 1);
        sViewsWithIds.put(2131363033, 2);
        sViewsWithIds.put(2131363028, 3);
        sViewsWithIds.put(2131363022, 4);
    }
    /**
     * Starts as -1L, so the binding counts as pending until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public BankLiteEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BankLiteEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, the full-invalidate bit, since there are no observed
                // fields.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change ever requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; there are no expressions or child bindings to apply.
            mDirtyFlags = 0;
        }
    }
}
