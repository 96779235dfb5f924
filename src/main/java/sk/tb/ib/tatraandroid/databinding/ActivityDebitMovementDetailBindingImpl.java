/*
 * Binds the debit movement detail screen. mapBindings fills a thirteen-slot array with the root
 * ConstraintLayout at 0, the toolbar include at 1 and eleven id-matched views at 2 to 12, and the
 * private constructor passes them to the superclass fields. The binding has no expressions, so its
 * two-bit dirty mask only tracks the contained toolbar binding and full invalidations, and each
 * lifecycle method forwards to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CarbonFootprintCardView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.NativeReporter;

public class ActivityDebitMovementDetailBindingImpl extends ActivityDebitMovementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, held here because the superclass declares no field for it.
     */
    private final ConstraintLayout mboundView0;

    public ActivityDebitMovementDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityDebitMovementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar. Slots do not follow parameter order: the action button is
        // slot 11, and the two FrameLayouts come from slots 12 and 10.
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (AmountCurrencyTextView) bindings[6]
            , (ContextMenu) bindings[7]
            , (CopyTextView) bindings[5]
            , (CarbonFootprintCardView) bindings[8]
            , (LinearLayout) bindings[2]
            , (AppCompatButton) bindings[11]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            );
        // Links the toolbar as a child so its rebind requests reach this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, leaving 0x2 set until it runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then the toolbar outside it.
            if (mDirtyFlags != 0) {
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
                // Assigns the invalidateAll bit 0x2 alone rather than ORing it in.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change raised during that pass is kept.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Only local field 0, the toolbar, exists; other ids return false.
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
                        // Marks a whole-object toolbar change; a full invalidation followed by
                        // this gives 0x2 | 0x1 = 0x3.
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
        // The toolbar shares this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }
    static {
        sIncludes = new IncludedLayouts(13);
        // The toolbar include sits under slot 0 and fills slot 1.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(43495)},
            new int[] { 1 },
            new int[] { R.layout.part_toolbar_activity});
        // Eleven id-matched views fill slots 2 to 12; for example, the id put with slot 6 becomes
        // amountView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364173, 2);
        sViewsWithIds.put(2131364167, 3);
        sViewsWithIds.put(2131364162, 4);
        sViewsWithIds.put(2131364169, 5);
        sViewsWithIds.put(2131362075, 6);
        sViewsWithIds.put(2131362702, 7);
        sViewsWithIds.put(2131364172, 8);
        sViewsWithIds.put(2131364168, 9);
        sViewsWithIds.put(2131364176, 10);
        sViewsWithIds.put(2131364174, 11);
        sViewsWithIds.put(2131364175, 12);
    }
}
