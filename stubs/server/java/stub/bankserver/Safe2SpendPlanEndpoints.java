package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.safe2spend.types.Safe2SpendRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendResponse;
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction;
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransactionStatus;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionRequest;
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionResponse;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The safe-to-spend overview of an account (sk.tb.mobapp Safe2SpendService getSafe2Spend and
 * updateTransaction), from the data file's "safe2spendPlans" (by account id): the payments
 * predicted in the period, the planned sum of those still unpaid, and what is safe to spend (the
 * disposable balance less that sum). The client marks an editable prediction paid, unpaid, left
 * out or added back. The consent's routes are Safe2SpendEndpoints'.
 */
class Safe2SpendPlanEndpoints extends Safe2SpendEndpoints {

    /** An account's plan: the day its period starts and the predicted payments. */
    static class Plan {
        short ownPeriodDay = 1;
        List<Safe2SpendTransaction> transactions = new ArrayList<>();
    }

    private static class Plans {
        Map<String, Plan> safe2spendPlans = new HashMap<>();
    }

    private final Bank bank;
    final Map<String, Plan> plans;

    Safe2SpendPlanEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            plans = Json.GSON.fromJson(reader, Plans.class).safe2spendPlans;
        }
    }

    public synchronized Safe2SpendResponse getSafe2Spend(@RequestBody Safe2SpendRequest request) {
        TBAccountId id = request == null ? null : request.getTbAccountId();
        AccountBalanceBase account = bank.account(id);
        Plan plan = plan(id);
        BigDecimal planned = BigDecimal.ZERO;
        for (Safe2SpendTransaction transaction : plan.transactions) {
            if (transaction.getStatus() == Safe2SpendTransactionStatus.UNPAID) {
                planned = planned.add(transaction.getAmount().getValue());
            }
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate start = today.withDayOfMonth(plan.ownPeriodDay);
        if (start.isAfter(today)) {
            start = start.minusMonths(1);
        }
        Safe2SpendResponse response = new Safe2SpendResponse();
        response.setOwnPeriodDay(plan.ownPeriodDay);
        response.setMaxDay((short) 28);
        response.setBalance(new Amount(account.getDispBalance(), account.getCurrency()));
        response.setPlannedFuture(new Amount(planned, account.getCurrency()));
        response.setSafe(new Amount(account.getDispBalance().subtract(planned), account.getCurrency()));
        response.setStart(Date.from(start.atStartOfDay(ZoneOffset.UTC).toInstant()));
        response.setEnd(Date.from(start.plusMonths(1).minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant()));
        response.setTransactions(new ArrayList<>(plan.transactions));
        return response;
    }

    public synchronized Safe2SpendUpdateTransactionResponse updateTransaction(@RequestBody Safe2SpendUpdateTransactionRequest request) {
        if (request == null || request.getAction() == null) {
            throw ServerError.invalid("action", "The action is missing");
        }
        Safe2SpendTransaction transaction = null;
        for (Safe2SpendTransaction t : plan(request.getTbAccountId()).transactions) {
            if (t.getFutureId().equals(request.getFutureId())) {
                transaction = t;
            }
        }
        if (transaction == null) {
            throw ServerError.notFound("predicted payment", request.getFutureId());
        }
        if (!transaction.isEditable()) {
            throw ServerError.invalid("futureId", "The payment " + transaction.getName() + " cannot be changed");
        }
        switch (request.getAction()) {
            case MANUALPAID -> transaction.setStatus(Safe2SpendTransactionStatus.MANUALPAID);
            case EXCLUDE -> transaction.setStatus(Safe2SpendTransactionStatus.EXCLUDED);
            case UNPAID, ADD -> transaction.setStatus(Safe2SpendTransactionStatus.UNPAID);
        }
        Safe2SpendUpdateTransactionResponse response = new Safe2SpendUpdateTransactionResponse();
        response.setTransaction(transaction);
        return response;
    }

    private Plan plan(TBAccountId id) {
        Plan plan = id == null ? null : plans.get(id.getValue());
        if (plan == null) {
            throw ServerError.notFound("safe-to-spend plan of account", id);
        }
        return plan;
    }
}
