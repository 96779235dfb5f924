/*
 * Binds the transaction list screen's view tree to its abstract binding and keeps two included
 * child bindings, the toolbar and the list, in step with it. mapBindings fills a four-slot array
 * from the static include table alone, with no id lookups, and the private constructor casts the
 * slots and registers both children. One long of dirty bits, guarded by synchronizing on this, is
 * set by invalidateAll and the change handlers and cleared by executeBindings before it runs the
 * toolbar and then the list.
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

public class ActivityCo2ProfileTransactionListBindingImpl extends ActivityCo2ProfileTransactionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ActivityCo2ProfileTransactionListBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdIndexes));
    }

    private ActivityCo2ProfileTransactionListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root, 1 the refresh container, and 2 and 3 the toolbar and list includes.
        super(component, view, 2, (PartToolbarActivityBinding) bindings[2], (ViewCo2ProfileTransactionListBinding) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.transactionListBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) is the full rebind; bit 0 tracks the list and bit 1 the toolbar.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.transactionListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then each child in turn.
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
        // Index 0 maps to the transaction list and 1 to the toolbar; any other index returns
        // false.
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
        // Bits are cleared before the children run, so a change during their execution stays
        // recorded.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.transactionListBinding);
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding PartToolbarActivityBinding, int fieldId) {
        // A whole toolbar change (BR._all) sets bit 1 (value 2); narrower field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTransactionListChanged(ViewCo2ProfileTransactionListBinding ViewCo2ProfileTransactionListBinding, int fieldId) {
        // A whole list change sets bit 0 (value 1).
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include under the root lands in slot 2, and the list include under the
        // refresh container lands in slot 3.
        includedLayouts.setIncludes(0, new String[]{NativeReporter.lookup(54042)}, new int[]{2}, new int[]{2131559239});
        includedLayouts.setIncludes(1, new String[]{NativeReporter.lookup(54043)}, new int[]{3}, new int[]{2131559319});
        // No id map is needed, because every slot is either the root, an include or an include's
        // parent.
        viewIdIndexes = null;
    }
}
