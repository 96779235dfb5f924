package stub.bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse;
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType;
import sk.tb.mobapp.spendingreport2.types.SpendingReport;
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory;
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest;
import sk.tb.mobapp.spendingreport2.types.SpendingReportResponse;
import sk.tb.mobapp.types.common.movements.AccountMovement;

/**
 * The client's spending report (sk.tb.mobapp SpendingReport2Service): the movements of all its
 * accounts booked from dateFrom to dateTo (either may be open), summed by their spending
 * category, spending and income apart.
 */
class SpendingEndpoints {

    private final Bank bank;

    SpendingEndpoints(Bank bank) {
        this.bank = bank;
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
     * The spending categories of the type that the client's movements carry (spending: the debits,
     * income: the credits), by name, each with its movements' count and sum.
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
        }
        List<SpendingReportCategory> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparing(SpendingReportCategory::getName));
        SpendingCategoriesResponse response = new SpendingCategoriesResponse();
        response.setCategories(list);
        return response;
    }

    private static boolean inPeriod(AccountMovement m, SpendingReportRequest request) {
        if (request == null || m.getPostingDate() == null) {
            return true;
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
}
