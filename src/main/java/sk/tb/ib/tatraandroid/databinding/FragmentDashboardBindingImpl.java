/*
 * Binds the single-container dashboard layout. The static block records which slot holds the
 * included layouts and which view ids map to which slots. mapBindings fills a seven-slot array
 * from the inflated tree, and the constructor hands those slots to the parent's fields. After
 * that, dirtyFlags tracks pending work, with bit 0x1 for topProcess, 0x2 for secureRequests and
 * 0x4 for a full invalidation. Child change callbacks and invalidateAll set these bits and request
 * a rebind. executeBindings clears them and runs both nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.BR;

import strings.E;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Seven slots: slot 0 is the scroll view, slot 1 is the container of the two includes,
        // slots 2 and 3 are the included bindings, and slots 4 to 6 are views found through
        // viewIdMap.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] { E.a(12400), E.a(12401) }, new int[] { 2, 3 }, new int[] { 2131559327, 2131559324 });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362666, 4);
        viewIdMap.put(2131362418, 5);
        viewIdMap.put(2131362788, 6);
    }

    /**
     * Starting at -1, with every bit set, the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows the value to 0x4.
     */
    private long dirtyFlags = -1;
    private final LinearLayout mainContent;

    public FragmentDashboardBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rightColumn gets null because this layout fills no slot for it, and the 2 is the number
        // of nested bindings observed for changes.
        super(bindingComponent, root, 2
              , (sk.tb.ib.tatraandroid.home.widget.CampaignsView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (LinearLayout) bindings[6]
              , null
              , (androidx.core.widget.NestedScrollView) bindings[0]
              , (sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) bindings[3]
              , (sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) bindings[2]
            );
        // Clears the tag that mapBindings read to find this view, now that it is held in a field.
        this.scrollView.setTag(null);
        this.mainContent = (LinearLayout) bindings[1];
        this.mainContent.setTag(null);
        // Registering both nested bindings lets their changes reach onFieldChange, which sets this
        // binding's dirty bits.
        setContainedBinding(secureRequests);
        setContainedBinding(topProcess);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any child bits already set are dropped; 0x4 alone still
        // keeps hasPendingBindings true until the next executeBindings.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        topProcess.invalidateAll();
        secureRequests.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Flags are cleared before the children run, so a child change that arrives during the
        // pass sets its bit again and is not lost; for example, topProcess reporting BR._all
        // leaves dirtyFlags at 0x1.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(topProcess);
        executeBindingsOn(secureRequests);
    }
}
