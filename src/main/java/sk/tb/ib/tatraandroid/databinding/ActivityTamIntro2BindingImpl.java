/*
 * Fills the second intro screen's fields from a seven-slot array built by mapBindings and keeps
 * its single toolbar include as a child binding. Invalidation, lifecycle owner and execution are
 * forwarded to that child. With only one local field, the dirty word needs two bits: 0x1 for a
 * toolbar change and 0x2 for the whole binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamIntro2BindingImpl extends ActivityTamIntro2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits under the root at slot 0 and fills slot 1. Views with ids fill
        // slots 2 to 6; for example, id 2131364966 gives slot 6, the AppCompatButton argument.
        includedLayouts.setIncludes(
            0, new String[] {NativeReporter.a(34174)},
            new int[] {1},
            new int[] {2131559239});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131364968, 2);
        viewIdMap.put(2131364970, 3);
        viewIdMap.put(2131364967, 4);
        viewIdMap.put(2131364969, 5);
        viewIdMap.put(2131364966, 6);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityTamIntro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityTamIntro2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's own flags are set or the toolbar has pending work.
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
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the whole-binding bit in this two-bit layout, not the 0x4 used by
                // screens with two includes.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the toolbar, exists. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Example: a BR._all change on the toolbar turns 0x2 into 0x3. A single-property change
        // returns false and leaves the word as it is.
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so changes it reports during execution stay
            // pending.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
