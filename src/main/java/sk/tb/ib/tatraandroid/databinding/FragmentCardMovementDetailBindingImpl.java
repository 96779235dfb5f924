/*
 * Binds a card-movement detail layout whose LinearLayout root includes a toolbar layout. The
 * static tables let ViewDataBinding.mapBindings split the inflated tree into a nine-slot array.
 * The constructor hands those slots to the superclass fields, makes the toolbar binding a
 * contained child and marks everything dirty. One long of dirty flags, guarded by synchronizing on
 * this, is set by invalidateAll and onChangeToolbar, read by hasPendingBindings and cleared by
 * executeBindings. There are no variables of its own, so a rebind only forwards to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

public class FragmentCardMovementDetailBindingImpl extends FragmentCardMovementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // Slot 0, the root, holds one include, placed in slot 1 with the given layout resource;
        // its tag name is read from strings.NativeReporter.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {strings.NativeReporter.getString(38092)}, new int[] {1}, new int[] {2131559239});
        // mapBindings stores each view whose ID is found under the root at the paired slot, here 2
        // to 8.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(2131364192, 2);
        viewIdToIndex.put(2131362078, 3);
        viewIdToIndex.put(2131364170, 4);
        viewIdToIndex.put(2131362702, 5);
        viewIdToIndex.put(2131364172, 6);
        viewIdToIndex.put(2131364168, 7);
        viewIdToIndex.put(2131365649, 8);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentCardMovementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is the array length, so it must exceed the highest slot used, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private FragmentCardMovementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer id 0 for the toolbar, the only case onFieldChange
        // handles. Each cast must match the slot its view or include was given in the static
        // tables.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (sk.tb.ib.tatraandroid.view.ContextMenu) bindings[5]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[4]
            , (sk.tb.ib.tatraandroid.view.CarbonFootprintCardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this the toolbar binding's container, so the toolbar is rebound through this
        // binding's executeBindings.
        this.setContainedBinding(toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the invalidate-all bit, rather than OR-ing it in.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so hasPendingBindings stays true until it has also
        // rebound.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id, known or not, is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and counts as handled; any other field
        // id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the toolbar rebinds, so a change flagged during that call
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
