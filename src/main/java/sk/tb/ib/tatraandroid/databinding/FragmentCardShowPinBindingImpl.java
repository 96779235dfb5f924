/*
 * Binds the show-PIN layout, which has no includes, no variables and no observed fields.
 * mapBindings fills a six-slot array, with the FrameLayout root at slot 0 and five ID-mapped views
 * in slots 1 to 5, and the constructor passes these to the base fields. The single dirty bit only
 * tracks a pending invalidation, and executeBindings does nothing but clear it.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

public class FragmentCardShowPinBindingImpl extends FragmentCardShowPinBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(2131365559, 1);
        viewIdToIndex.put(2131365560, 2);
        viewIdToIndex.put(2131363547, 3);
        viewIdToIndex.put(2131365691, 4);
        viewIdToIndex.put(2131362308, 5);
    }
    private final android.widget.FrameLayout rootLayout;

    public FragmentCardShowPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }
    private FragmentCardShowPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0, so no observer ids exist; each cast follows the slot map, for
        // example slot 5 becoming pinButton and slot 3 pinImage.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and means invalidate all.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and sets no flag.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing remains to bind once the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
