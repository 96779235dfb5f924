/*
 * Declares the typed handles for a data-binding detail layout. It has a toolbar include, a
 * loading/error include, a swipe-to-refresh wrapper around a nested scroll view, a header include,
 * an e-shop card include and five collapsible text sections. All fields are final and set once
 * through the protected constructor, in the parameter order shown there. inflate hands the layout
 * resource to the data-binding library with no parent and no attach.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.view.CollapsibleTextView;

public abstract class ActivityMyBenefitOfferDetailBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;

    public final CollapsibleTextView benefitText;

    public final LinearLayout contentLayout;

    public final CollapsibleTextView conditionText;

    public final CollapsibleTextView detailsText;

    public final ItemMyBenefitOfferDetailEshopCardBinding eshopCardBinding;

    public final ItemMyBenefitOfferDetailHeaderBinding headerBinding;

    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    public final CollapsibleTextView noteText;

    public final SwipeRefreshLayout refreshLayout;

    public final CollapsibleTextView summaryText;

    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * The parameter order differs from the field order. ActivityMyBenefitOfferDetailBindingImpl
     * passes entries from its slot array to match this order, so any reordering here must be
     * mirrored there.
     */
    protected ActivityMyBenefitOfferDetailBinding(Object bindingComponent, View root, int localFieldCount,
            CollapsibleTextView summaryText, PartToolbarActivityBinding toolbarBinding,
            CollapsibleTextView detailsText, LinearLayout contentLayout,
            ItemMyBenefitOfferDetailHeaderBinding headerBinding,
            ItemMyBenefitOfferDetailEshopCardBinding eshopCardBinding, CollapsibleTextView noteText,
            PartLoadingErrorFullscreenBinding loadingErrorBinding, NestedScrollView scrollView,
            CollapsibleTextView benefitText, CollapsibleTextView conditionText, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.summaryText = summaryText;
        this.toolbarBinding = toolbarBinding;
        this.detailsText = detailsText;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.eshopCardBinding = eshopCardBinding;
        this.noteText = noteText;
        this.loadingErrorBinding = loadingErrorBinding;
        this.scrollView = scrollView;
        this.benefitText = benefitText;
        this.conditionText = conditionText;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityMyBenefitOfferDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitOfferDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only if the library maps this layout resource to a subclass of this type.
        return (ActivityMyBenefitOfferDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558474, null, false, bindingComponent);
    }
}
