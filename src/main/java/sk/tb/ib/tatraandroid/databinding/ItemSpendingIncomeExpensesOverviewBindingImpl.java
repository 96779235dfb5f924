/*
 * Binds the income-expenses overview item layout. It maps the root ConstraintLayout, a title
 * TextView, a SpendingColumnsView and one included loading-error layout, whose
 * PartLoadingErrorPartialBinding it watches as local field 0. The item stores no variables of its
 * own, so a rebind only runs the child's bindings. A change reported by the child sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings clears both before it runs the child's
 * bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView;

import strings.NativeReporter;

public class ItemSpendingIncomeExpensesOverviewBindingImpl extends ItemSpendingIncomeExpensesOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. At slot 0, the root, one layout is included: its name comes from
        // NativeReporter.get(48773), its layout resource is 2131559235, and its binding goes to
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(48773)}, new int[] {1}, new int[] {2131559235});
        // Views found by id: the title goes to slot 2 and view 2131363798 to slot 3, matching the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131363798, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ItemSpendingIncomeExpensesOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the four-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpendingIncomeExpensesOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which holds the included binding.
        super(bindingComponent, root, 1
            , (SpendingColumnsView) bindings[3]
            , (PartLoadingErrorPartialBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the marker tag on the root now that the view has been mapped.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.loadingErrorBinding);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single 0x2 bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only after this binding's own flags are read under the lock, and
        // outside that lock.
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 bit is dropped; the child is invalidated
            // directly on the next line instead.
            mDirtyFlags = 2;
        }
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int targetId, Object variable) {
        // No variable is stored; true is returned for every targetId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onPartLoadingErrorChanged((PartLoadingErrorPartialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPartLoadingErrorChanged(PartLoadingErrorPartialBinding ldtPartLoadingError, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true lets the base
        // class request a rebind; other field ids are ignored.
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
            // Flags are cleared before the child runs, so a change that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(partLoadingError)
        executeBindingsOn(loadingErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partLoadingError
        flag 1 (0x2L): null
    flag mapping end*/
}
