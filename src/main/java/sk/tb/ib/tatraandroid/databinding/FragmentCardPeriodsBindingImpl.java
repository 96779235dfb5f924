/*
 * Binds the card-periods layout: a LinearLayout root whose slot 0 includes a loading-error layout,
 * plus nine plain views located by ID. The constructor maps the eleven-slot array onto the base
 * class fields, adopts the loading-error binding as a contained child and marks everything dirty.
 * Dirty flags live in one long under a lock on this: bit 0x1 records a whole-object change of the
 * loading-error binding, bit 0x2 a full invalidation. With no variables of its own,
 * executeBindings only clears the flags and rebinds that child.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.BR;

public class FragmentCardPeriodsBindingImpl extends FragmentCardPeriodsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The include is stored in slot 1 with the given layout resource; its tag name comes from
        // strings.NativeReporter.
        includedLayouts.setIncludes(0, new String[] {strings.NativeReporter.getString(68351)}, new int[] {1}, new int[] {2131559234});
        viewIdToIndex = new android.util.SparseIntArray();
        // The first entry uses the content ID from the Lottie R class; the remaining IDs fill
        // slots 3 to 10.
        viewIdToIndex.put(R.id.content, 2);
        viewIdToIndex.put(2131364560, 3);
        viewIdToIndex.put(2131363281, 4);
        viewIdToIndex.put(2131364562, 5);
        viewIdToIndex.put(2131363282, 6);
        viewIdToIndex.put(2131364559, 7);
        viewIdToIndex.put(2131363283, 8);
        viewIdToIndex.put(2131364558, 9);
        viewIdToIndex.put(2131364563, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentCardPeriodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 for the root, 1 for the include and 2 to 10 for the ID-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private FragmentCardPeriodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order, so each cast carries its own index; for example the
        // view whose ID maps to 9 becomes titleText and the one mapped to 3 becomes subtitleText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The loading-error binding is rebound from this binding's executeBindings, so it gets
        // this binding as its container.
        this.setContainedBinding(loadingErrorBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so hasPendingBindings stays true until it too has
        // rebound.
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding ViewLoadingError, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; any other field id is ignored.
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
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the child rebinds, so a change flagged during that call
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingErrorBinding
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
