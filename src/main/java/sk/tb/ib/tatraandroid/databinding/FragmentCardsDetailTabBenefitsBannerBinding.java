/*
 * Abstract binding base holding two child bindings, a benefits banner and new-card benefits, set
 * once by a subclass through the protected constructor; it has no static bind or inflate helpers.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardsDetailTabBenefitsBannerBinding extends ViewDataBinding {
    public final sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding bannerView;
    public final sk.tb.ib.tatraandroid.databinding.CardDetailNewCardBenefitsBinding newCardBenefits;

    protected FragmentCardsDetailTabBenefitsBannerBinding(Object _bindingComponent, android.view.View __indentView, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding bannerView
        , sk.tb.ib.tatraandroid.databinding.CardDetailNewCardBenefitsBinding newCardBenefits
    ) {
        super(_bindingComponent, __indentView, _localFieldCount);
        this.bannerView = bannerView;
        this.newCardBenefits = newCardBenefits;
    }
}
