package stub.bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetailRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryDetialResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportProducts;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMerchant;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar;
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod;
import sk.tb.mobapp.spendingreport2.types.SpendingMerchantsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingMerchantsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingAccount;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType;
import sk.tb.mobapp.spendingreport2.types.SpendingCreateCategoryResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyCategoryResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementsRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreateCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportDeleteCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportModifyCategoryRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReport2MovementType;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCardMovementDetail;
import sk.tb.mobapp.spendingreport2.types.SpendingReportIbanMovementDetail;
import sk.tb.mobapp.spendingreport2.types.SpendingReport;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResponse;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.SpendingCategory;

/**
 * The client's spending report (sk.tb.mobapp SpendingReport2Service): the movements of all its
 * accounts booked from dateFrom to dateTo (either may be open), summed by their spending
 * category, spending and income apart; and those movements one by one, of the categories asked.
 * Categories that the client creates are kept here while the server runs.
 */
class SpendingEndpoints {

    private final Bank bank;

    private final List<SpendingReportCategory> created = new ArrayList<>();

    /** The day of the month on which the client's spending periods start (SpendingOwnDayEndpoints sets it). */
    protected volatile int ownPeriodDay = 1;

    SpendingEndpoints(Bank bank) {
        this.bank = bank;
    }

