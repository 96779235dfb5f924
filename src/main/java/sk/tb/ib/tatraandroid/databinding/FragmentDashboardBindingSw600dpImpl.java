/*
 * Binds the two-column variant of the dashboard layout, where slot 1 is the left column and hosts
 * both included layouts, and the right column is a separate view. A six-slot array from
 * mapBindings supplies the views, and the constructor casts each slot into the parent's fields.
 * Change tracking matches the single-container variant: 0x1 marks topProcess, 0x2 marks
 * secureRequests and 0x4 marks a full invalidation. executeBindings clears all of them and then
 * runs both nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.BR;

import strings.E;

public class FragmentDashboardBindingSw600dpImpl extends FragmentDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Six slots, one fewer than the other variant, because the includes sit directly in slot
        // 1, which also becomes leftColumn.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[] { E.a(50530), E.a(50531) }, new int[] { 2, 3 }, new int[] { 2131559327, 2131559324 });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362789, 4);
        viewIdMap.put(2131362418, 5);
    }

    private long dirtyFlags = -1;

    public FragmentDashboardBindingSw600dpImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private FragmentDashboardBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout gets null because this variant maps no view to it; rightColumn comes from
        // slot 4, which viewIdMap resolves.
        super(bindingComponent, root, 2
              , (sk.tb.ib.tatraandroid.home.widget.CampaignsView) bindings[5]
              , null
              , (LinearLayout) bindings[1]
              , (LinearLayout) bindings[4]
              , (androidx.core.widget.NestedScrollView) bindings[0]
              , (sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) bindings[3]
              , (sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) bindings[2]
            );
        // Clears the tags on the two views taken from fixed slots, so they no longer carry the
        // markers mapBindings used to find them.
        this.leftColumn.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(secureRequests);
        setContainedBinding(topProcess);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any child bits with 0x4; for example, a pending 0x3 becomes 0x4, which
                // is still nonzero, so a rebind still follows.
                dirtyFlags = 0x4L;
        }
        topProcess.invalidateAll();
        secureRequests.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; only when they are zero do the nested
        // bindings decide the answer.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topProcess.hasPendingBindings()) {
            return true;
        }
        if (secureRequests.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings receive the same owner, so they observe data under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topProcess.setLifecycleOwner(lifecycleOwner);
        secureRequests.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopProcess((sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) object, fieldId);
            case 1 :
                return onChangeSecureRequests((sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 marks a change of the whole contained binding.
    private boolean onChangeTopProcess(sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding TopProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecureRequests(sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding SecureRequests, int fieldId) {
        // Only a whole-binding change of secureRequests marks it dirty; any other field id returns
        // false and leaves dirtyFlags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(topProcess);
        executeBindingsOn(secureRequests);
    }
}
