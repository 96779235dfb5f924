/*
 * Binds the savings-goal edit screen. Its included toolbar and sixteen id-bearing views go to an
 * 18-slot array, which the constructor casts into the parent's typed fields. The toolbar is the
 * single observed local field, with dirty bit 0x1; bit 0x2 means full invalidation. Every rebind,
 * pending check and lifecycle change handles this binding's own mask first and then reaches the
 * toolbar, and executeBindings clears the mask before rebinding the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySavingsGoalEditBindingImpl extends ActivitySavingsGoalEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root ConstraintLayout, 1 the toolbar include, and 2 to 17 the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include hangs off the root at slot 0 and fills slot 1; its layout id matches the
        // toolbar include of the other screens here.
        sIncludes.setIncludes(
            0
            , new String[] {NativeReporter.get(71542)}
            , new int[] {1}
            , new int[] {2131559239});
        // Each id goes to a fixed slot that the constructor casts. For example, the id sent to
        // slot 16 comes back as contentFrame and the one sent to slot 7 as bottomDivider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363359, 2);
        sViewsWithIds.put(2131363363, 3);
        sViewsWithIds.put(2131363361, 4);
        sViewsWithIds.put(2131363362, 5);
        sViewsWithIds.put(2131363360, 6);
        sViewsWithIds.put(2131365036, 7);
        sViewsWithIds.put(2131363351, 8);
        sViewsWithIds.put(2131363352, 9);
        sViewsWithIds.put(2131363357, 10);
        sViewsWithIds.put(2131363355, 11);
        sViewsWithIds.put(2131363356, 12);
        sViewsWithIds.put(2131363358, 13);
        sViewsWithIds.put(2131363353, 14);
        sViewsWithIds.put(2131363354, 15);
        sViewsWithIds.put(2131362398, 16);
        sViewsWithIds.put(2131363364, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySavingsGoalEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must equal the highest slot used plus one, or mapBindings has nowhere to
        // put slot 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySavingsGoalEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. Slot 16 is passed second and
        // slot 2 eleventh, so a change on either side has to be mirrored in this list.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[2]
            , (sk.tb.ib.tatraandroid.view.TatraDateView) bindings[6]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[4]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.view.View) bindings[7]
            );
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // here.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tag from the root once mapping is done, leaving room for setRootTag
        // to attach this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2 and drops a pending toolbar bit 0x1,
                // because the toolbar is fully invalidated on the next line anyway.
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
        // Reports work still waiting in the toolbar even when this binding's own mask is clean.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so any lifecycle-aware data it holds follows
        // this screen.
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
                // localFieldId 0 is the toolbar, the only observed field here; any other id falls
                // through to false.
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        // Any field id other than the whole-object one is ignored. A whole-object change turns a
        // mask of 0 into 0x1.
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
            // Resets the mask under the lock before the toolbar rebinds, so a change that arrives
            // during the rebind is kept as a new bit.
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
