/*
 * Binds the filter screen's view tree to its abstract binding and tracks the included toolbar
 * binding. mapBindings walks the view into an eleven-slot array using the static include table and
 * id map, and the private constructor casts each slot into the parent's fields and registers the
 * toolbar as a child. A long of dirty bits, guarded by synchronizing on this, is set by
 * invalidateAll and onToolbarChanged and cleared by executeBindings before it forwards execution
 * to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivityCreditCardMovementFilterBindingImpl extends ActivityCreditCardMovementFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ActivityCreditCardMovementFilterBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewIdIndexes));
    }

    private ActivityCreditCardMovementFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root, slot 1 the toolbar include and slots 2 to 10 views found by id; for
        // example, the checkbox comes from slot 3 and the two buttons from slots 9 and 10.
        super(component, view, 1, (PartToolbarActivityBinding) bindings[1], (LinearLayout) bindings[2], (LabelEditText) bindings[6], (LabelEditText) bindings[7], (LinearLayout) bindings[4], (ValueSelectorView) bindings[5], (AppCompatButton) bindings[9], (AppCompatButton) bindings[10], (CheckBox) bindings[3], (ValueSelectorView) bindings[8]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind and bit 0 a toolbar change.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of its own bits is set or the toolbar still has bindings to
        // run.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object data) {
        // No variable is stored; any id is accepted and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        // The toolbar is local field 0, the only one handled.
        if (index != 0) {
            return false;
        }
        return onToolbarChanged((PartToolbarActivityBinding) data, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar executes, so a change during that run sets a new bit.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding PartToolbarActivityBinding, int fieldId) {
        // Only a whole-object toolbar change (BR._all) sets bit 0.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar include sits under the root and fills slot 1.
        includedLayouts.setIncludes(0, new String[]{NativeReporter.lookup(47838)}, new int[]{1}, new int[]{2131559239});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131362522, 2);
        viewIdIndexes.put(2131363247, 3);
        viewIdIndexes.put(2131363239, 4);
        viewIdIndexes.put(2131363241, 5);
        viewIdIndexes.put(2131363237, 6);
        viewIdIndexes.put(2131363238, 7);
        viewIdIndexes.put(2131363248, 8);
        viewIdIndexes.put(2131363242, 9);
        viewIdIndexes.put(2131363246, 10);
    }
}
