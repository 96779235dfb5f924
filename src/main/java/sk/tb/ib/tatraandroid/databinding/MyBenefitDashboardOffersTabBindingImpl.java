/*
 * Builds the offers tab binding from an inflated view tree and keeps it in step with its two
 * nested layout bindings. The constructor maps views into a six-slot array, hands the typed slots
 * to the base class and makes itself the container of the empty-state and loading-error bindings.
 * A 64-bit dirty mask records what needs rebinding: each child change sets its own bit and
 * invalidateAll sets a third. executeBindings clears the mask and rebinds both children, since
 * nothing here is bound from expressions.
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

public class MyBenefitDashboardOffersTabBindingImpl extends MyBenefitDashboardOffersTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the array size given to mapBindings. One nested layout sits under slot 0
        // (the root) at slot 4, and the other sits under slot 1 (offersContainer) at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(6194)},
                        new int[] {4},
                        new int[] {2131559234});
        sIncludes.setIncludes(1, new String[] {NativeReporter.get(6195)},
                        new int[] {3},
                        new int[] {2131559230});
        // Views found by id go to fixed slots: one to slot 2, read as the activated card, and the
        // other to slot 5, the offers list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362011, 2);
        sViewsWithIds.put(2131362524, 5);
    }
    private final LinearLayout mboundView0;

    public MyBenefitDashboardOffersTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyBenefitDashboardOffersTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per observed child. Slot 2 is a plain view wrapped
        // by its own bind call and stays null when nothing was mapped there. The other slots are
        // cast directly, so a wrong view type fails here with ClassCastException.
        super(bindingComponent, root, 2
            , bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.ItemMyBenefitDashboardActivatedBinding.bind((View) bindings[2]) : null
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[3]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tags from the two tagged views now that their slots are filled.
        this.mboundView0.setTag(null);
        this.offersContainer.setTag(null);
        // Makes this binding the container of each child, so a rebind request from a child is
        // forwarded here rather than scheduled on its own.
        setContainedBinding(emptyState);
        setContainedBinding(loadingErrorState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the same lock its writers hold. The children are
        // asked next, so pending work in either child also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation, while 0x1 and 0x2 belong to emptyState and
            // loadingErrorState. The assignment replaces any child bits already set;
            // executeBindings clears the whole mask either way. The children are invalidated
            // before requestRebind so the scheduled pass finds them dirty too.
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        loadingErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is emptyState and 1 is loadingErrorState. Any other id is ignored and
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
            case 1 :
                return onChangeLoadingErrorState((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding EmptyState, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A single-property change
        // returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingErrorState(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored: every id is reported as accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change arriving during their
            // rebind sets a fresh bit instead of being wiped. The children then run in a fixed
            // order: empty state first, then loading-error state.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(loadingErrorState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
