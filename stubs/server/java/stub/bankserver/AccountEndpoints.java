package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalance;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.AccountBalanceResult;
import sk.tb.mobapp.account.types.AccountMovementFilter;
import sk.tb.mobapp.account.types.AccountMovementsResult;
import sk.tb.mobapp.account.types.AccountStatementsResponse;
import sk.tb.mobapp.account.types.DailyAccountBalance;
import sk.tb.mobapp.account.types.DailyTxnTaxMovement;
import sk.tb.mobapp.account.types.DashboardMovement;
import sk.tb.mobapp.account.types.GetDashboardMovementsRequest;
import sk.tb.mobapp.account.types.GetDashboardMovementsResponse;
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper;
import sk.tb.mobapp.account.types.TxnTaxMovementFilter;
import sk.tb.mobapp.account.types.TxnTaxMovements;
import sk.tb.mobapp.account.types.TxnTaxMovementsResult;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.DateInterval;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The client's accounts with their balances, an account's movements (sk.tb.mobapp AccountService)
 * filtered, sorted and paged as the filter asks, its balance day by day, and the transaction tax
 * of its payments.
 */
class AccountEndpoints {

    /** Movements in one page. */
    static final int PAGE = 20;

    /** The transaction tax: this share of each outgoing payment, to the cent. */
    static final BigDecimal TAX_RATE = new BigDecimal("0.004");

    private final Bank bank;

    AccountEndpoints(Bank bank) {
        this.bank = bank;
    }

    public AccountBalanceResult getAccountBalances() {
        AccountBalanceResult result = new AccountBalanceResult();
        synchronized (bank) {
            result.setAccounts(new ArrayList<>(bank.accounts));
        }
        Date now = new Date();
        for (AccountBalanceBase account : result.getAccounts()) {
            if (account instanceof AccountBalance) {
                ((AccountBalance) account).setValidTS(now);
            }
        }
        return result;
    }

    /** The account's statements as the bank delivers them; none for an account without any. */
    public AccountStatementsResponse getAccountStatements(TBAccountId accountId) {
        bank.account(accountId);
        AccountStatementsResponse response = new AccountStatementsResponse();
        synchronized (bank) {
            response.setStatementList(new ArrayList<>(bank.statements.getOrDefault(accountId.getValue(), List.of())));
        }
        return response;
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
     * The account's latest movements (one page, newest first) as the lite dashboard lists them.
     */
    public GetDashboardMovementsResponse getDashboardMovements(@RequestBody GetDashboardMovementsRequest request) {
        if (request == null || request.getAccountId() == null) {
            throw ServerError.invalid("accountId", "The account is missing");
        }
        AccountMovementFilter latest = new AccountMovementFilter();
        latest.setSorting("DATE_DESC");
        List<DashboardMovement> items = new ArrayList<>();
        for (AccountMovement m : getListOfMovements(request.getAccountId(), latest).getMovements()) {
            DashboardMovement item = new DashboardMovement();
            item.setMovementId(m.getMovementId());
            item.setListTitle(m.getListTitle());
            item.setListDesc(m.getListDesc());
            item.setPostingDate(m.getPostingDate());
            item.setAmount(m.getAmount());
            item.setCurrency(m.getCurrency());
            item.setTransactionType(m.getTransactionType());
            items.add(item);
        }
        GetDashboardMovementsResponse response = new GetDashboardMovementsResponse();
        response.setItems(items);
        return response;
    }

    /**
     * The transaction tax of the account's outgoing payments in the filter's dates, by day (oldest
     * first), each day with its sum, and the sum of all.
     */
    public TxnTaxMovementsResult getListOfTnxTaxMovements(TBAccountId accountId, @RequestBody TxnTaxMovementFilter filter) {
        String currency = bank.account(accountId).getCurrency();
        List<AccountMovement> debits = new ArrayList<>();
        synchronized (bank) {
            for (AccountMovement m : bank.movements.getOrDefault(accountId.getValue(), List.of())) {
                if (m.getAmount().signum() < 0
                        && (filter == null || filter.getDateFrom() == null || !m.getPostingDate().before(filter.getDateFrom()))
                        && (filter == null || filter.getDateTo() == null || !m.getPostingDate().after(filter.getDateTo()))) {
                    debits.add(m);
                }
            }
        }
        debits.sort(Comparator.comparing(AccountMovement::getPostingDate));
        Map<Date, TxnTaxMovements> days = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (AccountMovement m : debits) {
            BigDecimal tax = m.getAmount().abs().multiply(TAX_RATE).setScale(2, RoundingMode.HALF_UP);
            DailyTxnTaxMovement movement = new DailyTxnTaxMovement();
            movement.setExpenditure(m.getListTitle());
            movement.setTaxAmount(new Amount(tax, m.getCurrency()));
            movement.setOriginalAmount(new Amount(m.getAmount().abs(), m.getCurrency()));
            TxnTaxMovements day = days.computeIfAbsent(dayOf(m.getPostingDate()), date -> {
                TxnTaxMovements d = new TxnTaxMovements();
                d.setTransactionDate(date);
                d.setDailyTxnTaxMovements(new ArrayList<>());
                d.setTaxSum(new Amount(BigDecimal.ZERO, m.getCurrency()));
                return d;
            });
            day.getDailyTxnTaxMovements().add(movement);
            day.getTaxSum().setValue(day.getTaxSum().getValue().add(tax));
            total = total.add(tax);
        }
        TxnTaxFilterWrapper wrapper = new TxnTaxFilterWrapper();
        wrapper.setSum(new Amount(total, currency));
        TxnTaxMovementsResult result = new TxnTaxMovementsResult();
        result.setTaxFilteredWrapper(wrapper);
        result.setAvailableExportFormats(new ArrayList<>());
        result.setAccountStatementList(new ArrayList<>(days.values()));
        return result;
    }

    /** The start of the UTC day that date falls in. */
    private static Date dayOf(Date date) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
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
