/*
 * Binds the debit card movement filter screen. mapBindings fills a nine-slot array with the root
 * LinearLayout at 0, the toolbar include at 1 and id-matched views at 2 to 8, which the private
 * constructor passes to the superclass fields. With no expressions of its own, the binding only
 * tracks whether the contained toolbar binding changed, and it forwards invalidation, execution
 * and the lifecycle owner to it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivityDebitCardMovementFilterBindingImpl extends ActivityDebitCardMovementFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view, held here because the superclass declares no field for it.
     */
    private final LinearLayout mboundView0;

    public ActivityDebitCardMovementFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine covers slots 0 to 8, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDebitCardMovementFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar, matching case 0 in onFieldChange. The date fields come
        // from slots 2 and 3 and the two buttons from slots 7 and 8.
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (LabelEditText) bindings[4]
            , (LabelEditText) bindings[5]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[8]
            , (ValueSelectorView) bindings[6]
            , (DateFieldView) bindings[2]
            , (DateFieldView) bindings[3]
            );
        // Links the toolbar as a child so its rebind requests reach this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flags or the toolbar still hold work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x2; the toolbar bit 0x1 is set only by
                // onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar executes, so a change raised during that pass is kept as
            // a new bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(PartToolbarActivityBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 records a whole-object toolbar change; for example, after
                        // invalidateAll (0x2) the mask becomes 0x3 until executeBindings clears
                        // it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }
    static {
        sIncludes = new IncludedLayouts(9);
        // The toolbar include is a child of slot 0 and fills slot 1.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(32512)},
            new int[] {1},
            new int[] {R.layout.part_toolbar_activity});
        // The seven id-matched views fill slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364205, 2);
        sViewsWithIds.put(2131364206, 3);
        sViewsWithIds.put(2131363237, 4);
        sViewsWithIds.put(2131363238, 5);
        sViewsWithIds.put(2131363248, 6);
        sViewsWithIds.put(2131363242, 7);
        sViewsWithIds.put(2131363246, 8);
    }
}
