package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.mybenefit.types.MyBenefitDeactivateTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetail;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse;

/**
 * The card benefits' offers (sk.tb.mobapp MyBenefitService getOfferDetail and activateOffer), from
 * the data file's "myBenefitOffers": an offer's detail, and the offer activated for the client, so
 * that its next detail reads it active; an offer that is active already is refused. Then the
 * program's deactivation (see its section at the end).
 */
class MyBenefitEndpoints {

    private static class Offers {
        List<MyBenefitOfferDetail> myBenefitOffers = new ArrayList<>();
        Program myBenefit;
    }

    private final List<MyBenefitOfferDetail> offers;
    private final Program program;

    MyBenefitEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Offers data = Json.GSON.fromJson(reader, Offers.class);
            offers = data.myBenefitOffers;
            program = data.myBenefit;
        }
    }

    public synchronized MyBenefitOfferDetailResponse getOfferDetail(@RequestBody MyBenefitOfferDetailRequest request) {
        MyBenefitOfferDetailResponse response = new MyBenefitOfferDetailResponse();
        response.setOfferDetail(offer(request == null ? 0 : request.getId()));
        return response;
    }

    public synchronized void activateOffer(@RequestBody MyBenefitOfferActivateRequest request) {
        MyBenefitOfferDetail offer = offer(request == null ? 0 : request.getOfferId());
        if (offer.isActivated()) {
            throw ServerError.invalid("offerId", "The offer " + offer.getBrandName() + " is active already");
        }
        offer.setActivated(true);
    }

    private MyBenefitOfferDetail offer(long id) {
        for (MyBenefitOfferDetail offer : offers) {
            if (offer.getOfferId() == id) {
                return offer;
            }
        }
        throw ServerError.notFound("offer", id);
    }

    // The program itself (deactivate and its texts), from the data file's "myBenefit": the client
    // leaves it once; a client who is out of it already is refused.

    private static class Program {
        boolean activated;
        MyBenefitDeactivateTranslationsResponse deactivateTranslations;
    }

    public MyBenefitDeactivateTranslationsResponse getDeactivationTranslations() {
        return program.deactivateTranslations;
    }

    public synchronized void deactivate() {
        if (!program.activated) {
            throw new ServerError(409, "NOT_ACTIVE", "The benefit program is not active for you");
        }
        program.activated = false;
    }
}
