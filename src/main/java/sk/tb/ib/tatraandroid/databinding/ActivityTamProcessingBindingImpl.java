/*
 * Builds the activity_tam_processing binding from a 5-slot map and observes one local field, the
 * toolbar binding. A BR._all change from the toolbar sets bit 1 of mDirtyFlags, and invalidateAll
 * sets the flags to 2. executeBindings clears them and runs the toolbar's pending bindings, as no
 * value of this layout is bound here.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class ActivityTamProcessingBindingImpl extends ActivityTamProcessingBinding {
    private static final ViewDataBinding.IncludedLayouts USB_DEVICE_FILTER;

    private static final SparseIntArray ACTION;

    static {
        // 5 = root + toolbar include + 3 ACTION entries (slots 2 to 4); the same count is passed
        // to mapBindings.
        USB_DEVICE_FILTER = new ViewDataBinding.IncludedLayouts(5);
        USB_DEVICE_FILTER.setIncludes(0, new String[] {NativeReporter.get(69838)}, new int[] {1}, new int[] {R.layout.part_toolbar_activity});
        ACTION = new SparseIntArray();
        ACTION.put(2131365414, 2);
        ACTION.put(2131365415, 3);
        ACTION.put(2131365413, 4);
    }

    // bit 1: toolbar changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityTamProcessingBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, USB_DEVICE_FILTER, ACTION));
    }

    private ActivityTamProcessingBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root, Object[] bindings) {
        // Count 1 reserves the observer slot that onFieldChange sees as localFieldId 0.
        super(dataBindingComponent, root, 1, (PartToolbarActivityBinding) bindings[1], (TextView) bindings[4]
            , (ProgressBar) bindings[2], (TextView) bindings[3]);

        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 only for a BR._all change and returns true to request a rebind; other field ids
     * return false.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbarActivityBinding,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * True if any flag is set or the toolbar itself has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 2, dropping a pending bit 1, since the full pass it schedules also
     * rebinds the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only localFieldId 0 exists, matching the count of 1 passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);

            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Flags are cleared before the toolbar runs, so a change it reports meanwhile marks this
     * binding dirty again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
