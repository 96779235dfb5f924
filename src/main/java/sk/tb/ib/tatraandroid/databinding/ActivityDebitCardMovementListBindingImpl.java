/*
 * Binds the debit card movement list screen. mapBindings fills a ten-slot array: the root
 * LinearLayout at 0, the toolbar and loading-error includes at 1 and 2, and id-matched views at 3
 * to 9. The private constructor passes these slots to the superclass fields. The class evaluates
 * nothing itself and keeps a three-bit dirty mask, one bit per included binding plus one for a
 * full invalidation, while forwarding invalidation, execution and the lifecycle owner to both
 * children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public class ActivityDebitCardMovementListBindingImpl extends ActivityDebitCardMovementListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view, held here because the superclass declares no field for it.
     */
    private final LinearLayout mboundView0;

    public ActivityDebitCardMovementListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDebitCardMovementListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: local field 0 is the error layout and local field 1 the toolbar, as in
        // onFieldChange. The error binding comes from slot 2 and the recycler list from slot 9.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[1]
            , (RecyclerListViewVB) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (SearchView) bindings[4]
            , (SwipeRefreshLayout) bindings[8]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            );
        // Both includes are registered as children here and below, so their rebind requests reach
        // this binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.errorLayout);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are asked afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x4; the child bits are dropped because both
                // children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children execute, so a change raised during their pass sets a new
            // bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // 0 is the error layout and 1 the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(PartLoadingErrorFullscreenBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Example: after an error-layout change and a toolbar change, the mask is
                        // 0x1 | 0x2 = 0x3, so hasPendingBindings returns true until
                        // executeBindings zeroes it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(PartToolbarActivityBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }
    static {
        sIncludes = new IncludedLayouts(10);
        // Both includes sit directly under slot 0, the root: the toolbar fills slot 1 and the
        // error layout slot 2, with include names from NativeReporter.get.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(3135), NativeReporter.get(3136)},
            new int[] { 1, 2 },
            new int[] { R.layout.part_toolbar_activity,  R.layout.part_loading_error_fullscreen});
        // Id-matched views take slots 3 to 9; the one put with slot 9 becomes recyclerList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362854, 3);
        sViewsWithIds.put(2131362858, 4);
        sViewsWithIds.put(2131362855, 5);
        sViewsWithIds.put(2131362856, 6);
        sViewsWithIds.put(2131362857, 7);
        sViewsWithIds.put(2131362859, 8);
        sViewsWithIds.put(2131362853, 9);
    }
}
