/*
 * Wires the card screen's inflated views into its abstract binding: two static tables map view ids
 * and include sites to slots of a 35-entry array, mapBindings fills that array from the root, and
 * the private constructor hands the slots to the base constructor in positional order. Seven
 * included bindings are registered as contained bindings, and a long bit mask guarded by the
 * object lock records which of them changed. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each fan out to those seven children. The binding stores no variables and
 * binds no values to its own views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldavel.GoodPagerIndicator;
import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ViewPagerCustomDuration;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

import strings.NativeReporter;

public class FragmentCardsLiteBindingImpl extends FragmentCardsLiteBinding  {

    /**
     * Describes include sites by slot: slot 0 hosts slot 13, slot 2 hosts slot 12, slot 3 hosts
     * slot 11, and slot 4 hosts slots 7 to 10; mapBindings uses this to place the child bindings
     * in those slots.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each listed view id to its slot in the bindings array; for example id 2131362036 lands
     * in slot 5, which the constructor wraps with AddToGooglepayButtonBinding.bind.
     */
    private static final SparseIntArray viewIdIndexes;
    static {
        // 35 is the array size and must equal the count passed to mapBindings in the public
        // constructor.
        includedLayouts = new IncludedLayouts(35);
        includedLayouts.setIncludes(0, new String[]{NativeReporter.get(26031)}, new int[]{13}, new int[]{2131559234});
        includedLayouts.setIncludes(2, new String[]{NativeReporter.get(26032)}, new int[]{12}, new int[]{2131559235});
        includedLayouts.setIncludes(3, new String[]{NativeReporter.get(26033)}, new int[]{11}, new int[]{2131558745});
        // The four includes inside slot 4 (bottomFrame) fill slots 7 to 10, which the constructor
        // casts to the options, credit overview, credit benefits and debit details bindings in
        // that order.
        includedLayouts.setIncludes(4, new String[] {NativeReporter.get(26036), NativeReporter.get(26037), NativeReporter.get(26034), NativeReporter.get(26035)},
            new int[] { 7, 8, 9, 10},
            new int[] { 2131558749, 2131558747, 2131558746, 2131558748});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131362036, 5);
        viewIdIndexes.put(2131365268, 6);
        viewIdIndexes.put(2131365249, 14);
        viewIdIndexes.put(2131362504, 15);
        viewIdIndexes.put(2131362467, 16);
        viewIdIndexes.put(2131364422, 17);
        viewIdIndexes.put(2131362417, 18);
        viewIdIndexes.put(2131363466, 19);
        viewIdIndexes.put(2131364115, 20);
        viewIdIndexes.put(2131363463, 21);
        viewIdIndexes.put(2131363460, 22);
        viewIdIndexes.put(2131363462, 23);
        viewIdIndexes.put(2131363467, 24);
        viewIdIndexes.put(2131363461, 25);
        viewIdIndexes.put(2131362845, 26);
        viewIdIndexes.put(2131363368, 27);
        viewIdIndexes.put(2131362485, 28);
        viewIdIndexes.put(2131362484, 29);
        viewIdIndexes.put(2131363464, 30);
        viewIdIndexes.put(2131363468, 31);
        viewIdIndexes.put(2131365274, 32);
        viewIdIndexes.put(2131365276, 33);
        viewIdIndexes.put(2131365275, 34);
    }
    // views
    private final FrameLayout frameTop;
    /**
     * frameBottom (slot 2, host of the partial loading-error include) and frameTop (slot 0, host
     * of the fullscreen error include) are held only here because the base class declares no field
     * for them.
     */
    private final FrameLayout frameBottom;

    /**
     * mapBindings walks the root view once and returns the 35 slots laid out by the two static
     * tables; the private constructor then consumes that array.
     */
    public FragmentCardsLiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewIdIndexes));
    }
    /**
     * Each cast must match the view type at its slot, or a ClassCastException is thrown; the local
     * field count 7 equals the seven contained bindings that onFieldChange handles as ids 0 to 6.
     */
    private FragmentCardsLiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are wrapped with bind only when non-null, so a missing view leaves
        // addToGooglepayButton or benefitCardWidget null; neither is registered below, so
        // invalidation and rebinding here never reach them.
        super(bindingComponent, root, 7
            , bindings[5] != null ? AddToGooglepayButtonBinding.bind((View) bindings[5]) : null
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[29]
            , (View) bindings[28]
            , (PartLoadingErrorPartialBinding) bindings[12]
            , (TextView) bindings[15]
            , (ViewPagerCustomDuration) bindings[16]
            , (TextView) bindings[26]
            , (PartLoadingErrorFullscreenBinding) bindings[13]
            , (TextView) bindings[27]
            , (FrameLayout) bindings[1]
            , (AmountCurrencyTextView) bindings[22]
            , (TextView) bindings[25]
            , (TatraProgressView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[31]
            , (Guideline) bindings[20]
            , (GoodPagerIndicator) bindings[17]
            , (SwipeRefreshLayout) bindings[14]
            , (FragmentCardsDetailTabBenefitsBannerBinding) bindings[11]
            , (FragmentCardsDetailTabCreditBenefitsBinding) bindings[9]
            , bindings[6] != null ? MyBenefitCardWidgetBinding.bind((View) bindings[6]) : null
            , (FragmentCardsDetailTabDebitDetailsBinding) bindings[10]
            , (FrameLayout) bindings[32]
            , (TabLayout) bindings[34]
            , (TabLayout) bindings[33]
            , (FragmentCardsDetailTabOptionsBinding) bindings[7]
            , (FragmentCardsDetailTabCreditOverviewBinding) bindings[8]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[3]
            );
        // Registering an include as contained routes its change reports to onFieldChange and its
        // rebind requests to this binding.
        setContainedBinding(this.loadingErrorPartial);
        setContainedBinding(this.fullscreenErrorBinding);
        // Clears the tag that mapBindings matched to find this view, so no binding marker is left
        // on it.
        this.cardFrame.setTag(null);
        this.frameTop = (FrameLayout) bindings[0];
        this.frameTop.setTag(null);
        this.frameBottom = (FrameLayout) bindings[2];
        this.frameBottom.setTag(null);
        setContainedBinding(this.benefitsBannerBinding);
        setContainedBinding(this.creditBenefitsBinding);
        setContainedBinding(this.debitDetailsBinding);
        setContainedBinding(this.optionsBinding);
        setContainedBinding(this.creditOverviewBinding);
        this.bottomFrame.setTag(null);
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Must run last because it touches every contained binding, and those fields are only set
        // once the super call and the registrations above have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit just above the seven child bits 0x1 to 0x40 and marks a
                // whole-binding invalidation; any non-zero mask makes hasPendingBindings return
                // true.
                dirtyFlags = 0x80L;
        }
        // Children are invalidated as well, because each contained include keeps its own dirty
        // state.
        optionsBinding.invalidateAll();
        creditOverviewBinding.invalidateAll();
        creditBenefitsBinding.invalidateAll();
        debitDetailsBinding.invalidateAll();
        benefitsBannerBinding.invalidateAll();
        loadingErrorPartial.invalidateAll();
        fullscreenErrorBinding.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the own mask under the lock first, then asks each child in turn; for example, a
        // zero mask with optionsBinding still dirty returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionsBinding.hasPendingBindings()) {
            return true;
        }
        if (creditOverviewBinding.hasPendingBindings()) {
            return true;
        }
        if (creditBenefitsBinding.hasPendingBindings()) {
            return true;
        }
        if (debitDetailsBinding.hasPendingBindings()) {
            return true;
        }
        if (benefitsBannerBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorPartial.hasPendingBindings()) {
            return true;
        }
        if (fullscreenErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which contained binding reported; returning true asks for a
        // rebind, and ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditOverview((FragmentCardsDetailTabCreditOverviewBinding) object, fieldId);
            case 1 :
                return onChangeCreditBenefits((FragmentCardsDetailTabCreditBenefitsBinding) object, fieldId);
            case 2 :
                return onChangeOptions((FragmentCardsDetailTabOptionsBinding) object, fieldId);
            case 3 :
                return onChangePartialLoading((PartLoadingErrorPartialBinding) object, fieldId);
            case 4 :
                return onChangeFullscreenError((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 5 :
                return onChangeBenefitsBanner((FragmentCardsDetailTabBenefitsBannerBinding) object, fieldId);
            case 6 :
                return onChangeDebitDetails((FragmentCardsDetailTabDebitDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each child owns bit 1 << localFieldId: credit overview 0x1, credit benefits 0x2, options
     * 0x4, partial loading 0x8, fullscreen error 0x10, benefits banner 0x20, debit details 0x40;
     * only a BR._all change sets the bit, and any specific field id returns false with the mask
     * unchanged.
     */
    private boolean onChangePartialLoading(PartLoadingErrorPartialBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits set by other children until executeBindings clears the whole
                    // mask.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreenError(PartLoadingErrorFullscreenBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBenefitsBanner(FragmentCardsDetailTabBenefitsBannerBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditBenefits(FragmentCardsDetailTabCreditBenefitsBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDebitDetails(FragmentCardsDetailTabDebitDetailsBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptions(FragmentCardsDetailTabOptionsBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditOverview(FragmentCardsDetailTabCreditOverviewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionsBinding.setLifecycleOwner(lifecycleOwner);
        creditOverviewBinding.setLifecycleOwner(lifecycleOwner);
        creditBenefitsBinding.setLifecycleOwner(lifecycleOwner);
        debitDetailsBinding.setLifecycleOwner(lifecycleOwner);
        benefitsBannerBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorPartial.setLifecycleOwner(lifecycleOwner);
        fullscreenErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable (int variableId, Object value) {
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the children run, so a change reported during this pass
            // sets a fresh bit that the next pass sees; the mask is never read here because there
            // are no own values to apply.
            dirtyFlags = 0L;
        }
        // Each child goes through executeBindingsOn in a fixed order: options, credit overview,
        // credit benefits, debit details, benefits banner, partial loading, fullscreen error.
        executeBindingsOn(this.optionsBinding);
        executeBindingsOn(this.creditOverviewBinding);
        executeBindingsOn(this.creditBenefitsBinding);
        executeBindingsOn(this.debitDetailsBinding);
        executeBindingsOn(this.benefitsBannerBinding);
        executeBindingsOn(this.loadingErrorPartial);
        executeBindingsOn(this.fullscreenErrorBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
