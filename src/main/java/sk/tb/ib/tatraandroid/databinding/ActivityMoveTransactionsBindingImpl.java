/*
 * Concrete binding for the move-transactions layout. Static tables tell mapBindings which views
 * carry included layouts and which view ids go to which slot of a nine-entry array, and the
 * constructor casts those slots into the fields. The layout binds no expressions of its own, so
 * what remains is bookkeeping for the two included bindings, the toolbar and the empty state. A
 * dirty-flag word, guarded by synchronizing on this, records pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it and forwards the rebind to both children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public class ActivityMoveTransactionsBindingImpl extends ActivityMoveTransactionsBinding {

    // Included layouts
    private static final IncludedLayouts includedLayouts;

    static {
        // Nine slots: 0 and 1 are the two tagged layouts, 2 and 3 the included bindings, and 4 to
        // 8 the views mapped by id.
        includedLayouts = new IncludedLayouts(9);
        // The view in slot 0 includes one layout whose binding lands in slot 2; the include under
        // slot 1 lands in slot 3.
        includedLayouts.setIncludes(
            0,
            new String[]{NativeReporter.get(60051)},
            new int[]{2},
            new int[]{2131559239}
        );
        includedLayouts.setIncludes(
            1,
            new String[]{NativeReporter.get(60052)},
            new int[]{3},
            new int[]{2131559230}
        );
    }

    // Views map
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364940, 4);
        viewIdMap.put(2131365255, 5);
        viewIdMap.put(2131365497, 6);
        viewIdMap.put(2131362401, 7);
        viewIdMap.put(2131364158, 8);
    }

    private final PartToolbarActivityBinding toolbarBinding;

    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings. Bit 0 tracks the empty-state binding and bit 1 means rebind everything.
     */
    private long dirtyFlags = -1L;

    public ActivityMoveTransactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityMoveTransactionsBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // localFieldCount is 1 because only the empty-state binding is observed, and it is local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1,
            (FrameLayout) bindings[7],
            (PartEmptyNewBinding) bindings[3],
            (AppCompatButton) bindings[8],
            (SearchView) bindings[4],
            (TabLayout) bindings[5],
            (RecyclerListViewVB) bindings[6]);
        // Registers the included binding with this parent so that its rebind requests are routed
        // through this binding.
        setContainedBinding(emptyStateBinding);
        toolbarBinding = (PartToolbarActivityBinding) bindings[2];
        setContainedBinding(toolbarBinding);
        contentLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view is held in a
        // field.
        contentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock, after the binding's own flags; the first pending
        // source returns true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the bit just above the single field bit, that is 1 << 1 with one observed
            // field.
            dirtyFlags = 2L;
        }
        // Children are invalidated too, since executeBindings here only forwards to them.
        toolbarBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onEmptyStateBindingChanged((PartEmptyNewBinding) object, fieldId);
            default -> false;
        };
    }

    private boolean onEmptyStateBindingChanged(PartEmptyNewBinding emptyStateBinding, int fieldId) {
        return switch (fieldId) {
            case 0 -> {
                synchronized (this) {
                    // Sets bit 0 for the empty-state binding; any field id other than 0 returns
                    // false, so no rebind is scheduled.
                    dirtyFlags |= 1L;
                }
                yield true;
            }
            default -> false;
        };
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id counts as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both children so that observers in their layouts follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during their rebind
            // sets a bit again and is not lost.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
    }
}
