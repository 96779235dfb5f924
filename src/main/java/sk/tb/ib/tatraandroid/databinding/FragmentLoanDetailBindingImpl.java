/*
 * Maps the inflated detail view tree into 11 slots, fills the parent's fields from them and ties
 * one included error layout into its rebind cycle. The constructor runs mapBindings with the
 * static tables, links the include, tags the root and calls invalidateAll. dirtyFlags, guarded by
 * synchronized(this), is raised by invalidateAll and by whole-object changes of the include, read
 * by hasPendingBindings and zeroed by executeBindings. executeBindings then flushes only the
 * include.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.ContextMenu;

import strings.NativeReporter;

public class FragmentLoanDetailBindingImpl extends FragmentLoanDetailBinding {
    private static final SparseIntArray viewIds;
    /**
     * Sized to the 11 slots of the bindings array.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
    private final FrameLayout rootLayout;
    // bit 0: error include changed, bit 1: set by invalidateAll
    private long dirtyFlags = -1;

    static {
        // The include found under slot 0, the root frame, is bound into slot 1.
        includedLayouts.setIncludes(0, new String[]{NativeReporter.get(44356)}, new int[]{1}, new int[]{2131559234});
        // Slots 2 to 10 come from view ids through this map.
        viewIds = new SparseIntArray();
        viewIds.put(2131362700, 2);
        viewIds.put(2131363935, 3);
        viewIds.put(2131362564, 4);
        viewIds.put(2131363927, 5);
        viewIds.put(2131363930, 6);
        viewIds.put(2131363928, 7);
        viewIds.put(2131364731, 8);
        viewIds.put(2131362702, 9);
        viewIds.put(2131363926, 10);
    }

    public FragmentLoanDetailBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The slot array from mapBindings is passed straight on, since nothing may run before
        // this(...).
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIds));
    }

    private FragmentLoanDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes errorPartBinding; each slot-to-field pairing here must match viewIds
        // above.
        super(dataBindingComponent, view, 1, (ImageView) bindings[4], (LinearLayout) bindings[2], (ContextMenu) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[3], (PartLoadingErrorFullscreenBinding) bindings[1], (TextView) bindings[8]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorPartBinding);
        setRootTag(view);
        // Replaces the initial -1 with 2, invalidates the include and requests the first rebind.
        invalidateAll();
    }

    private boolean onErrorPartChange(PartLoadingErrorFullscreenBinding partLoadingErrorFullscreenBinding, int fieldId) {
        // Property-level changes are ignored; only BR._all sets bit 0.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits answer first; otherwise the include's pending state decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.errorPartBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 0 is dropped; executeBindings treats every bit the
            // same.
            this.dirtyFlags = 2;
        }
        this.errorPartBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error include, is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onErrorPartChange((PartLoadingErrorFullscreenBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include runs, so a change during its rebind sets a fresh bit.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.errorPartBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.errorPartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since executeBindings reads none.
        return true;
    }
}
