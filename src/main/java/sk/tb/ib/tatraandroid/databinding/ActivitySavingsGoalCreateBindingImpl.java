/*
 * Builds the binding for a savings-goal creation screen. A static table sends the view ids and one
 * included toolbar layout to slots of a 16-entry array, and the constructor passes those slots to
 * the parent class as typed views. Only the toolbar is observed: a whole-object change from it
 * sets bit 0x1 in the dirty mask. executeBindings clears the mask and then rebinds the toolbar.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each handle this binding first and then
 * pass the same call to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySavingsGoalCreateBindingImpl extends ActivitySavingsGoalCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: slot 0 is the root layout, slot 1 the included toolbar, and slots 2 to 15
        // the views listed in sViewsWithIds below. mapBindings in the constructor is given the
        // same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include belongs to the view at slot 0 and is stored at slot 1. The last array holds
        // its layout id, which is the same id the other screens here use for their toolbar
        // include.
        sIncludes.setIncludes(
            0
            , new String[] {NativeReporter.get(8770)}
            , new int[] {1}
            , new int[] {2131559239});
        // Each entry pairs a view id with the slot mapBindings stores that view in. The
        // constructor's casts depend on these slot numbers, so moving an entry means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363334, 2);
        sViewsWithIds.put(2131363349, 3);
        sViewsWithIds.put(2131363345, 4);
        sViewsWithIds.put(2131363348, 5);
        sViewsWithIds.put(2131363344, 6);
        sViewsWithIds.put(2131363335, 7);
        sViewsWithIds.put(2131363332, 8);
        sViewsWithIds.put(2131363330, 9);
        sViewsWithIds.put(2131363331, 10);
        sViewsWithIds.put(2131363333, 11);
        sViewsWithIds.put(2131363328, 12);
        sViewsWithIds.put(2131363329, 13);
        sViewsWithIds.put(2131362398, 14);
        sViewsWithIds.put(2131363350, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySavingsGoalCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySavingsGoalCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[2]
            , (android.view.View) bindings[7]
            , (sk.tb.ib.tatraandroid.view.TatraDateView) bindings[6]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[4]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            );
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, without which nothing is bound until a change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit is replaced by the
                // invalidate-all bit 0x2. The toolbar is invalidated separately on the next line.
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
        // A clean mask here is not enough to report no work, because pending bindings inside the
        // toolbar also count.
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
        // Only a whole-object change marks the toolbar dirty; any other field id returns false and
        // leaves the mask as it was. For example, a mask of 0 becomes 0x1.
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
            // The mask is cleared before the toolbar rebinds, so a change reported during that
            // rebind sets a new bit instead of being wiped out.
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
