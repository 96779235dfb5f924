/*
 * Concrete binding whose only mapped view is the CampaignsView in slot 0. It binds no variables or
 * observables, so a rebind only clears the pending flags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.widget.CampaignsView;

public class ItemCampaignsViewBindingImpl extends ItemCampaignsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * At -1, hasPendingBindings stays true until the first executeBindings; invalidateAll then
     * narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public ItemCampaignsViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the bindings array holds only the CampaignsView that is passed
        // on to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private ItemCampaignsViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (CampaignsView) bindings[0]);


        // Clears the view's tag after mapping; setRootTag then records this binding on the root.
        campaignsView.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags under the lock is all a pass does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
