/*
 * Binds the abstract screen binding to a concrete view tree and keeps it in step with its included
 * toolbar binding. The public constructor has ViewDataBinding.mapBindings walk the view into an
 * eight-slot array using the static include table and id map, and the private one casts each slot
 * into the parent's fields. One long of dirty bits, guarded by synchronizing on this, is set by
 * invalidateAll and onToolbarChanged and cleared by executeBindings, which then forwards execution
 * to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public class ActivityClidSuccessBindingImpl extends ActivityClidSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ActivityClidSuccessBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewIdIndexes));
    }

    private ActivityClidSuccessBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root, slot 2 the toolbar include and slots 1 and 3 to 7 come from the id
        // map; slot 1 is wrapped with ViewSuccessBinding.bind only when it was found, otherwise
        // the field is null.
        super(component, view, 1, (PartToolbarActivityBinding) bindings[2], (LinearLayout) bindings[5], (AppCompatButton) bindings[7], bindings[1] != null ? ViewSuccessBinding.bind((View) bindings[1]) : null, (TatraFormattedTextView) bindings[4], (TatraFormattedTextView) bindings[3], (TatraDynamicContentView) bindings[6]);
        // Overwritten with 2 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1L;
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through here.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind; bit 0 is kept for toolbar changes.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Nothing is stored: every id and value is accepted and true is returned, so an unknown
        // variable goes unnoticed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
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
            // Clearing before the toolbar runs means a change arriving meanwhile sets a new bit
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding PartToolbarActivityBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; single-property changes return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{NativeReporter.lookup(71348)}, new int[]{2}, new int[]{2131559239});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131362616, 1);
        viewIdIndexes.put(2131362618, 3);
        viewIdIndexes.put(2131362617, 4);
        viewIdIndexes.put(2131362398, 5);
        viewIdIndexes.put(2131362976, 6);
        viewIdIndexes.put(2131362615, 7);
    }
}
