package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Supplier;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.mybenefit.types.HistoryItem;
import sk.tb.mobapp.mybenefit.types.MyBenefitActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardItem;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitMarkAsSeenOffer;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetail;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferHideRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferMarkAsSeen;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitSearchOffersRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitStatusResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkResponse;
import sk.tb.mobapp.mybenefit.types.MybenefitRedemptionRequest;
import sk.tb.mobapp.mybenefit.types.MybenefitRedemptionResponse;
import sk.tb.mobapp.mybenefit.types.MybenefitUseCouponRequest;
import sk.tb.mobapp.mybenefit.types.OfferType;
import sk.tb.mobapp.mybenefit.types.RedemptionText;

/**
 * The benefit program's activation, status and the client's own use of its offers (sk.tb.mobapp
 * MyBenefitService getActivationTranslations, activate, getStatusBlue, redemption, confirmUsage,
 * markAsSeen, hideOffer and visitLink):
 * <ul>
 * <li>the activation's texts are the data file's "myBenefitActivation"; activating needs the
 * client's consent and a client who is out of the program (deactivate takes it out again);</li>
 * <li>the status: whether the client is in, how many offers it sees, its savings in all;</li>
 * <li>a coupon or gift whose redemption is allowed is redeemed under a code of its own, valid
 * {@link #VALID_DAYS} days; confirming its use adds it to the offer's history and ends its
 * redemption;</li>
 * <li>a hidden offer leaves the dashboard and the lists (its detail still opens);</li>
 * <li>a visit of an offer's shop answers the shop's page on this stand-in ({@code shop}, open
 * without login); offers marked as seen must exist, and are dropped, as nothing reads them.</li>
 * </ul>
 */
class MyBenefitActivationEndpoints extends MyBenefitEndpoints {

    static final int VALID_DAYS = 30;

    private static class Data {
        MyBenefitActivationTranslationsResponse myBenefitActivation;
    }

    private final MyBenefitActivationTranslationsResponse translations;
    private final Supplier<String> baseUrl;
    private final Set<Long> hidden = new HashSet<>();
    private final Map<Long, String> redeemed = new HashMap<>();

    MyBenefitActivationEndpoints(Supplier<String> baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        translations = BankData.read(Data.class).myBenefitActivation;
    }

    public MyBenefitActivationTranslationsResponse getActivationTranslations() {
        return translations;
    }

    public synchronized void activate(@RequestBody MyBenefitActivateRequest request) {
        if (request == null || !request.isConfirmMyBenefit()) {
            throw ServerError.invalid("confirmMyBenefit", "Agree to the program's terms first");
        }
        if (program.activated) {
            throw new ServerError(409, "ACTIVE", "The benefit program is active for you already");
        }
        program.activated = true;
    }

    public synchronized MyBenefitStatusResponse getStatusBlue(@RequestBody MyBenefitCardTypeRequest request) {
        MyBenefitStatusResponse response = new MyBenefitStatusResponse();
        response.setActivated(program.activated);
        response.setOffersCount((int) offers.stream().filter(o -> !hidden.contains(o.getOfferId())).count());
        response.setMySavings(getMyBenefitSavingsBlue(request).getSavingsTotal());
        return response;
    }

    public synchronized MybenefitRedemptionResponse redemption(@RequestBody MybenefitRedemptionRequest request) {
        MyBenefitOfferDetail offer = offer(request == null ? 0 : request.getOfferId());
        if (offer.getOfferType() == OfferType.OFFER || !offer.isRedemptionAllowed()) {
            throw ServerError.invalid("offerId", "The offer " + offer.getBrandName() + " can't be redeemed");
        }
        String code = redeemed.computeIfAbsent(offer.getOfferId(), id -> String.format("MB%d-%04d", id, redeemed.size() + 1));
        Calendar validTo = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        validTo.add(Calendar.DAY_OF_MONTH, VALID_DAYS);
        RedemptionText redemption = new RedemptionText(code);
        redemption.setSubtitle(offer.getBrandName());
        redemption.setValidTo(validTo.getTime());
        redemption.setShowConfirmButton(true);
        MybenefitRedemptionResponse response = new MybenefitRedemptionResponse();
        response.setRedemption(redemption);
        return response;
    }

    public synchronized void confirmUsage(@RequestBody MybenefitUseCouponRequest request) {
        MyBenefitOfferDetail offer = offer(request == null ? 0 : request.getOfferId());
        String code = redeemed.remove(offer.getOfferId());
        if (code == null) {
            throw ServerError.invalid("offerId", "The offer " + offer.getBrandName() + " has not been redeemed");
        }
        HistoryItem used = new HistoryItem();
        used.setEventDescription("Used " + code);
        used.setDate(new Date());
        if (offer.getHistoryItems() == null) {
            offer.setHistoryItems(new ArrayList<>());
        }
        offer.getHistoryItems().add(used);
        offer.setRedemptionAllowed(false);
    }

    public synchronized void markAsSeen(@RequestBody MyBenefitOfferMarkAsSeen request) {
        for (MyBenefitMarkAsSeenOffer seen : request == null ? new ArrayList<MyBenefitMarkAsSeenOffer>() : request.getOffers()) {
            offer(seen.getOfferId());
        }
    }

    public synchronized void hideOffer(@RequestBody MyBenefitOfferHideRequest request) {
        hidden.add(offer(request == null ? 0 : request.getOfferId()).getOfferId());
    }

    public synchronized MyBenefitVisitLinkResponse visitLink(@RequestBody MyBenefitVisitLinkRequest request) {
        MyBenefitOfferDetail offer = offer(request == null ? 0 : request.getOfferId());
        if (!offer.isHasEshop()) {
            throw ServerError.invalid("offerId", "The offer " + offer.getBrandName() + " has no e-shop");
        }
        MyBenefitVisitLinkResponse response = new MyBenefitVisitLinkResponse();
        response.setShopUrl(baseUrl.get() + "/MyBenefitService/shop/" + offer.getOfferId());
        return response;
    }

    /** The shop's page that a visit opens: the offer as the shop shows it. */
    public synchronized MyBenefitOfferDetail shop(String offerId) {
        return offer(Long.parseLong(offerId));
    }

    @Override
    public synchronized MyBenefitDashboardResponse getDashboard(@RequestBody MyBenefitDashboardRequest request) {
        MyBenefitDashboardResponse response = super.getDashboard(request);
        for (MyBenefitDashboardItem item : response.getOffers()) {
            item.getOffers().removeIf(o -> hidden.contains(o.getOfferId()));
        }
        return response;
    }

    @Override
    public synchronized MyBenefitOffersResponse getOffers(@RequestBody MyBenefitOffersRequest request) {
        MyBenefitOffersResponse response = super.getOffers(request);
        response.getOffers().removeIf(o -> hidden.contains(o.getOfferId()));
        return response;
    }

    @Override
    public synchronized MyBenefitOffersResponse searchOffers(@RequestBody MyBenefitSearchOffersRequest request) {
        MyBenefitOffersResponse response = super.searchOffers(request);
        response.getOffers().removeIf(o -> hidden.contains(o.getOfferId()));
        return response;
    }
}
