/*
 * Concrete binding that ties two nested bindings for included layouts to a LinearLayout root and
 * keeps them in step with itself. The constructor maps nine slots and passes views and nested
 * bindings to the base class. It then links each nested binding as a contained binding. dirtyFlags
 * uses 0x4 for this binding and 0x1 and 0x2 for changes reported from the nested bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on both
 * nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class DashboardLiteEmptyAccountsBindingImpl extends DashboardLiteEmptyAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 hold the included layouts, and 3 to 8 hold the
        // id-bearing views. setIncludes records that view 0 contains two includes, pairing each
        // string from NativeReporter with its slot and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {NativeReporter.get(16890), NativeReporter.get(16891)}
            , new int[] {1, 2}
            , new int[] {R.layout.view_dashboard_3d_secure_requests, R.layout.view_dashboard_top_process});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.messageText, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.campaigns_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardLiteEmptyAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DashboardLiteEmptyAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched local fields, matched by the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (sk.tb.ib.tatraandroid.home.widget.CampaignsView) bindings[8]
            , (sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) bindings[1]
            );
        // Links the nested binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.topProcessBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.requestsBinding);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are queried after the lock is released, so this lock is never held
        // while their own methods run.
        if (requestsBinding.hasPendingBindings()) {
            return true;
        }
        if (topProcessBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is this binding's own bit; the bits 0x1 and 0x2 stay clear because the nested
            // bindings are invalidated directly below.
            dirtyFlags = 0x4L;
        }
        requestsBinding.invalidateAll();
        topProcessBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, so field 0 must be requestsBinding and field 1
        // topProcessBinding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRequestsBinding((sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) object, fieldId);
            case 1 :
                return onChangeTopProcessBinding((sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestsBinding(sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding RequestsBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            // fieldId 0 sets bit 0x1, so flags of 0x4 after invalidateAll become
                            // 0x5. Returning true makes the base class request a rebind, while
                            // other field ids are ignored.
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTopProcessBinding(sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding TopProcessBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            // Same as above with bit 0x2, so changes from both nested bindings on
                            // top of invalidateAll give 0x7.
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the nested bindings follow the same lifecycle as this
        // binding.
        requestsBinding.setLifecycleOwner(lifecycleOwner);
        topProcessBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Flags are cleared before the nested bindings run, so a change reported during
                // their execution sets a fresh bit instead of being wiped.
                this.dirtyFlags = 0;

        }
        // executeBindingsOn runs each nested binding's pending work now, in the same pass as this
        // one.
        ViewDataBinding.executeBindingsOn(requestsBinding);
        ViewDataBinding.executeBindingsOn(topProcessBinding);
    }

}
