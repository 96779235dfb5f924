/*
 * Fills the third intro screen's fields from an eight-slot array built by mapBindings. The toolbar
 * include is kept privately as mboundView01, because the parent has no field for it. No local
 * fields are observed, so the dirty word has just one bit, 0x1, for the whole binding.
 * Invalidation, lifecycle owner and execution still reach the toolbar child.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import strings.NativeReporter;

public class ActivityTamIntro3BindingImpl extends ActivityTamIntro3Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits under the root at slot 0 and fills slot 1. The six id entries
        // fill slots 2 to 7; for example, id 2131364971 gives slot 7, the first button argument.
        includedLayouts.setIncludes(
            0, new String[] {NativeReporter.a(3158)},
            new int[] {1},
            new int[] {2131559239});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131364974, 2);
        viewIdMap.put(2131364976, 3);
        viewIdMap.put(2131364973, 4);
        viewIdMap.put(2131364975, 5);
        viewIdMap.put(2131364972, 6);
        viewIdMap.put(2131364971, 7);
    }

    // views
    private final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding mboundView01;
    private final android.widget.LinearLayout mboundView0;

    public ActivityTamIntro3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ActivityTamIntro3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: onFieldChange has no cases to dispatch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView01 = (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1];
        // Registered as a child even though no field id is tied to it. Its pending state and
        // invalidation are therefore still handled through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change callback never marks anything dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Example: the 0x1 set by invalidateAll becomes 0 before the toolbar binding runs.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
