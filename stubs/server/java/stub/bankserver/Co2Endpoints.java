package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.co2footprint.types.Co2Footprint;
import sk.tb.mobapp.co2footprint.types.Co2FootprintAccountTransactionId;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransaction;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailRequest;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse;
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionId;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategoriesResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileCategory;
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriod;
import sk.tb.mobapp.co2footprint.types.Co2ProfilePeriodListResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryResponse;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransaction;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionRequest;
import sk.tb.mobapp.co2footprint.types.Co2ProfileTransactionsResponse;
import sk.tb.mobapp.co2footprint.types.Co2Unit;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * The carbon-footprint profile (Co2FootprintService): each of the client's payments has the
 * footprint of its amount times the kilograms of CO2 per euro that the data file gives its
 * spending category (bank.json "co2"); payments of a category without a factor, and credits,
 * have none. Periods are the calendar months (UTC) that such payments fall in, newest first.
 */
class Co2Endpoints {

    /** The data file's "co2": kilograms per euro by spending category id, and how many payments a list holds at most. */
    static class Factors {
        Map<String, BigDecimal> kgPerEur = new LinkedHashMap<>();
        int transactionLimit;
    }

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private final Bank bank;

    Co2Endpoints(Bank bank) {
        this.bank = bank;
    }

