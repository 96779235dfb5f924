package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.directdebit.types.DirectDebitMandate;
import sk.tb.mobapp.directdebit.types.DirectDebitMandateList;
import sk.tb.mobapp.directdebit.types.DirectDebitPositiveMandate;
import sk.tb.mobapp.directdebit.types.LastChange;
import sk.tb.mobapp.directdebit.types.PositiveDirectDebitMandate;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The client's direct debit mandates (sk.tb.mobapp DirectDebitService), the data file's
 * "directDebitMandates" by account id: an account's mandates (all of them without one), and a new
 * positive mandate for an account, effective today in the account's currency (its id the next
 * "DD-n").
 */
class DirectDebitEndpoints {

    private static class Data {
        Map<String, List<DirectDebitMandate>> directDebitMandates = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, List<DirectDebitMandate>> mandates;

    DirectDebitEndpoints(Bank bank) throws IOException {
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            mandates = Json.GSON.fromJson(reader, Data.class).directDebitMandates;
        }
    }

    public synchronized DirectDebitMandateList getDirectDebitMandateList(TBAccountId accountId) {
        DirectDebitMandateList list = new DirectDebitMandateList();
        mandates.forEach((account, accountMandates) -> {
            if (accountId == null || accountId.getValue().equals(account)) {
                list.getMandates().addAll(accountMandates);
            }
        });
        return list;
    }

    public synchronized void createDirectDebitPositiveMandate(TBAccountId accountId, @RequestBody DirectDebitPositiveMandate request) {
        AccountBalanceBase account = accountId == null ? null : bank.account(accountId);
        if (account == null) {
            throw ServerError.notFound("account", accountId);
        }
        if (request == null || request.getMandateReference() == null || request.getMandateReference().isBlank()) {
            throw ServerError.invalid("mandateReference", "Give the creditor's mandate reference");
        }
        if (request.getMaxSingleAmount() == null || request.getMaxSingleAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw ServerError.invalid("maxSingleAmount", "The largest single amount must be more than zero");
        }
        if (request.getSchemeType() == null || request.getPaymentType() == null) {
            throw ServerError.invalid("schemeType", "Choose the scheme and the payment type");
        }
        PositiveDirectDebitMandate mandate = new PositiveDirectDebitMandate();
        mandate.setDbId("DD-" + (mandates.values().stream().mapToInt(List::size).sum() + 1));
        mandate.setName(request.getMandateReference());
        mandate.setMandateReference(request.getMandateReference());
        mandate.setMaxSingleAmount(request.getMaxSingleAmount());
        mandate.setMaxTotalAmount(request.getMaxTotalAmount());
        mandate.setEndDate(request.getEndDate());
        mandate.setRejectNext(request.isRejectNext());
        mandate.setSchemeType(request.getSchemeType().name());
        mandate.setPaymentType(request.getPaymentType().name());
        mandate.setCurrency(account.getCurrency());
        mandate.setEfficiencyDate(new Date());
        mandate.setLastChange(LastChange.INTERNETBANKING.name());
        mandates.computeIfAbsent(accountId.getValue(), a -> new ArrayList<>()).add(mandate);
    }
}
