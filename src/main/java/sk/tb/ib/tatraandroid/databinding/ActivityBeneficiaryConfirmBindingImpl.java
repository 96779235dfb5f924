/*
 * Binds the confirmation layout by mapping its inflated tree into a six-slot array and casting the
 * slots into the base class fields. Slot 0 is the root, slot 1 is the included toolbar binding,
 * and slots 2 to 5 are views found by id. With no variables or expressions, dirtyFlags only tracks
 * the toolbar's change bit 0x1 and the full-refresh bit 0x2. executeBindings clears them and then
 * runs the toolbar's pending bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.NativeReporter;

@SuppressLint("RestrictedApi")
public class ActivityBeneficiaryConfirmBindingImpl extends ActivityBeneficiaryConfirmBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 to 5, matching the count given to mapBindings; the toolbar include sits
        // under the root and lands in slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.get(52270)},
            new int[] {1},
            new int[] {2131559239});
        // Four ids fill slots 2 to 5; the constructor reads each of them directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362227, 2);
        sViewsWithIds.put(2131362225, 3);
        sViewsWithIds.put(2131362226, 4);
        sViewsWithIds.put(2131362228, 5);
    }

    public ActivityBeneficiaryConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBeneficiaryConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the toolbar. Order follows the base constructor: labelText is
        // slot 3, copyValueView slot 4, descriptionText slot 2 and confirmButton slot 5.
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (TextView) bindings[3]
            , (CopyTextView) bindings[4]
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[5]
            );
        // The toolbar is registered as contained so its rebinding runs through this binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag was needed only by mapBindings and is cleared once slot 0 is read.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must follow every assignment, because it touches the toolbar and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist: every id returns true and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar receives the same owner so its observers share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _bindingKaObject, int _bindingKaField) {
        // Only local id 0, the toolbar, is handled; any other id returns false.
        switch(localFieldId) {
            case 0: {
                return onChangeToolbar((PartToolbarActivityBinding) _bindingKaObject, _bindingKaField);
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, requesting a rebind; any other id changes nothing.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; the toolbar is asked only when dirtyFlags is
        // 0.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any toolbar bit with the full-refresh bit, so 0x1 becomes 0x2.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change arriving during that run is kept as a
            // new bit.
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    private final ConstraintLayout rootLayout;
}
