/*
 * Wraps a view tree whose root is a LinearLayout holding the toolbar include and a
 * ConstraintLayout. That ConstraintLayout holds the loading/error and empty includes plus a swipe
 * layout and a list. The constructor maps seven slots and casts them into the base fields. Child
 * changes set bits in mDirtyFlags, invalidateAll marks the whole layout, and executeBindings
 * clears the bits and runs the three children. The binding evaluates no expressions itself, so
 * each step is forwarded to the included bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityMyBenefitOfferListBindingImpl extends ActivityMyBenefitOfferListBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tags and layouts of the included parts, per parent view
        sIncludes = new IncludedLayouts(7);
        // Includes are grouped by parent view. View 0, the LinearLayout root, holds slot 2, which
        // is cast to the toolbar binding. View 1, the ConstraintLayout, holds slots 3 and 4, which
        // are cast to the loading/error and empty bindings.
        sIncludes.setIncludes(0, new String[]{NativeReporter.getString(12269)},
                new int[]{2},
                new int[]{2131559239});
        sIncludes.setIncludes(1, new String[]{NativeReporter.getString(12270), NativeReporter.getString(12271)},
                new int[]{3, 4},
                new int[]{2131559234, 2131559230});
        // The swipe layout takes slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.swipeToRefresh, 5);
        // This entry uses a numeric id rather than an R.id name. Its slot 6 is cast to the
        // RecyclerView field.
        sViewsWithIds.put(2131364335, 6);
    }
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    // one bit per included binding, plus one for the whole layout
    private long mDirtyFlags = -1L;

    public ActivityMyBenefitOfferListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 and 1 for the two layouts, 2 to 4 for the includes, and 5 and 6 for the
        // id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyBenefitOfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are toolbar, empty, loading, recycler and swipe, so the slots are taken
        // as 2, 4, 3, 6 and 5.
        super(bindingComponent, root, 3
                , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[2]
                , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[4]
                , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                );
        setContainedBinding(this.toolbarPart);
        setContainedBinding(this.emptyPart);
        setContainedBinding(this.loadingPart);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both untagged layouts get the tag that mapping used cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPart.setLifecycleOwner(lifecycleOwner);
        this.loadingPart.setLifecycleOwner(lifecycleOwner);
        this.emptyPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits 0x1 to 0x4 belong to the children, so 8L sets only the layout bit. The children
            // are then invalidated one by one.
            mDirtyFlags = 8L;
        }
        toolbarPart.invalidateAll();
        loadingPart.invalidateAll();
        emptyPart.invalidateAll();
        // Queues a rebind instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first source of pending work: own flags first, then toolbar,
            // loading and empty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPart.hasPendingBindings()) {
            return true;
        }
        if (loadingPart.hasPendingBindings()) {
            return true;
        }
        if (emptyPart.hasPendingBindings()) {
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
        // Case 0 routes to the loading/error handler, 1 to the toolbar and 2 to the empty part.
        // Other ids return false.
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
        // Only BR._all marks the loading/error bit 0x1. Any other field id is ignored.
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
            // Clearing before the children execute means a child change that lands during this
            // pass re-marks the flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPart);
        executeBindingsOn(loadingPart);
        executeBindingsOn(emptyPart);
    }
}
