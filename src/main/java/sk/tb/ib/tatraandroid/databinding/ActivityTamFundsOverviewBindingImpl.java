/*
 * Maps the funds-overview layout into the fields of its abstract parent and keeps the two included
 * child bindings in step with it. The static block records where each include sits and which slot
 * each identified view takes. The constructors use that to fill a twelve-slot array and distribute
 * it. Invalidation, lifecycle owner and execution all pass down to the toolbar and loading-error
 * children, tracked by a dirty-flag word under the instance lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamFundsOverviewBindingImpl extends ActivityTamFundsOverviewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The toolbar include is registered under parent slot 0, the root LinearLayout, and fills
        // slot 2. The loading-error include is registered under slot 1, the FrameLayout kept in
        // mboundView1, and fills slot 3.
        includedLayouts.setIncludes(
            0, new String[] {NativeReporter.a(24449)},
            new int[] {2},
            new int[] {2131559239});
        includedLayouts.setIncludes(
            1, new String[] {NativeReporter.a(24450)},
            new int[] {3},
            new int[] {2131559234});
        // Slots 4 to 11 come from these ids. For example, id 2131365576 maps to slot 5, which the
        // constructor passes as the AmountCurrencyTextView argument.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131362693, 4);
        viewIdMap.put(2131365576, 5);
        viewIdMap.put(2131363307, 6);
        viewIdMap.put(2131365567, 7);
        viewIdMap.put(2131365568, 8);
        viewIdMap.put(2131365569, 9);
        viewIdMap.put(2131363314, 10);
        viewIdMap.put(2131365616, 11);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public ActivityTamFundsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private ActivityTamFundsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each cast index is taken from viewIdMap or
        // includedLayouts. For example, the RecyclerListViewVB comes from slot 10.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (sk.tb.ib.tatraandroid.view.graph.TatraPieChartView) bindings[6]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[10]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.tamLayoutError);
        setRootTag(root);
        // Must follow both setContainedBinding calls and all field assignments, because
        // invalidateAll calls into toolbar and tamLayoutError.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stops at the first dirty level: own flags read under the lock, then the toolbar, then
        // the error part.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tamLayoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, discarding pending 0x1 or 0x2 bits. The children are
                // invalidated directly, then one rebind is requested.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        tamLayoutError.invalidateAll();
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 handles the loading-error child and id 1 the toolbar, matching flag bits 0x1 and
        // 0x2. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTamLayoutError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTamLayoutError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding TamLayoutError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Example: the toolbar reports BR._all, so 0x2 is ORed in and a word of 0x4 becomes 0x6.
        // hasPendingBindings then returns true until executeBindings clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        tamLayoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change they report meanwhile stays pending
            // for a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tamLayoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tamLayoutError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
