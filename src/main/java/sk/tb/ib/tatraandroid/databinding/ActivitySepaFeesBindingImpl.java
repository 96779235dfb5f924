/*
 * Binds the SEPA fees screen. Its root LinearLayout, an included toolbar and a recycler list go to
 * a 3-slot array. The toolbar is the only observed local field, with dirty bit 0x1, and 0x2 marks
 * full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner act on this binding's
 * own state and then on the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySepaFeesBindingImpl extends ActivitySepaFeesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the toolbar include and 2 the recycler list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0
            , new String[] {NativeReporter.get(48031)}
            , new int[] {1}
            , new int[] {2131559239});
        // The recycler list is the only view with an id entry, and it lands in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363224, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySepaFeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySepaFeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at slot 1, and the recycler list from slot 2.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[2]
            );
        // Makes this binding the toolbar's container so that the toolbar's rebind requests are
        // routed here.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x2 is kept; the toolbar handles its own
                // invalidation on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change counts, turning a mask of 0 into 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask before rebinding the toolbar, so a change raised during that rebind
            // is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
