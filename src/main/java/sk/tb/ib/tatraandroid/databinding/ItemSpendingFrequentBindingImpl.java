/*
 * Binds the frequent-spending section by mapping its view tree into six slots and casting the
 * title and content container into fields. Slot 1 holds two included layouts whose bindings fill
 * the loading-error and empty-state fields. Invalidation, the lifecycle owner and pending checks
 * are passed on to both nested bindings. mDirtyFlags, guarded by this, uses 0x1 for the
 * loading-error binding, 0x2 for the empty binding and 0x4 for a full invalidation.
 * executeBindings sets no view itself; it clears the flags and runs both nested bindings.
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

public class ItemSpendingFrequentBindingImpl extends ItemSpendingFrequentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout outerLayout1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 holds two includes whose bindings go to slots 2 and 3, which the constructor
        // casts to PartLoadingErrorPartialBinding and PartEmptyNewBinding in that order.
        sIncludes.setIncludes(1, new String[]{NativeReporter.get(39929), NativeReporter.get(39930)}, new int[]{2, 3}, new int[]{2131559235, 2131559230});
        sViewsWithIds = new SparseIntArray();
        // The title goes to slot 4 and the content container to slot 5; the array size of 6 covers
        // slots 0 to 5.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131363798, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemSpendingFrequentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSpendingFrequentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the loading-error binding and 1 the empty binding, as
        // onFieldChange routes them.
        super(bindingComponent, root, 2
            , (PartEmptyNewBinding) bindings[3]
            , (LinearLayout) bindings[5]
            , (PartLoadingErrorPartialBinding) bindings[2]
            , (TextView) bindings[4]);
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.loadingErrorBinding);
        // The root in slot 0 and the include host in slot 1 are kept only to clear the tags that
        // mapBindings read.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outerLayout1 = (FrameLayout) bindings[1];
        this.outerLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are marked dirty before requestRebind, so the pass that follows also
        // refreshes them.
        loadingErrorBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding's own flags or either nested binding has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingErrorBinding.setLifecycleOwner(owner);
        emptyBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return mboundView1Observable((PartLoadingErrorPartialBinding) object, fieldId);
            case 1 :
                return mboundView2Observable((PartEmptyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean mboundView1Observable(PartLoadingErrorPartialBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView2Observable(PartEmptyNewBinding object, int fieldId) {
        // Sets bit 0x2 on a whole-object change of the empty binding; with 0x1 already set, this
        // gives 0x3. Other field ids return false.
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
            // Clearing first keeps any change flagged during the children's run pending for the
            // next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }

}
