/*
 * Builds the savings tab binding from an inflated view tree and keeps it in step with its single
 * nested loading-error binding. It follows the offers tab's scheme with fewer parts: three binding
 * slots, one observed child, and a dirty mask in which 0x1 belongs to the child and 0x2 marks a
 * full invalidation. executeBindings only clears the mask and rebinds the child, since nothing
 * here is bound from expressions.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class MyBenefitDashboardSavingsTabBindingImpl extends MyBenefitDashboardSavingsTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nested layout sits under the root (slot 0) at slot 1. Its layout id is the same one
        // the offers tab uses for its loading-error include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(52467)},
                        new int[] {1},
                        new int[] {2131559234});
        sViewsWithIds = new SparseIntArray();
        // The savings list is found by id and placed in slot 2.
        sViewsWithIds.put(2131364899, 2);
    }
    private final LinearLayout mboundView0;

    public MyBenefitDashboardSavingsTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyBenefitDashboardSavingsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed child. savingsList takes slot 2 and
        // loadingErrorState takes slot 1, so the argument order does not follow slot order.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[2]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of loadingErrorState, so the child's rebind requests
        // are forwarded here.
        setContainedBinding(loadingErrorState);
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
        if (loadingErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit, then invalidates the child so both are rebuilt
            // in the next pass.
            mDirtyFlags = 0x2L;
        }
        loadingErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorState((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorState(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorState, int fieldId) {
        // Only a whole-object change (BR._all) sets the child's bit. A property-level id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingErrorState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
