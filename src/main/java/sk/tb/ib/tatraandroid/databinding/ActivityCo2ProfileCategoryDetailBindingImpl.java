/*
 * Binds the category detail screen's view tree to its abstract binding and tracks two included
 * child bindings, the toolbar and the transaction list. mapBindings fills a six-slot array from
 * the static include table and id map, and the private constructor casts the slots into fields and
 * registers both children. Dirty bits in one long, guarded by synchronizing on this, are set by
 * invalidateAll and the two change handlers and cleared in executeBindings, which then runs
 * pending work on the toolbar first and the list second.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityCo2ProfileCategoryDetailBindingImpl extends ActivityCo2ProfileCategoryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ActivityCo2ProfileCategoryDetailBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdIndexes));
    }

    private ActivityCo2ProfileCategoryDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root, 1 a container, 3 and 4 the toolbar and list includes, and 2 and 5
        // views found by id; the header is bound only when slot 2 is non-null.
        super(component, view, 2, (PartToolbarActivityBinding) bindings[3], bindings[2] != null ? ViewCo2ProfileHeaderBinding.bind((View) bindings[2]) : null, (ViewCo2ProfileTransactionListBinding) bindings[4], (SwipeRefreshLayout) bindings[5]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.transactionListBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) marks a full rebind; bit 0 is for the list and bit 1 for the
            // toolbar.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.transactionListBinding.invalidateAll();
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
        if (this.transactionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object data) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        // Local field 0 is the transaction list and 1 the toolbar, the reverse of the order in
        // which they are passed to the parent; any other index returns false.
        if (index != 0) {
            if (index != 1) {
                return false;
            }
            return onToolbarChanged((PartToolbarActivityBinding) data, fieldId);
        }
        return onTransactionListChanged((ViewCo2ProfileTransactionListBinding) data, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.transactionListBinding.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared before the children run, so a change during their execution leaves a
        // fresh bit set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.transactionListBinding);
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding PartToolbarActivityBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A toolbar replaced as a whole (BR._all) sets bit 1 (value 2); other field ids
                // are ignored.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTransactionListChanged(ViewCo2ProfileTransactionListBinding ViewCo2ProfileTransactionListBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A whole-object change of the list sets bit 0 (value 1).
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Both includes hang off the root and the container: the toolbar, placed under slot 0,
        // lands in slot 3, and the list, placed under slot 1, lands in slot 4.
        includedLayouts.setIncludes(0, new String[]{NativeReporter.lookup(462)}, new int[]{3}, new int[]{2131559239});
        includedLayouts.setIncludes(1, new String[]{NativeReporter.lookup(463)}, new int[]{4}, new int[]{2131559319});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131363470, 2);
        viewIdIndexes.put(2131365250, 5);
    }
}
