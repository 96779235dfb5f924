/*
 * Abstract binding base holding four child bindings for a credit-card benefits tab: a banner, a
 * benefit card widget, a doctor card and a travel card widget. A subclass sets them once through
 * the protected constructor; there are no static bind or inflate helpers here.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardsDetailTabCreditBenefitsBinding extends ViewDataBinding {
    public final sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding bannerView;
    public final sk.tb.ib.tatraandroid.databinding.MyBenefitCardWidgetBinding myBenefitCard;
    public final sk.tb.ib.tatraandroid.databinding.CardDetailMyDoctorBinding myDoctorCard;
    public final sk.tb.ib.tatraandroid.databinding.TravelCardWidgetBinding travelCard;

    protected FragmentCardsDetailTabCreditBenefitsBinding(Object _bindingComponent, android.view.View __indentView, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.BenefitsBannerViewBinding bannerView
        , sk.tb.ib.tatraandroid.databinding.MyBenefitCardWidgetBinding myBenefitCard
        , sk.tb.ib.tatraandroid.databinding.CardDetailMyDoctorBinding myDoctorCard
        , sk.tb.ib.tatraandroid.databinding.TravelCardWidgetBinding travelCard
    ) {
        // _localFieldCount sizes the superclass table of observed fields; the subclass passes 1,
        // for the doctor card only.
        super(_bindingComponent, __indentView, _localFieldCount);
        this.bannerView = bannerView;
        this.myBenefitCard = myBenefitCard;
        this.myDoctorCard = myDoctorCard;
        this.travelCard = travelCard;
    }
}
