/*
 * Fills a 4-slot array from the view tree and binds the list view and the account-selector view
 * directly. The screen has no includes, variables or watched fields, so its only state is a
 * one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentAccountMovementsPendingBindingImpl extends FragmentAccountMovementsPendingBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1L;

    /**
     * Slot 0, the root layout, whose binding tag is cleared in the constructor.
     */
    private final LinearLayout linearLayout;

    private final FrameLayout frameLayout;

    static {
        VIEW_ID_MAP.put(2131364523, 2);
        VIEW_ID_MAP.put(2131364436, 3);
    }

    public FragmentAccountMovementsPendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAccountMovementsPendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are plain views located by id; each is wrapped with its own bind call, or
        // null when absent, and neither is registered as contained, so invalidateAll and
        // executeBindings leave both alone.
        super(bindingComponent, root, 0,
                bindings[3] != null ? PartListBinding.bind((View) bindings[3]) : null,
                bindings[2] != null ? IncludeAccountSelectorBinding.bind((View) bindings[2]) : null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // With a local field count of 0 nothing is watched, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
