/*
 * Concrete single-choice option binding. The card is both slot 0 and the root, so no separate root
 * field is kept. Slots 1 to 4 are the icon, check icon, subtitle and title. mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public class ItemSkinSingleChoiceBindingImpl extends ItemSkinSingleChoiceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids map to slots 1 to 4; slot 0 is the card at the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362091, 1);
        sViewsWithIds.put(2131362088, 2);
        sViewsWithIds.put(2131362093, 3);
        sViewsWithIds.put(2131362090, 4);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ItemSkinSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the card plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSkinSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: slot 2 is the check icon, 0 the card, 4 the
        // title, 1 the icon and 3 the subtitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Uses the inherited card field, which the super call has just set; its tag is cleared
        // before setRootTag stores this binding on root.
        this.card.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests the first rebind.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // nothing is bound here; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
