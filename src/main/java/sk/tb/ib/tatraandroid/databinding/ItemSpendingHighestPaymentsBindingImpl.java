/*
 * Binds the highest-payments section by mapping its view tree into eight slots and casting the
 * title, value text, content container and income container into fields. Slot 1 holds two included
 * layouts whose bindings fill the loading-error and empty-state fields. Invalidation, the
 * lifecycle owner and pending checks are passed on to both nested bindings. mDirtyFlags, guarded
 * by this, uses 0x1 for the loading-error binding, 0x2 for the empty binding and 0x4 for a full
 * invalidation. executeBindings sets no view itself; it clears the flags and runs both nested
 * bindings, loading-error first.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ItemSpendingHighestPaymentsBindingImpl extends ItemSpendingHighestPaymentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 hosts two includes whose bindings go to slots 2 and 3, cast to the loading-error
        // and empty bindings respectively.
        sIncludes.setIncludes(1, new String[]{NativeReporter.get(45431), NativeReporter.get(45432)}, new int[]{2, 3}, new int[]{2131559235, 2131559230});
        sViewsWithIds = new SparseIntArray();
        // The title goes to slot 4, the value text to 5, the content container to 6 and
        // incomeContainer to 7; the array size of 8 covers slots 0 to 7.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131365056, 5);
        sViewsWithIds.put(2131363798, 6);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.incomeContainer, 7);
    }

    private long mDirtyFlags = -1;

    public ItemSpendingHighestPaymentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSpendingHighestPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the loading-error binding and 1 the empty binding, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
            , (PartEmptyNewBinding) bindings[3]
            , (LinearLayout) bindings[6]
            , (PartLoadingErrorPartialBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]);
        setContainedBinding(this.incomeEmpty);
        setContainedBinding(this.loadingErrorBinding);
        // The root in slot 0 and the include host in slot 1 are kept only to clear their tags.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit before both children
                // are marked dirty and a rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        loadingErrorBinding.invalidateAll();
        incomeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the loading-error binding, then the empty binding; the first one with pending
        // work ends the check with true.
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (incomeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingErrorBinding.setLifecycleOwner(owner);
        incomeEmpty.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return mboundView2Observable((PartLoadingErrorPartialBinding) object, fieldId);
            case 1 :
                return mboundView3Observable((PartEmptyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean mboundView2Observable(PartLoadingErrorPartialBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            // For example, flags of 0 become 0x1 and hasPendingBindings turns true until the next
            // executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView3Observable(PartEmptyNewBinding object, int fieldId) {
        // A whole-object change of the empty binding sets 0x2; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first keeps a change flagged while the children run pending for the next
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
        ViewDataBinding.executeBindingsOn(incomeEmpty);
    }

}
