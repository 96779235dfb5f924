/*
 * Binds a card-detail benefits tab whose LinearLayout root includes a new-card benefits layout at
 * slot 2 and holds a banner view found by ID at slot 1. The banner is wrapped with
 * BenefitsBannerViewBinding.bind and then left alone. The new-card benefits binding is contained,
 * observed as local field 0, and invalidated and rebound along with this one. One long of dirty
 * flags, locked on this, records a whole-object change of that child (0x1) or a full invalidation
 * (0x2).
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

public class FragmentCardsDetailTabBenefitsBannerBindingImpl extends FragmentCardsDetailTabBenefitsBannerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 includes one layout, stored in slot 2 with the given layout resource;
        // its tag name comes from strings.NativeReporter.
        includedLayouts.setIncludes(0, new String[] {strings.NativeReporter.getString(16051)}, new int[] {2}, new int[] {2131558609});
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(2131362242, 1);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentCardsDetailTabBenefitsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three slots: the root, the banner view and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }
    private FragmentCardsDetailTabBenefitsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // If mapBindings leaves slot 1 empty, bannerView is null rather than a binding over no
        // view.
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding.bind((android.view.View) bindings[1]) : null
            , (sk.tb.ib.tatraandroid.databinding.CardDetailNewCardBenefitsBinding) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(newCardBenefits);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so hasPendingBindings stays true until it has rebound.
        newCardBenefits.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newCardBenefits.hasPendingBindings()) {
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
                return onChangeNewCardBenefits((sk.tb.ib.tatraandroid.databinding.CardDetailNewCardBenefitsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCardBenefits(sk.tb.ib.tatraandroid.databinding.CardDetailNewCardBenefitsBinding NewCardBenefits, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; other field ids return false with the flags
        // unchanged.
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
        newCardBenefits.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the new-card benefits child is rebound; bannerView is not part of this pass.
        ViewDataBinding.executeBindingsOn(newCardBenefits);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCardBenefits
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
