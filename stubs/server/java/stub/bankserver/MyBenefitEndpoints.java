package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitCategoriesListResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardItem;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitDeactivateTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitHowItWorksTranslationsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferActivateRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferCategory;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetail;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersRequest;
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingItem;
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingsResponse;
import sk.tb.mobapp.mybenefit.types.MyBenefitSearchOffersRequest;
import sk.tb.mobapp.mybenefit.types.Pagination;
import sk.tb.mobapp.types.Amount;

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
        List<Category> myBenefitCategories = new ArrayList<>();
        List<MyBenefitSavingItem> myBenefitSavings = new ArrayList<>();
    }

    final List<MyBenefitOfferDetail> offers;
    final Program program;
    private final List<Category> categories;
    private final List<MyBenefitSavingItem> savings;

    MyBenefitEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Offers data = Json.GSON.fromJson(reader, Offers.class);
            offers = data.myBenefitOffers;
            program = data.myBenefit;
            categories = data.myBenefitCategories;
            savings = data.myBenefitSavings;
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

    MyBenefitOfferDetail offer(long id) {
        for (MyBenefitOfferDetail offer : offers) {
            if (offer.getOfferId() == id) {
                return offer;
            }
        }
        throw ServerError.notFound("offer", id);
    }

    // The program itself (deactivate, its texts and how it works), from the data file's "myBenefit": the client
    // leaves it once; a client who is out of it already is refused.

    static class Program {
        boolean activated;
        MyBenefitDeactivateTranslationsResponse deactivateTranslations;
        MyBenefitHowItWorksTranslationsResponse howItWorksTranslations;
    }

    public MyBenefitHowItWorksTranslationsResponse getHowItWorksTranslations() {
        return program.howItWorksTranslations;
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

    // The offers' categories, the dashboard, a text search over the offers and the client's savings,
    // from the data file's "myBenefitCategories" (each with the ids of its offers) and
    // "myBenefitSavings" (each cashback paid or still to pay): the dashboard lists each category with
    // its first offers (as many as asked for) and counts the active ones; the offers of the
    // categories asked for (all when none) are listed a page at a time, a search keeping those whose
    // brand or short description holds the text; the savings split into paid and unpaid, with their
    // sums.

    private static class Category {
        long id;
        String name;
        boolean showHideOption;
        List<Long> offers = new ArrayList<>();
    }

    public synchronized MyBenefitDashboardResponse getDashboard(@RequestBody MyBenefitDashboardRequest request) {
        int perCategory = request == null || request.getPagination() <= 0 ? Integer.MAX_VALUE : request.getPagination();
        MyBenefitDashboardResponse response = new MyBenefitDashboardResponse();
        response.setMyActivatedCount((int) offers.stream().filter(MyBenefitOfferDetail::isActivated).count());
        for (Category category : categories) {
            MyBenefitDashboardItem item = new MyBenefitDashboardItem();
            item.setCategory(new MyBenefitOfferCategory(category.id, category.name, category.showHideOption));
            offers.stream().filter(o -> category.offers.contains(o.getOfferId())).limit(perCategory)
                    .forEach(o -> item.getOffers().add(Json.GSON.fromJson(Json.GSON.toJson(o), MyBenefitOfferBase.class)));
            response.getOffers().add(item);
        }
        return response;
    }

    public MyBenefitCategoriesListResponse getCategoriesBlue(@RequestBody MyBenefitCardTypeRequest request) {
        MyBenefitCategoriesListResponse response = new MyBenefitCategoriesListResponse();
        for (Category category : categories) {
            response.getCategories().add(new MyBenefitOfferCategory(category.id, category.name, category.showHideOption));
        }
        return response;
    }

    public synchronized MyBenefitOffersResponse searchOffers(@RequestBody MyBenefitSearchOffersRequest request) {
        return request == null ? page("", null, null)
                : page(request.getText() == null ? "" : request.getText(), request.getCategoryIds(), request.getPagination());
    }

    public synchronized MyBenefitOffersResponse getOffers(@RequestBody MyBenefitOffersRequest request) {
        return request == null ? page("", null, null) : page("", request.getCategoryIds(), request.getPagination());
    }

    private MyBenefitOffersResponse page(String text, List<Long> wanted, Pagination pagination) {
        String lower = text.toLowerCase(Locale.ROOT);
        List<MyBenefitOfferBase> found = new ArrayList<>();
        for (MyBenefitOfferDetail offer : offers) {
            boolean named = String.valueOf(offer.getBrandName()).toLowerCase(Locale.ROOT).contains(lower)
                    || String.valueOf(offer.getDescriptionShort()).toLowerCase(Locale.ROOT).contains(lower);
            boolean inCategory = wanted == null || wanted.isEmpty() || categories.stream()
                    .anyMatch(c -> wanted.contains(c.id) && c.offers.contains(offer.getOfferId()));
            if (named && inCategory) {
                found.add(Json.GSON.fromJson(Json.GSON.toJson(offer), MyBenefitOfferBase.class));
            }
        }
        Pagination page = pagination == null ? new Pagination(found.size(), 1) : pagination;
        int from = Math.min(found.size(), Math.max(0, page.getPageNumber() - 1) * page.getPageSize());
        int to = Math.min(found.size(), from + page.getPageSize());
        MyBenefitOffersResponse response = new MyBenefitOffersResponse();
        response.getOffers().addAll(found.subList(from, to));
        response.setHasNextPage(to < found.size());
        return response;
    }

    public MyBenefitSavingsResponse getMyBenefitSavingsBlue(@RequestBody MyBenefitCardTypeRequest request) {
        MyBenefitSavingsResponse response = new MyBenefitSavingsResponse();
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal toPay = BigDecimal.ZERO;
        for (MyBenefitSavingItem item : savings) {
            boolean unpaid = item.getCashbackToPay() != null && item.getCashbackToPay().getValue().signum() > 0;
            (unpaid ? response.getUnpaidOffers() : response.getPaidOffers()).add(item);
            paid = item.getCashbackPaid() == null ? paid : paid.add(item.getCashbackPaid().getValue());
            toPay = unpaid ? toPay.add(item.getCashbackToPay().getValue()) : toPay;
        }
        response.setPaid(new Amount(paid, "EUR"));
        response.setToBePaid(new Amount(toPay, "EUR"));
        response.setSavingsTotal(new Amount(paid.add(toPay), "EUR"));
        return response;
    }
}
