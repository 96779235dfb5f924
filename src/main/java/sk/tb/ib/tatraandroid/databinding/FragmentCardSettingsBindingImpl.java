/*
 * Binds the card-settings layout: a FrameLayout root at slot 0 wraps a LinearLayout at slot 1 that
 * includes a contactless-setting layout at slot 4, with eleven more views located by ID. Of the
 * two child bindings, only the contactless one is contained, observed through local field 0 and
 * rebound here. The continent picker is wrapped once with its own bind call and then left alone.
 * Dirty flags sit in one long under a lock on this, set by invalidateAll and
 * onChangeViewContactless, tested by hasPendingBindings and cleared by executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

public class FragmentCardSettingsBindingImpl extends FragmentCardSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The include hangs off slot 1 rather than the root, and its binding goes to slot 4 with
        // the given layout resource; the tag name is read from strings.NativeReporter.
        includedLayouts.setIncludes(1, new String[] {strings.NativeReporter.getString(36378)}, new int[] {4}, new int[] {2131558898});
        viewIdToIndex = new android.util.SparseIntArray();
        // The ID-mapped views take slot 3 and slots 5 to 14, leaving slot 4 to the include.
        viewIdToIndex.put(2131362705, 3);
        viewIdToIndex.put(2131363406, 5);
        viewIdToIndex.put(2131365640, 6);
        viewIdToIndex.put(2131365078, 7);
        viewIdToIndex.put(2131365682, 8);
        viewIdToIndex.put(2131365075, 9);
        viewIdToIndex.put(2131365680, 10);
        viewIdToIndex.put(2131365076, 11);
        viewIdToIndex.put(2131364313, 12);
        viewIdToIndex.put(2131365681, 13);
        viewIdToIndex.put(2131362385, 14);
    }
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout innerLayout;

    public FragmentCardSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex));
    }
    private FragmentCardSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 holds a plain view that is wrapped with ViewContinentPickerBinding.bind when
        // present, so continentPicker is null if mapBindings found nothing there. The button comes
        // from slot 14 and the three slider fields from slots 9, 11 and 7, in that order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (bindings[3] != null) ? sk.tb.ib.tatraandroid.databinding.ViewContinentPickerBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (sk.tb.ib.tatraandroid.databinding.IncludeCardContactlessSettingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (sk.tb.ib.tatraandroid.view.tablet.SliderFieldView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.tablet.SliderFieldView) bindings[11]
            , (sk.tb.ib.tatraandroid.view.tablet.SliderFieldView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[10]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[13]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[8]
            );
        // Slots 0, 1 and 2 are absent from the ID map, so their views are located by their binding
        // tags; each of those tags is cleared once read.
        this.contentLayout.setTag(null);
        this.setContainedBinding(contactlessSetting);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the contactless child too means hasPendingBindings reports true until both
        // have rebound.
        contactlessSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactlessSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewContactless((sk.tb.ib.tatraandroid.databinding.IncludeCardContactlessSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewContactless(sk.tb.ib.tatraandroid.databinding.IncludeCardContactlessSettingBinding ViewContactless, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; other field ids leave the flags unchanged
        // and return false.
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
        // The contactless child gets the same lifecycle owner; the continent picker binding is not
        // given it here.
        contactlessSetting.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the contactless child is rebound; the continent picker binding is not touched
            // by this pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contactlessSetting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactlessSetting
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
