package stub.bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceResult;
import sk.tb.mobapp.account.types.AccountMovementFilter;
import sk.tb.mobapp.account.types.AccountMovementsResult;
import sk.tb.mobapp.account.types.DailyAccountBalance;
import sk.tb.mobapp.types.DateInterval;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The client's accounts with their balances, an account's movements (sk.tb.mobapp AccountService)
 * filtered, sorted and paged as the filter asks, and its balance day by day.
 */
class AccountEndpoints {

    /** Movements in one page. */
    static final int PAGE = 20;

    private final Bank bank;

    AccountEndpoints(Bank bank) {
        this.bank = bank;
    }

    public AccountBalanceResult getAccountBalances() {
        AccountBalanceResult result = new AccountBalanceResult();
        synchronized (bank) {
            result.setAccounts(new ArrayList<>(bank.accounts));
        }
        return result;
    }

    public AccountMovementsResult getListOfMovements(TBAccountId accountId, @RequestBody AccountMovementFilter filter) {
        bank.account(accountId);
        AccountMovementFilter f = filter != null ? filter : new AccountMovementFilter();
        List<AccountMovement> found = new ArrayList<>();
        synchronized (bank) {
            for (AccountMovement m : bank.movements.getOrDefault(accountId.getValue(), List.of())) {
                if (matches(m, f)) {
                    found.add(m);
                }
            }
        }
        found.sort(order(f.getSorting()));
        int from = 0;
        if (f.getLastMovementId() != null && f.getLastMovementId() != 0) {
            while (from < found.size() && found.get(from).getMovementId() != f.getLastMovementId()) {
                from++;
            }
            if (from == found.size()) {
                throw ServerError.invalid("lastMovementId", "No movement " + f.getLastMovementId() + " in this list");
            }
            from++;
        }
        List<AccountMovement> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE)));
        AccountMovementsResult result = new AccountMovementsResult();
        result.setMovements(page);
        result.setCurrentTime(new Date());
        result.setMoreMovements(from + page.size() < found.size());
        if (!page.isEmpty()) {
            AccountMovement last = page.get(page.size() - 1);
            result.setLastMovementId(last.getMovementId());
            result.setLastMovementDate(last.getPostingDate());
        }
        return result;
    }

    /**
     * The account's balance at the end of each day of the interval: today's balance less the
     * movements booked after that day.
     */
    public List<DailyAccountBalance> getDailyBalances(TBAccountId accountId, @RequestBody DateInterval interval) {
        AccountBalanceBase account = bank.account(accountId);
        if (interval == null || interval.getDateFrom() == null || interval.getDateTo() == null
                || interval.getDateFrom().after(interval.getDateTo())) {
            throw ServerError.invalid("dateFrom", "The interval must start before it ends");
        }
        Calendar day = Calendar.getInstance();
        day.setTime(interval.getDateFrom());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<DailyAccountBalance> balances = new ArrayList<>();
        synchronized (bank) {
            List<AccountMovement> movements = bank.movements.getOrDefault(accountId.getValue(), List.of());
            while (!day.getTime().after(interval.getDateTo()) && balances.size() < 400) {
                Date start = day.getTime();
                day.add(Calendar.DAY_OF_MONTH, 1);
                BigDecimal balance = account.getAcctBalance();
                for (AccountMovement m : movements) {
                    if (!m.getPostingDate().before(day.getTime())) {
                        balance = balance.subtract(m.getAmount());
                    }
                }
                DailyAccountBalance daily = new DailyAccountBalance();
                daily.setDate(start);
                daily.setAcctBalance(balance);
                balances.add(daily);
            }
        }
        return balances;
    }

    private static boolean matches(AccountMovement m, AccountMovementFilter f) {
        BigDecimal size = m.getAmount().abs();
        return (f.getDateFrom() == null || !m.getPostingDate().before(f.getDateFrom()))
                && (f.getDateTo() == null || !m.getPostingDate().after(f.getDateTo()))
                && (f.getTransactionType() == null || f.getTransactionType() == m.getTransactionType())
                && (f.getAmountFrom() == null || size.compareTo(f.getAmountFrom()) >= 0)
                && (f.getAmountTo() == null || size.compareTo(f.getAmountTo()) <= 0)
                && (f.getRecipientAccountNumber() == null || f.getRecipientAccountNumber().equals(m.getOtherAccountNumber())
                        || m.getOtherIban() != null && f.getRecipientAccountNumber().equals(m.getOtherIban().getValue()));
    }

    /**
     * The order that sorting names: DATE_DESC (also when null, newest first), DATE_ASC,
     * AMOUNT_DESC or AMOUNT_ASC; ties by movement id in the same direction.
     */
    private static Comparator<AccountMovement> order(String sorting) {
        String s = sorting == null ? "DATE_DESC" : sorting.toUpperCase(Locale.ROOT);
        Comparator<AccountMovement> order;
        switch (s) {
            case "DATE_ASC", "DATE_DESC" -> order = Comparator.comparing(AccountMovement::getPostingDate);
            case "AMOUNT_ASC", "AMOUNT_DESC" -> order = Comparator.comparing(m -> m.getAmount().abs());
            default -> throw ServerError.invalid("sorting", "Unknown sorting " + sorting);
        }
        order = order.thenComparingLong(AccountMovement::getMovementId);
        return s.endsWith("_DESC") ? order.reversed() : order;
    }
}
