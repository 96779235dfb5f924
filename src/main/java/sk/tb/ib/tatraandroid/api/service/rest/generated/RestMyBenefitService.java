package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.mybenefit.service.MyBenefitService;
import sk.tb.mobapp.mybenefit.types.MyBenefitActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitCategoriesListResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitDeactivateTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitHowItWorksTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferHideRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferMarkAsSeen;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitSearchOffersRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitStatusResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkResponse;
import sk.tb.mobapp.mybenefit.types.MybenefitRedemptionRequest;
import sk.tb.mobapp.mybenefit.types.MybenefitRedemptionResponse;
import sk.tb.mobapp.mybenefit.types.MybenefitUseCouponRequest;

/**
 * {@link MyBenefitService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestMyBenefitService implements MyBenefitService {

    private final RestApiWrapper wrapper;

    public RestMyBenefitService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void activate(MyBenefitActivateRequest myBenefitActivateRequest) {
        wrapper.call(MyBenefitService.class, "activate", myBenefitActivateRequest, Void.class);
    }

    @Override
    public void activateOffer(MyBenefitOfferActivateRequest offerActivateRequest) {
        wrapper.call(MyBenefitService.class, "activateOffer", offerActivateRequest, Void.class);
    }

    @Override
    public void confirmUsage(MybenefitUseCouponRequest request) {
        wrapper.call(MyBenefitService.class, "confirmUsage", request, Void.class);
    }

    @Override
    public void deactivate() {
        wrapper.call(MyBenefitService.class, "deactivate", null, Void.class);
    }

    @Override
    public MyBenefitActivationTranslationsResponse getActivationTranslations() {
        return wrapper.call(MyBenefitService.class, "getActivationTranslations", null, MyBenefitActivationTranslationsResponse.class);
    }

    @Override
    public MyBenefitCategoriesListResponse getCategoriesBlue(MyBenefitCardTypeRequest myBenefitCardTypeRequest) {
        return wrapper.call(MyBenefitService.class, "getCategoriesBlue", myBenefitCardTypeRequest, MyBenefitCategoriesListResponse.class);
    }

    @Override
    public MyBenefitDashboardResponse getDashboard(MyBenefitDashboardRequest offersRequest) {
        return wrapper.call(MyBenefitService.class, "getDashboard", offersRequest, MyBenefitDashboardResponse.class);
    }

    @Override
    public MyBenefitDeactivateTranslationsResponse getDeactivationTranslations() {
        return wrapper.call(MyBenefitService.class, "getDeactivationTranslations", null, MyBenefitDeactivateTranslationsResponse.class);
    }

    @Override
    public MyBenefitHowItWorksTranslationsResponse getHowItWorksTranslations() {
        return wrapper.call(MyBenefitService.class, "getHowItWorksTranslations", null, MyBenefitHowItWorksTranslationsResponse.class);
    }

    @Override
    public MyBenefitSavingsResponse getMyBenefitSavingsBlue(MyBenefitCardTypeRequest myBenefitCardTypeRequest) {
        return wrapper.call(MyBenefitService.class, "getMyBenefitSavingsBlue", myBenefitCardTypeRequest, MyBenefitSavingsResponse.class);
    }

    @Override
    public MyBenefitOfferDetailResponse getOfferDetail(MyBenefitOfferDetailRequest offerDetailRequest) {
        return wrapper.call(MyBenefitService.class, "getOfferDetail", offerDetailRequest, MyBenefitOfferDetailResponse.class);
    }

    @Override
    public MyBenefitOffersResponse getOffers(MyBenefitOffersRequest offersRequest) {
        return wrapper.call(MyBenefitService.class, "getOffers", offersRequest, MyBenefitOffersResponse.class);
    }

    @Override
    public MyBenefitStatusResponse getStatusBlue(MyBenefitCardTypeRequest myBenefitCardTypeRequest) {
        return wrapper.call(MyBenefitService.class, "getStatusBlue", myBenefitCardTypeRequest, MyBenefitStatusResponse.class);
    }

    @Override
    public void hideOffer(MyBenefitOfferHideRequest myBenefitOfferHideRequest) {
        wrapper.call(MyBenefitService.class, "hideOffer", myBenefitOfferHideRequest, Void.class);
    }

    @Override
    public void markAsSeen(MyBenefitOfferMarkAsSeen markAsSeenRequest) {
        wrapper.call(MyBenefitService.class, "markAsSeen", markAsSeenRequest, Void.class);
    }

    @Override
    public MybenefitRedemptionResponse redemption(MybenefitRedemptionRequest redemptionRequest) {
        return wrapper.call(MyBenefitService.class, "redemption", redemptionRequest, MybenefitRedemptionResponse.class);
    }

    @Override
    public MyBenefitOffersResponse searchOffers(MyBenefitSearchOffersRequest searchOffersRequest) {
        return wrapper.call(MyBenefitService.class, "searchOffers", searchOffersRequest, MyBenefitOffersResponse.class);
    }

    @Override
    public MyBenefitVisitLinkResponse visitLink(MyBenefitVisitLinkRequest myBenefitVisitLinkRequest) {
        return wrapper.call(MyBenefitService.class, "visitLink", myBenefitVisitLinkRequest, MyBenefitVisitLinkResponse.class);
    }
}
