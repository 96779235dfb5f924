package sk.tb.mobapp.mybenefit.service;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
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

public interface MyBenefitService {

    /**
     * Service that activates the MyBenefit functionality in the mobile application.
     *
     * @param myBenefitActivateRequest request object with information about user's consent to proceed
     */
    @RequestMapping
    @ResponseBody
    void activate(@RequestBody MyBenefitActivateRequest myBenefitActivateRequest);

    /**
     * Service that deactivates the MyBenefit functionality in the mobile application.
     */
    @RequestMapping
    @ResponseBody
    void deactivate();

    /**
     * Get translated and formatted information for the MyBenefit activation dialog.
     *
     * @return translated and formatted information for main activation button
     */
    @RequestMapping
    @ResponseBody
    MyBenefitActivationTranslationsResponse getActivationTranslations();

    /**
     * Get translated and formatted information about how the application functions after activation of
     * the MyBenefit functionality.
     *
     * @return translated and formatted information about MyBenefit functionality
     */
    @RequestMapping
    @ResponseBody
    MyBenefitHowItWorksTranslationsResponse getHowItWorksTranslations();

    /**
     * Get translated and formatted information about the MyBenefit deactivation.
     *
     * @return translated and formatted information about the MyBenefit deactivation dialog
     */
    @RequestMapping
    @ResponseBody
    MyBenefitDeactivateTranslationsResponse getDeactivationTranslations();

    /**
     * Get offers for a dashboard virtual card
     *
     * @param offersRequest any needed information in the request
     *
     * @return information about a virtual card and lists of offers
     */
    @RequestMapping
    @ResponseBody
    MyBenefitDashboardResponse getDashboard(@Valid @RequestBody MyBenefitDashboardRequest offersRequest);

    /**
     * Get offers
     *
     * @param offersRequest all needed information in the request
     * @return information about offers
     */
    @RequestMapping
    @ResponseBody
    MyBenefitOffersResponse getOffers(@Valid @RequestBody MyBenefitOffersRequest offersRequest);

    /**
     * Search for offers.
     *
     * @param searchOffersRequest offer search request object
     * @return Filtered offers
     */
    @RequestMapping
    @ResponseBody
    MyBenefitOffersResponse searchOffers(@Valid @RequestBody MyBenefitSearchOffersRequest searchOffersRequest);


    /**
     * Get detail for the offer
     *
     * @param offerDetailRequest all needed information in the request
     *
     * @return detail for the offer
     */
    @RequestMapping
    @ResponseBody
    MyBenefitOfferDetailResponse getOfferDetail(@RequestBody MyBenefitOfferDetailRequest offerDetailRequest);

    /**
     * Activate the offer
     *
     * @param offerActivateRequest activation request
     */
    @RequestMapping
    @ResponseBody
    void activateOffer(@Valid @RequestBody MyBenefitOfferActivateRequest offerActivateRequest);

    /**
     * Checks whether the provided coupon can be redeemed by the user.
     * @param redemptionRequest request object
     * @return redemption result
     */
    @RequestMapping
    @ResponseBody
    MybenefitRedemptionResponse redemption(@RequestBody MybenefitRedemptionRequest redemptionRequest);

    /**
     * Mark MyBenefit offer as seen by the user
     *
     * @param markAsSeenRequest MyBenefitOfferMarkAsSeen request object
     */
    @RequestMapping
    @ResponseBody
    void markAsSeen(@Valid @RequestBody MyBenefitOfferMarkAsSeen markAsSeenRequest);

    /**
     * Confirm coupon usage
     *
     * @param request MybenefitUseCouponRequest request object
     */
    @RequestMapping
    @ResponseBody
    void confirmUsage(@RequestBody MybenefitUseCouponRequest request);

    /**
     * Hide selected MyBenefit offer
     *
     * @param myBenefitOfferHideRequest MyBenefitOfferHideRequest request object
     */
    @RequestMapping
    @ResponseBody
    void hideOffer(@RequestBody MyBenefitOfferHideRequest myBenefitOfferHideRequest);

    /**
     * Process a visit link code.
     *
     * @param myBenefitVisitLinkRequest MyBenefitVisitLinkRequest request object
     * @return MyBenefitVisitLinkResponse object
     */
    @RequestMapping
    @ResponseBody
    MyBenefitVisitLinkResponse visitLink(@Valid @RequestBody MyBenefitVisitLinkRequest myBenefitVisitLinkRequest);

    /**
     * Get all offer categories available to a user
     *
     * @param myBenefitCardTypeRequest user's virtual card type specifier
     * @return information about offer categories
     * @since MobApp 3.9
     */
    @Since("3.9")
    @RequestMapping
    @ResponseBody
    MyBenefitCategoriesListResponse getCategoriesBlue(@RequestBody MyBenefitCardTypeRequest myBenefitCardTypeRequest);
    
    /**
     * Get user's MyBenefit status
     *
     * @param myBenefitCardTypeRequest user's virtual card type specifier
     * @return Current MyBenefit status
     * @since MobApp 3.9
     */
    @Since("3.9")
    @RequestMapping
    @ResponseBody
    MyBenefitStatusResponse getStatusBlue(@RequestBody MyBenefitCardTypeRequest myBenefitCardTypeRequest);
    
    /**
     * Get user's MyBenefit savings
     *
     * @param myBenefitCardTypeRequest user's virtual card type specifier
     * @return Information about MyBenefit savings
     * @since MobApp 3.9
     */
    @Since("3.9")
    @RequestMapping
    @ResponseBody
    MyBenefitSavingsResponse getMyBenefitSavingsBlue(@RequestBody MyBenefitCardTypeRequest myBenefitCardTypeRequest);

}
