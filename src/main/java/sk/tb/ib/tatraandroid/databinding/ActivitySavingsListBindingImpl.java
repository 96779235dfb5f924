/*
 * Binds the savings list screen, which nests three included layouts: a toolbar under the root
 * LinearLayout, and a loading part and an empty part inside a FrameLayout. Each nested binding is
 * an observed local field with its own dirty bit (loading 0x1, empty 0x2, toolbar 0x4), and 0x8
 * marks full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings first handle this binding's own mask or state. They then reach the children in
 * toolbar, loading, empty order.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySavingsListBindingImpl extends ActivitySavingsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 the toolbar, 3 and 4 the
        // two includes inside the FrameLayout, and 5 and 6 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0
            , new String[] {NativeReporter.get(65508)}
            , new int[] {2}
            , new int[] {2131559239});
        // The second include group belongs to the view at slot 1 and puts two layouts at slots 3
        // and 4. The constructor reads slot 3 as the loading part and slot 4 as the empty part, so
        // the order of the names, slots and layout ids here must stay aligned.
        sIncludes.setIncludes(
            1
            , new String[] {NativeReporter.get(65509), NativeReporter.get(65510)}
            , new int[] {3,4}
            , new int[] {2131559234, 2131559230});
        // Slot 5 comes back as the SwipeRefreshLayout and slot 6 as the recycler list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365249, 5);
        sViewsWithIds.put(2131364887, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySavingsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySavingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is loading, 1 is empty and 2 is toolbar, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The FrameLayout has no id entry and was located by mapBindings through its tag. That tag
        // is cleared here, the same way as the root's.
        this.mboundView1.setTag(null);
        // Both children inside the FrameLayout are registered as contained bindings too, so their
        // rebind requests also pass through this binding.
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x8 and drops any of the three child bits; each
                // child is then invalidated on its own.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        loadingBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in toolbar, loading, empty order, and the first one with pending
        // work ends the check.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // Every nested binding receives the same owner, keeping all three parts tied to this
        // screen's lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a whole-object change from the empty part arrives as localFieldId 1 and
        // turns a clean mask into 0x2. A later one from loading makes it 0x3.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeEmpty((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding Loading, int fieldId) {
        // Each of the three handlers only accepts a whole-object change and otherwise returns
        // false without touching the mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all four bits at once, then rebinds the children in the same order used by
            // invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingBinding);
        executeBindingsOn(emptyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): empty
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
