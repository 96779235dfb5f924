/*
 * Binds the credit-card benefits tab: a LinearLayout root at slot 0 includes a doctor-card layout
 * at slot 4, and three views found by ID at slots 1 to 3 are wrapped in their own bindings. Only
 * the doctor-card binding is contained, observed as local field 0, and invalidated and rebound
 * with this one. The three wrapped bindings are built once and not touched again. Dirty flags in
 * one long, locked on this, mark a whole-object change of the doctor card (0x1) or a full
 * invalidation (0x2).
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

public class FragmentCardsDetailTabCreditBenefitsBindingImpl extends FragmentCardsDetailTabCreditBenefitsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include goes into slot 4 with the given layout resource; its tag name is read from
        // strings.NativeReporter.
        includedLayouts.setIncludes(0, new String[] {strings.NativeReporter.getString(34907)}, new int[] {4}, new int[] {2131558608});
        viewIdToIndex = new android.util.SparseIntArray();
        // The entries map IDs to slots 1, 3 and 2; the put order does not matter, only the pairs.
        viewIdToIndex.put(2131362242, 1);
        viewIdToIndex.put(2131364240, 3);
        viewIdToIndex.put(2131364622, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentCardsDetailTabCreditBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private FragmentCardsDetailTabCreditBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each of slots 1 to 3 yields null when empty and otherwise a fresh binding over that
        // view; slot 2 feeds travelCard and slot 3 myBenefitCard.
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding.bind((android.view.View) bindings[1]) : null
            , (bindings[3] != null) ? sk.tb.ib.tatraandroid.databinding.MyBenefitCardWidgetBinding.bind((android.view.View) bindings[3]) : null
            , (sk.tb.ib.tatraandroid.databinding.CardDetailMyDoctorBinding) bindings[4]
            , (bindings[2] != null) ? sk.tb.ib.tatraandroid.databinding.TravelCardWidgetBinding.bind((android.view.View) bindings[2]) : null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(myDoctorCard);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The doctor card is invalidated too, so hasPendingBindings stays true until it has
        // rebound.
        myDoctorCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myDoctorCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyDoctor((sk.tb.ib.tatraandroid.databinding.CardDetailMyDoctorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyDoctor(sk.tb.ib.tatraandroid.databinding.CardDetailMyDoctorBinding MyDoctor, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the doctor card shares the lifecycle owner; the three wrapped bindings are not
        // given it here.
        myDoctorCard.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the doctor card rebinds, so a change flagged during that call
        // stays set for the next pass.
        ViewDataBinding.executeBindingsOn(myDoctorCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myDoctorCard
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
