/*
 * Wraps a view tree with a LinearLayout root that holds the toolbar include and a
 * ConstraintLayout. The ConstraintLayout holds the loading/error and empty includes, the search
 * view, the swipe layout and the list. The constructor maps eight slots into the base fields.
 * Child whole-object changes set bits in mDirtyFlags, and executeBindings clears them and runs the
 * three children. Lifecycle owner, invalidation and pending checks are forwarded to every included
 * binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityMyBenefitSearchBindingImpl extends ActivityMyBenefitSearchBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tags and layouts of the included parts, per parent view
        sIncludes = new IncludedLayouts(8);
        // View 0 holds slot 2, which is cast to the toolbar binding.
        sIncludes.setIncludes(0, new String[]{NativeReporter.getString(66617)},
                new int[]{2},
                new int[]{2131559239});
        // View 1 holds slots 3 and 4, which are cast to the loading/error and empty bindings.
        sIncludes.setIncludes(1, new String[]{NativeReporter.getString(66618), NativeReporter.getString(66619)},
                new int[]{3, 4},
                new int[]{2131559234, 2131559230});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is cast to the SearchView field, slot 6 to the SwipeRefreshLayout and slot 7 to
        // the RecyclerView.
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.mySearchResultLinearLayout, 5);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.mySearchSwipeLayout, 6);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.mySearchRecyclerView, 7);
    }
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    // one bit per included binding, plus one for the whole layout
    private long mDirtyFlags = -1L;

    public ActivityMyBenefitSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: two layouts, three includes and three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyBenefitSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in parameter order as 2, 4, 7, 3, 5 and 6.
        super(bindingComponent, root, 3
                , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[2]
                , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
                , (sk.tb.ib.tatraandroid.view.SearchView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                );
        setContainedBinding(this.toolbarPart);
        setContainedBinding(this.emptyPart);
        setContainedBinding(this.loadingPart);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner ConstraintLayout at slot 1 has its mapping tag cleared like the root.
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
            // 8L is the layout bit placed above the three child bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 8L;
        }
        toolbarPart.invalidateAll();
        loadingPart.invalidateAll();
        emptyPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is checked first, then the toolbar, loading and empty children in turn.
        synchronized(this) {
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
        // 0 is loading/error, 1 the toolbar and 2 the empty part. Any other id yields false.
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
        // Only BR._all marks 0x1. For example, flags 0x4 become 0x5.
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
        // Clearing before the children run keeps a concurrent change visible as a set bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPart);
        executeBindingsOn(loadingPart);
        executeBindingsOn(emptyPart);
    }
}