    public Co2ProfilePeriodListResponse getPeriods() {
        TreeSet<Integer> months = new TreeSet<>(Comparator.reverseOrder());
        for (AccountMovement m : footprinted(null, null, null)) {
            Calendar day = Calendar.getInstance(UTC);
            day.setTime(m.getPostingDate());
            months.add(day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH));
        }
        List<Co2ProfilePeriod> periods = new ArrayList<>();
        for (int month : months) {
            Date[] bounds = SpendingEndpoints.monthBounds(month);
            Co2ProfilePeriod period = new Co2ProfilePeriod();
            period.setYear(month / 12);
            period.setMonth(month % 12 + 1);
            period.setDateFrom(bounds[0]);
            period.setDateTo(bounds[1]);
            periods.add(period);
        }
        Co2ProfilePeriodListResponse response = new Co2ProfilePeriodListResponse();
        response.setLimit(bank.co2.transactionLimit);
        response.setPeriods(periods);
        return response;
    }

    public Co2ProfileSummaryResponse getSummary(@RequestBody Co2ProfileSummaryRequest request) {
        BigDecimal kg = BigDecimal.ZERO;
        for (AccountMovement m : footprinted(request.getDateFrom(), request.getDateTo(), request.getCategoryId())) {
            kg = kg.add(footprint(m));
        }
        Calendar from = Calendar.getInstance(UTC);
        from.setTime(request.getDateFrom() == null ? new Date() : request.getDateFrom());
        Co2ProfileSummaryResponse response = new Co2ProfileSummaryResponse();
        response.setYear(from.get(Calendar.YEAR));
        response.setMonth(from.get(Calendar.MONTH) + 1);
        response.setCo2FootPrint(new Co2Footprint(kg, Co2Unit.KG));
        return response;
    }

    /** The period's categories, the largest footprint first. */
    public Co2ProfileCategoriesResponse getProfileCategories(@RequestBody Co2ProfileCategoriesRequest request) {
        Map<String, Co2ProfileCategory> categories = new LinkedHashMap<>();
        for (AccountMovement m : footprinted(request.getDateFrom(), request.getDateTo(), null)) {
            Co2ProfileCategory category = categories.computeIfAbsent(m.getSpendingCategory().getId(), id -> {
                Co2ProfileCategory c = new Co2ProfileCategory();
                c.setCategoryId(id);
                c.setCategory(m.getSpendingCategory().getName());
                c.setCo2FootPrint(new Co2Footprint(BigDecimal.ZERO, Co2Unit.KG));
                return c;
            });
            category.setCo2FootPrint(new Co2Footprint(category.getCo2FootPrint().getCo2Value().add(footprint(m)), Co2Unit.KG));
        }
        List<Co2ProfileCategory> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparing((Co2ProfileCategory c) -> c.getCo2FootPrint().getCo2Value()).reversed());
        Co2ProfileCategoriesResponse response = new Co2ProfileCategoriesResponse();
        response.setCategories(list);
        return response;
    }

    /** The period's payments (of the category, if one is asked for), newest first, at most limit of them. */
    public Co2ProfileTransactionsResponse getTransactions(@RequestBody Co2ProfileTransactionRequest request) {
        List<AccountMovement> movements = footprinted(request.getDateFrom(), request.getDateTo(), request.getCategoryId());
        movements.sort(Comparator.comparing(AccountMovement::getPostingDate).reversed());
        if (request.getLimit() != null && request.getLimit() > 0 && movements.size() > request.getLimit()) {
            movements = movements.subList(0, request.getLimit());
        }
        List<Co2ProfileTransaction> transactions = new ArrayList<>();
        for (AccountMovement m : movements) {
            Co2FootprintTransaction footprinted = new Co2FootprintTransaction();
            footprinted.setTransactionId(new Co2FootprintAccountTransactionId(m.getMovementId()));
            footprinted.setCo2FootPrint(new Co2Footprint(footprint(m), Co2Unit.KG));
            Co2ProfileTransaction t = new Co2ProfileTransaction();
            t.setTransaction(footprinted);
            t.setMerchant(m.getListTitle());
            t.setCategory(m.getSpendingCategory().getName());
            t.setTimestamp(m.getPostingDate());
            t.setTransactionType(m.getTransactionType());
            t.setAmount(new Amount(m.getAmount(), m.getCurrency()));
            transactions.add(t);
        }
        Co2ProfileTransactionsResponse response = new Co2ProfileTransactionsResponse();
        response.setTransactions(transactions);
        return response;
    }

    /** One payment's footprint, and how it was reckoned; a movement without one says why. */
    public Co2FootprintTransactionDetailResponse getTransactionDetail(@RequestBody Co2FootprintTransactionDetailRequest request) {
        AccountMovement movement = movement(request.getTransactionId());
        Co2FootprintTransactionDetailResponse response = new Co2FootprintTransactionDetailResponse();
        BigDecimal factor = factor(movement);
        if (factor == null) {
            response.setCo2MissingMessage("No footprint is reckoned for " + movement.getListTitle());
        } else {
            response.setCo2FootPrint(new Co2Footprint(footprint(movement), Co2Unit.KG));
            response.setCo2Description(factor.toPlainString() + " kg CO2 per EUR in " + movement.getSpendingCategory().getName());
        }
        return response;
    }

    /** A payment's footprint as its own screen explains it: the category, the footprint and how it was reckoned. */
    public Co2FootprintDetailResponse getCo2Detail(@RequestBody Co2FootprintDetailRequest request) {
        AccountMovement movement = movement(request.getTransactionId());
        BigDecimal factor = factor(movement);
        if (factor == null) {
            throw ServerError.invalid("transactionId", "No footprint is reckoned for " + movement.getListTitle());
        }
        Co2FootprintDetailResponse response = new Co2FootprintDetailResponse();
        response.setCategory(movement.getSpendingCategory().getName());
        response.setTitle(movement.getListTitle());
        response.setText(footprint(movement).toPlainString() + " kg CO2");
        response.setCategoryCalculation(new FormattedText(movement.getAmount().abs().toPlainString() + " " + movement.getCurrency()
                + " x " + factor.toPlainString() + " kg CO2 per EUR in " + movement.getSpendingCategory().getName()));
        return response;
    }

    /** The client's account movement that the id names. */
    private AccountMovement movement(Co2FootprintTransactionId id) {
        if (!(id instanceof Co2FootprintAccountTransactionId)) {
            throw ServerError.invalid("transactionId", "Only account movements have a footprint here");
        }
        long movementId = ((Co2FootprintAccountTransactionId) id).getMovementId();
        synchronized (bank) {
            for (List<AccountMovement> list : bank.movements.values()) {
                for (AccountMovement m : list) {
                    if (m.getMovementId() == movementId) {
                        return m;
                    }
                }
            }
        }
        throw ServerError.notFound("movement", movementId);
    }

    private BigDecimal factor(AccountMovement m) {
        return m.getAmount().signum() >= 0 || m.getSpendingCategory() == null ? null
                : bank.co2.kgPerEur.get(m.getSpendingCategory().getId());
    }

    private BigDecimal footprint(AccountMovement m) {
        return m.getAmount().abs().multiply(factor(m)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The client's payments that have a footprint, in the dates (either may be null) and of the category (null: any). */
    private List<AccountMovement> footprinted(Date from, Date to, String categoryId) {
        List<AccountMovement> found = new ArrayList<>();
        synchronized (bank) {
            for (List<AccountMovement> list : bank.movements.values()) {
                for (AccountMovement m : list) {
                    if (factor(m) != null
                            && (from == null || !m.getPostingDate().before(from))
                            && (to == null || !m.getPostingDate().after(to))
                            && (categoryId == null || categoryId.equals(m.getSpendingCategory().getId()))) {
                        found.add(m);
                    }
                }
            }
        }
        return found;
    }
}