    /**
     * A category of the client's own: the next free id, the request's name, type, limit, icon and
     * colour, nothing spent yet; it may be edited and deleted.
     */
    public SpendingCreateCategoryResponse createCategory(@RequestBody SpendingReportCreateCategoryRequest request) {
        if (request.getCategoryName() == null || request.getCategoryName().isBlank()) {
            throw ServerError.invalid("categoryName", "A category needs a name");
        }
        SpendingReportCategory category = new SpendingReportCategory();
        synchronized (bank) {
            long id = 0;
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m.getSpendingCategory() != null) {
                        id = Math.max(id, Long.parseLong(m.getSpendingCategory().getId()));
                    }
                }
            }
            for (SpendingReportCategory c : created) {
                id = Math.max(id, c.getCategoryId());
            }
            category.setCategoryId(id + 1);
            category.setName(request.getCategoryName());
            category.setSpendingCategoryType(request.getCategoryType());
            category.setSpendingLimit(request.getSpendingLimit());
            category.setIcon(request.getIcon());
            category.setColor(request.getColor());
            category.setSum(BigDecimal.ZERO);
            category.setMovementsCount(0L);
            category.setEditable(true);
            category.setDeletable(true);
            created.add(category);
        }
        SpendingCreateCategoryResponse response = new SpendingCreateCategoryResponse();
        response.setCategory(category);
        return response;
    }

    public SpendingReportResponse getSpendingReport(@RequestBody SpendingReportRequest request) {
        Map<String, SpendingReportCategory> debets = new LinkedHashMap<>();
        Map<String, SpendingReportCategory> credits = new LinkedHashMap<>();
        BigDecimal debetSum = BigDecimal.ZERO;
        BigDecimal creditSum = BigDecimal.ZERO;
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (!inPeriod(m, request)) {
                        continue;
                    }
                    boolean debet = m.getAmount().signum() < 0;
                    BigDecimal amount = m.getAmount().abs();
                    if (debet) {
                        debetSum = debetSum.add(amount);
                    } else {
                        creditSum = creditSum.add(amount);
                    }
                    if (m.getSpendingCategory() != null) {
                        add(debet ? debets : credits, m, amount, debet ? SpendingCategoryType.DEBET : SpendingCategoryType.CREDIT);
                    }
                }
            }
        }
        SpendingReport report = new SpendingReport();
        report.setDebetCategories(sorted(debets));
        report.setCreditCategories(sorted(credits));
        report.setDebetSum(debetSum);
        report.setCreditSum(creditSum);
        report.setTotal(creditSum.subtract(debetSum));
        SpendingReportResponse response = new SpendingReportResponse();
        response.setSpendingReport(report);
        return response;
    }

    /**
     * The movements booked from dateFrom to dateTo whose spending category is one of the filter's
     * categories (any category when it names none), the latest first.
     */
    public SpendingReportMovementsResponse getMovements(@RequestBody SpendingReportMovementsFilter filter) {
        SpendingReportRequest period = new SpendingReportRequest();
        period.setDateFrom(filter.getDateFrom());
        period.setDateTo(filter.getDateTo());
        List<SpendingReportMovementDetail> details = new ArrayList<>();
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m.getSpendingCategory() == null || !inPeriod(m, period)) {
                        continue;
                    }
                    Long categoryId = Long.valueOf(m.getSpendingCategory().getId());
                    if (filter.getCategories() != null && !filter.getCategories().isEmpty() && !filter.getCategories().contains(categoryId)) {
                        continue;
                    }
                    boolean debet = m.getAmount().signum() < 0;
                    SpendingReportCategory category = new SpendingReportCategory();
                    category.setCategoryId(categoryId);
                    category.setName(m.getSpendingCategory().getName());
                    category.setSpendingCategoryType(debet ? SpendingCategoryType.DEBET : SpendingCategoryType.CREDIT);
                    boolean card = m.getMaskedCardNumber() != null;
                    SpendingReportMovementDetail detail = card ? new SpendingReportCardMovementDetail() : new SpendingReportIbanMovementDetail();
                    detail.setMovementType(card ? SpendingReport2MovementType.ACCOUNT_CARD_MOVEMENT : SpendingReport2MovementType.ACCOUNT_IBAN_MOVEMENT);
                    detail.setMovementId(String.valueOf(m.getMovementId()));
                    detail.setPostingDate(m.getPostingDate());
                    detail.setAmount(m.getAmount());
                    detail.setCurrency(m.getCurrency());
                    detail.setDescription(m.getListTitle());
                    detail.setCounterPartyName(m.getBeneficiaryName());
                    detail.setCategory(category);
                    details.add(detail);
                }
            }
        }
        details.sort(Comparator.comparing(SpendingReportMovementDetail::getPostingDate).reversed());
        SpendingReportMovementsResponse response = new SpendingReportMovementsResponse();
        response.setMovementDetails(details);
        return response;
    }

    /**
     * The spending categories of the type that the client's movements carry (spending: the debits,
     * income: the credits) and those the client created, by name, each with its movements' count
     * and sum.
     */
    public SpendingCategoriesResponse getCategories(@RequestBody SpendingCategoriesRequest request) {
        boolean debetType = request.getCategoryType() != SpendingCategoryType.CREDIT;
        Map<String, SpendingReportCategory> categories = new LinkedHashMap<>();
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m.getSpendingCategory() != null && (m.getAmount().signum() < 0) == debetType) {
                        add(categories, m, m.getAmount().abs(), debetType ? SpendingCategoryType.DEBET : SpendingCategoryType.CREDIT);
                    }
                }
            }
            for (SpendingReportCategory c : created) {
                if (c.getSpendingCategoryType() == (debetType ? SpendingCategoryType.DEBET : SpendingCategoryType.CREDIT)) {
                    categories.put(String.valueOf(c.getCategoryId()), c);
                }
            }
        }
        List<SpendingReportCategory> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparing(SpendingReportCategory::getName));
        SpendingCategoriesResponse response = new SpendingCategoriesResponse();
        response.setCategories(list);
        return response;
    }

    private boolean inPeriod(AccountMovement m, SpendingReportRequest request) {
        if (request == null || m.getPostingDate() == null) {
            return true;
        }
        if (request.getPeriodId() != null && request.getDateFrom() == null && request.getDateTo() == null) {
            return periodOf(m.getPostingDate(), ownPeriodDay) == request.getPeriodId();
        }
        return (request.getDateFrom() == null || !m.getPostingDate().before(request.getDateFrom()))
                && (request.getDateTo() == null || !m.getPostingDate().after(request.getDateTo()));
    }

    private static void add(Map<String, SpendingReportCategory> categories, AccountMovement m, BigDecimal amount,
                            SpendingCategoryType type) {
        SpendingReportCategory category = categories.computeIfAbsent(m.getSpendingCategory().getId(), id -> {
            SpendingReportCategory c = new SpendingReportCategory();
            c.setCategoryId(Long.valueOf(id));
            c.setName(m.getSpendingCategory().getName());
            c.setSpendingCategoryType(type);
            c.setSum(BigDecimal.ZERO);
            c.setMovementsCount(0L);
            return c;
        });
        category.setSum(category.getSum().add(amount));
        category.setMovementsCount(category.getMovementsCount() + 1);
    }

    /** The categories, the largest sum first. */
    private static List<SpendingReportCategory> sorted(Map<String, SpendingReportCategory> categories) {
        List<SpendingReportCategory> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparing(SpendingReportCategory::getSum).reversed());
        return list;
    }

    // ---- The spending overview's calendar, products and merchants ----

    /**
     * The report's months (UTC, each starting on the client's own period day of its month), from the
     * period of the client's earliest movement to this one, newest first; their ids are year * 100 +
     * month, and a report asked for by a period's id alone counts that period's movements.
     */
    public SpendingReportCalendar getCalendar() {
        java.util.TimeZone utc = java.util.TimeZone.getTimeZone("UTC");
        java.util.Calendar month = java.util.Calendar.getInstance(utc);
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m.getPostingDate().before(month.getTime())) {
                        month.setTime(m.getPostingDate());
                    }
                }
            }
        }
        int first = periodMonth(month.getTime(), ownPeriodDay);
        List<SpendingPeriod> periods = new ArrayList<>();
        for (int m = periodMonth(new java.util.Date(), ownPeriodDay); m >= first; m--) {
            java.util.Date[] bounds = monthBounds(m, ownPeriodDay);
            SpendingPeriod period = new SpendingPeriod();
            period.setPeriodId((m / 12) * 100L + m % 12 + 1);
            period.setYear(m / 12);
            period.setMonth(m % 12 + 1);
            period.setDateFrom(bounds[0]);
            period.setDateTo(bounds[1]);
            periods.add(period);
        }
        SpendingReportCalendar calendar = new SpendingReportCalendar();
        calendar.setPeriods(periods);
        calendar.setOwnPeriodDay(ownPeriodDay);
        return calendar;
    }

    /** The accounts whose movements the report counts: all of the client's. */
    public SpendingReportProducts getProducts() {
        List<SpendingAccount> accounts = new ArrayList<>();
        synchronized (bank) {
            for (sk.tb.mobapp.account.types.AccountBalanceBase a : bank.accounts) {
                SpendingAccount account = new SpendingAccount();
                account.setAccountId(a.getAccountId());
                account.setName(a.getAccountName());
                account.setChecked(true);
                accounts.add(account);
            }
        }
        SpendingReportProducts products = new SpendingReportProducts();
        products.setAccounts(accounts);
        products.setCreditCards(new ArrayList<>());
        return products;
    }

    /** The period's movements summed by their title (the merchant), the largest spending first. */
    public SpendingMerchantsResponse getMerchants(@RequestBody SpendingMerchantsRequest request) {
        SpendingReportRequest period = new SpendingReportRequest();
        period.setDateFrom(request.getDateFrom());
        period.setDateTo(request.getDateTo());
        Map<String, SpendingReportMerchant> merchants = new LinkedHashMap<>();
        synchronized (bank) {
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (!inPeriod(m, period)) {
                        continue;
                    }
                    SpendingReportMerchant merchant = merchants.computeIfAbsent(m.getListTitle(), name -> {
                        SpendingReportMerchant created = new SpendingReportMerchant();
                        created.setMerchantName(name);
                        created.setDebetsSum(BigDecimal.ZERO);
                        created.setCreditsSum(BigDecimal.ZERO);
                        return created;
                    });
                    merchant.setMovementsCount(merchant.getMovementsCount() + 1);
                    if (m.getAmount().signum() < 0) {
                        merchant.setDebetsCount(merchant.getDebetsCount() + 1);
                        merchant.setDebetsSum(merchant.getDebetsSum().add(m.getAmount().abs()));
                    } else {
                        merchant.setCreditsCount(merchant.getCreditsCount() + 1);
                        merchant.setCreditsSum(merchant.getCreditsSum().add(m.getAmount()));
                    }
                }
            }
        }
        List<SpendingReportMerchant> list = new ArrayList<>(merchants.values());
        list.forEach(m -> m.setDebetsAverage(m.getDebetsCount() == 0 ? BigDecimal.ZERO
                : m.getDebetsSum().divide(BigDecimal.valueOf(m.getDebetsCount()), 2, java.math.RoundingMode.HALF_UP)));
        list.sort(Comparator.comparing(SpendingReportMerchant::getDebetsSum).reversed());
        SpendingMerchantsResponse response = new SpendingMerchantsResponse();
        response.setMerchants(list);
        return response;
    }

    /** The first and the last instant (UTC) of the month numbered year * 12 + month (January 0). */
    static java.util.Date[] monthBounds(int month) {
        return monthBounds(month, 1);
    }

    /**
     * The first and the last instant (UTC) of the period that starts in the month numbered
     * year * 12 + month (January 0) on the own day, and ends before the next month's own day (a
     * month shorter than the day starts its period on its last day).
     */
    static java.util.Date[] monthBounds(int month, int ownDay) {
        java.util.Calendar to = periodStart(month + 1, ownDay);
        to.add(java.util.Calendar.MILLISECOND, -1);
        return new java.util.Date[] {periodStart(month, ownDay).getTime(), to.getTime()};
    }

    private static java.util.Calendar periodStart(int month, int ownDay) {
        java.util.Calendar from = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        from.clear();
        from.set(month / 12, month % 12, 1);
        from.set(java.util.Calendar.DAY_OF_MONTH, Math.min(ownDay, from.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        return from;
    }

    /** The month (year * 12 + month, January 0) whose period, starting on the own day, holds the date. */
    private static int periodMonth(java.util.Date date, int ownDay) {
        java.util.Calendar day = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        day.setTime(date);
        int month = day.get(java.util.Calendar.YEAR) * 12 + day.get(java.util.Calendar.MONTH);
        return date.before(periodStart(month, ownDay).getTime()) ? month - 1 : month;
    }

    /** The id of the period (UTC, starting on the own day) that the date falls in: year * 100 + month. */
    private static long periodOf(java.util.Date date, int ownDay) {
        int month = periodMonth(date, ownDay);
        return (month / 12) * 100L + month % 12 + 1;
    }

    // ---- A category's detail; editing and deleting the client's own categories ----

    /**
     * A category as its detail shows it: one that the client created, or one that its movements
     * carry, with the sum and count of all of them (spending if any of them is a debit).
     */
    public SpendingCategoryDetialResponse getCategoryDetail(@RequestBody SpendingCategoryDetailRequest request) {
        long id = request.getCategoryId() == null ? -1 : request.getCategoryId();
        SpendingReportCategory category = null;
        synchronized (bank) {
            for (SpendingReportCategory c : created) {
                if (c.getCategoryId() == id) {
                    category = c;
                }
            }
            Map<String, SpendingReportCategory> found = new LinkedHashMap<>();
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (category == null && m.getSpendingCategory() != null && m.getSpendingCategory().getId().equals(String.valueOf(id))) {
                        add(found, m, m.getAmount().abs(), m.getAmount().signum() < 0 ? SpendingCategoryType.DEBET : SpendingCategoryType.CREDIT);
                    }
                }
            }
            if (category == null) {
                category = found.get(String.valueOf(id));
            }
        }
        if (category == null) {
            throw ServerError.notFound("category", id);
        }
        SpendingCategoryDetialResponse response = new SpendingCategoryDetialResponse();
        response.setCategory(category);
        return response;
    }


    /** A category that the client created gets the request's name, limit, and icon and colour where given. */
    public SpendingModifyCategoryResponse modifyCategory(@RequestBody SpendingReportModifyCategoryRequest request) {
        if (request.getCategoryName() == null || request.getCategoryName().isBlank()) {
            throw ServerError.invalid("categoryName", "A category needs a name");
        }
        SpendingReportCategory category;
        synchronized (bank) {
            category = own(request.getCategoryId() == null ? -1 : request.getCategoryId());
            category.setName(request.getCategoryName());
            category.setSpendingLimit(request.getSpendingLimit());
            if (request.getIcon() != null) {
                category.setIcon(request.getIcon());
            }
            if (request.getColor() != null) {
                category.setColor(request.getColor());
            }
        }
        SpendingModifyCategoryResponse response = new SpendingModifyCategoryResponse();
        response.setCategory(category);
        return response;
    }

    /** A category that the client created goes; the bank's own stay. */
    public void deleteCategory(@RequestBody SpendingReportDeleteCategoryRequest request) {
        synchronized (bank) {
            created.remove(own(request.getCategoryId()));
        }
    }

    private SpendingReportCategory own(long id) {
        for (SpendingReportCategory c : created) {
            if (c.getCategoryId() == id) {
                return c;
            }
        }
        throw ServerError.notFound("category of the client's own", id);
    }

    // ---- Moving movements to another category ----

    /**
     * The movements named move to the category (one that a movement carries, or one the client
     * created); a movement or category that the client does not have is refused.
     */
    public void modifyMovements(@RequestBody SpendingModifyMovementsRequest request) {
        String id = String.valueOf(request.getCategoryId());
        synchronized (bank) {
            String name = null;
            List<AccountMovement> moved = new ArrayList<>();
            for (List<AccountMovement> movements : bank.movements.values()) {
                for (AccountMovement m : movements) {
                    if (m.getSpendingCategory() != null && m.getSpendingCategory().getId().equals(id)) {
                        name = m.getSpendingCategory().getName();
                    }
                    for (SpendingReportMovementDetail detail : request.getMovements()) {
                        if (String.valueOf(m.getMovementId()).equals(detail.getMovementId())) {
                            moved.add(m);
                        }
                    }
                }
            }
            for (SpendingReportCategory c : created) {
                if (c.getCategoryId() == request.getCategoryId()) {
                    name = c.getName();
                }
            }
            if (name == null) {
                throw ServerError.notFound("category", id);
            }
            if (moved.size() != request.getMovements().size()) {
                throw ServerError.invalid("movements", "Some of the movements are not the client's");
            }
            for (AccountMovement m : moved) {
                SpendingCategory category = new SpendingCategory();
                category.setId(id);
                category.setName(name);
                m.setSpendingCategory(category);
            }
        }
    }
}
