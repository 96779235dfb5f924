/*
 * Holds typed references to every view and included sub-layout of one card screen layout, so
 * callers reach widgets through fields instead of looking them up by id. The static inflate
 * methods inflate that fixed layout through ViewDataBinding.inflateInternal and, since the class
 * is abstract, return an instance of a concrete subclass. The protected constructor takes each
 * view as a positional argument and stores it once in a final field. Fields typed as other binding
 * classes wrap included layouts, which lets a subclass forward invalidation, lifecycle and
 * rebinding to them.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldavel.GoodPagerIndicator;
import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ViewPagerCustomDuration;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

/**
 * Every field is final and assigned once in the constructor, so a view that was not found when the
 * layout was mapped stays null for the life of the binding instead of being looked up later.
 */
public abstract class FragmentCardsLiteBinding extends ViewDataBinding {
    /**
     * Can be null: the subclass builds this binding only when the matching view exists, and does
     * not register it as a contained binding.
     */
    public final AddToGooglepayButtonBinding addToGooglepayButton;
    public final ViewPagerCustomDuration cardPager;
    public final LinearLayout contentLayout;
    public final ConstraintLayout constraintRoot;
    public final FrameLayout tabContainer;
    public final GoodPagerIndicator pageIndicator;
    public final Guideline guideline;
    public final TextView currencyText;
    public final TextView numberText;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final FrameLayout bottomFrame;
    /**
     * Included binding that the subclass registers as contained, so it is invalidated, given a
     * lifecycle owner and rebound together with this binding.
     */
    public final PartLoadingErrorFullscreenBinding fullscreenErrorBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final TatraProgressView progressView;
    /**
     * These five tab bindings and the two loading-error bindings are the seven children that the
     * subclass forwards every invalidation and rebind to.
     */
    public final FragmentCardsDetailTabBenefitsBannerBinding benefitsBannerBinding;
    public final FragmentCardsDetailTabCreditBenefitsBinding creditBenefitsBinding;
    public final FragmentCardsDetailTabCreditOverviewBinding creditOverviewBinding;
    public final FragmentCardsDetailTabDebitDetailsBinding debitDetailsBinding;
    public final FragmentCardsDetailTabOptionsBinding optionsBinding;
    public final LinearLayout actionsLayout;
    public final FrameLayout cardFrame;
    public final TextView subtitleText;
    public final TextView expiryText;
    public final TextView feeText;
    public final TextView limitText;
    public final TextView balanceText;
    public final View divider;
    public final AmountCurrencyTextView amountView;
    /**
     * Can be null for the same reason as addToGooglepayButton, and it is likewise not forwarded
     * invalidations or rebinds.
     */
    public final MyBenefitCardWidgetBinding benefitCardWidget;
    public final TabLayout primaryTabs;
    public final TabLayout secondaryTabs;
    public final PartLoadingErrorPartialBinding loadingErrorPartial;

    /**
     * Parameters are positional and their order differs from the field declaration order, so a
     * subclass must pass views in exactly this sequence; _localFieldCount reserves the observed
     * slots that the subclass's onFieldChange numbers from 0.
     */
    protected FragmentCardsLiteBinding(Object _bindingComponent, View _root, int _localFieldCount, AddToGooglepayButtonBinding addToGooglepayButton, LinearLayout contentLayout, ConstraintLayout constraintRoot, View divider, PartLoadingErrorPartialBinding loadingErrorPartial, TextView titleText, ViewPagerCustomDuration cardPager, TextView subtitleText, PartLoadingErrorFullscreenBinding fullscreenErrorBinding, TextView balanceText, FrameLayout cardFrame, AmountCurrencyTextView amountView, TextView currencyText, TatraProgressView progressView, TextView expiryText, TextView numberText, LinearLayout actionsLayout, TextView feeText, TextView limitText, Guideline guideline, GoodPagerIndicator pageIndicator, SwipeRefreshLayout refreshLayout, FragmentCardsDetailTabBenefitsBannerBinding benefitsBannerBinding, FragmentCardsDetailTabCreditBenefitsBinding creditBenefitsBinding, MyBenefitCardWidgetBinding benefitCardWidget, FragmentCardsDetailTabDebitDetailsBinding debitDetailsBinding, FrameLayout tabContainer, TabLayout primaryTabs, TabLayout secondaryTabs, FragmentCardsDetailTabOptionsBinding optionsBinding, FragmentCardsDetailTabCreditOverviewBinding creditOverviewBinding, FrameLayout bottomFrame, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToGooglepayButton = addToGooglepayButton;
        this.contentLayout = contentLayout;
        this.constraintRoot = constraintRoot;
        this.divider = divider;
        this.loadingErrorPartial = loadingErrorPartial;
        this.titleText = titleText;
        this.cardPager = cardPager;
        this.subtitleText = subtitleText;
        this.fullscreenErrorBinding = fullscreenErrorBinding;
        this.balanceText = balanceText;
        this.cardFrame = cardFrame;
        this.amountView = amountView;
        this.currencyText = currencyText;
        this.progressView = progressView;
        this.expiryText = expiryText;
        this.numberText = numberText;
        this.actionsLayout = actionsLayout;
        this.feeText = feeText;
        this.limitText = limitText;
        this.guideline = guideline;
        this.pageIndicator = pageIndicator;
        this.refreshLayout = refreshLayout;
        this.benefitsBannerBinding = benefitsBannerBinding;
        this.creditBenefitsBinding = creditBenefitsBinding;
        this.benefitCardWidget = benefitCardWidget;
        this.debitDetailsBinding = debitDetailsBinding;
        this.tabContainer = tabContainer;
        this.primaryTabs = primaryTabs;
        this.secondaryTabs = secondaryTabs;
        this.optionsBinding = optionsBinding;
        this.creditOverviewBinding = creditOverviewBinding;
        this.bottomFrame = bottomFrame;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
     * added to root, otherwise root only supplies layout parameters.
     */
    public static FragmentCardsLiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout id 2131558750 and passes component through, so a caller can supply
     * its own DataBindingComponent instead of the default.
     */
    public static FragmentCardsLiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558750, root, attachToRoot, component);
    }
}
