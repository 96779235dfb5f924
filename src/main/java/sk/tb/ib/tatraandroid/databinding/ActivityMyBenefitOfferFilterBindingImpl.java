/*
 * Wraps an inflated view tree whose root is a ConstraintLayout holding three included sub-layouts
 * (toolbar, loading/error and empty parts) plus a filter list, a frame and a delete button. The
 * binding declares no variables of its own, so its work is bookkeeping. The constructor maps the
 * tree into a seven-slot array and casts each slot into a base-class field. A child change sets a
 * bit in mDirtyFlags through onFieldChange, and executeBindings clears those bits and runs each
 * child binding. Lifecycle owner, invalidation and pending-binding checks are forwarded to all
 * three children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityMyBenefitOfferFilterBindingImpl extends ActivityMyBenefitOfferFilterBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tags and layouts of the included parts of the root view
        sIncludes = new IncludedLayouts(7);
        // Under view 0, the root, the three tags fill array slots 1, 2 and 3 with the three given
        // layouts. The constructor casts slot 1 to the toolbar binding, slot 2 to the
        // loading/error binding and slot 3 to the empty binding, so tag, slot and layout order
        // must stay in step.
        sIncludes.setIncludes(0, new String[]{NativeReporter.getString(47782), NativeReporter.getString(47780), NativeReporter.getString(47781)},
                new int[]{1, 2, 3},
                new int[]{2131559239, 2131559234, 2131559230});
        // Each id'd view gets its own slot (4 for the recycler, 5 for the frame, 6 for the button)
        // after the included ones, so all seven indices 0 to 6 are distinct.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.recyclerFilter, 4);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.detailDeleteFilterButton, 5);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.buttonDeleteFilter, 6);
    }
    private final ConstraintLayout mboundView0;
    // one bit per included binding, plus one for the whole layout
    private long mDirtyFlags = -1L;

    public ActivityMyBenefitOfferFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 must equal the IncludedLayouts size and the highest slot index plus one, or the
        // array is too short for the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyBenefitOfferFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per contained binding, matching cases 0 to 2 in
        // onFieldChange. Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[3]
                , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[4]
                , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
                );
        // Links each included binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.loadingErrorBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child keeps its own owner, so the owner is passed to the toolbar, loading/error and
        // empty bindings after this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is bit 3, the whole-layout bit. It replaces any child bits rather than being
            // OR-ed with them, because the children are invalidated on their own right after.
            mDirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        emptyBinding.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The children are asked outside it, in toolbar,
            // loading/error, empty order, and the first that has work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is handled as the loading/error binding, 1 as the toolbar and 2 as the
        // empty part. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeContainerToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            case 2 :
                return onChangeContainerEmpty((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding ContainerLoadingError, int fieldId) {
        // Only a whole-object change (BR._all) counts. A single-field id returns false and leaves
        // the flags unchanged. For example, the loading/error child reporting _all turns flags 0
        // into 0x1, and hasPendingBindings then returns true.
        if (fieldId == sk.tb.ib.tatraandroid.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ContainerToolbar, int fieldId) {
        if (fieldId == sk.tb.ib.tatraandroid.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerEmpty(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding ContainerEmpty, int fieldId) {
        if (fieldId == sk.tb.ib.tatraandroid.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving meanwhile sets a bit
            // again and is not lost. With no expressions of its own, this layout does not read the
            // bits any further.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingErrorBinding);
        executeBindingsOn(emptyBinding);
    }
}
