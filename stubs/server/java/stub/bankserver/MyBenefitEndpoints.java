package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.mybenefit.types.MyBenefitOfferActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetail;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse;

/**
 * The card benefits' offers (sk.tb.mobapp MyBenefitService getOfferDetail and activateOffer), from
 * the data file's "myBenefitOffers": an offer's detail, and the offer activated for the client, so
 * that its next detail reads it active; an offer that is active already is refused.
 */
class MyBenefitEndpoints {

    private static class Offers {
        List<MyBenefitOfferDetail> myBenefitOffers = new ArrayList<>();
    }

    private final List<MyBenefitOfferDetail> offers;

    MyBenefitEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            offers = Json.GSON.fromJson(reader, Offers.class).myBenefitOffers;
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
}
