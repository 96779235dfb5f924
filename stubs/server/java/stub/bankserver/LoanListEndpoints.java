package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanIdRequest;
import sk.tb.mobapp.loan.types.LoanListItem;
import sk.tb.mobapp.loan.types.LoansListResult;

/**
 * The client's loans listed (sk.tb.mobapp LoanService getLoansList) and a loan's amortization plan
 * as a PDF (exportAmortizationPlan): equal monthly installments that pay the loan's amount off at
 * its yearly rate in its remaining months, both from the data file's "loanTerms" (by loan id),
 * which also names the loan's type. The rest of LoanService is LoanBenefitEndpoints'.
 */
class LoanListEndpoints extends LoanBenefitEndpoints {

    /** A loan's type, yearly interest rate in percent and the months left to pay. */
    static class Terms {
        String typeName;
        BigDecimal ratePercent;
        int months;
    }

    private static class AllTerms {
        Map<String, Terms> loanTerms = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, Terms> terms;

    LoanListEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            terms = Json.GSON.fromJson(reader, AllTerms.class).loanTerms;
        }
    }

    public LoansListResult getLoansList() {
        List<LoanListItem> items = new ArrayList<>();
        synchronized (bank) {
            for (LoanDetail loan : bank.loans) {
                LoanListItem item = new LoanListItem();
                item.setId(loan.getId());
                item.setName(loan.getName());
                item.setNickName(loan.getName());
                item.setAmount(loan.getAmount());
                item.setTotalAmount(loan.getPrincipal().getValue());
                item.setCurrency(loan.getAmount().getCurrency());
                item.setTypeName(terms.containsKey(loan.getId()) ? terms.get(loan.getId()).typeName : null);
                item.setContractNo(loan.getContractNo());
                item.setNumPendingRequests(loan.getNumPendingRequests());
                item.setInPastDue(loan.isInPastDue());
                item.setPastDueInfo(loan.getPastDueInfo());
                items.add(item);
            }
        }
        LoansListResult result = new LoansListResult();
        result.setLoans(items);
        result.setTrackingItems(new ArrayList<>());
        return result;
    }

    public byte[] exportAmortizationPlan(@RequestBody LoanIdRequest request) {
        LoanDetail loan = bank.loan(request == null ? null : request.getLoanId());
        Terms t = terms.get(loan.getId());
        if (t == null) {
            throw ServerError.notFound("terms of loan", loan.getId());
        }
        String currency = loan.getAmount().getCurrency();
        BigDecimal balance = loan.getAmount().getValue().setScale(2, RoundingMode.HALF_UP);
        BigDecimal rate = t.ratePercent.divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
        BigDecimal installment = rate.signum() == 0
                ? balance.divide(BigDecimal.valueOf(t.months), 2, RoundingMode.HALF_UP)
                : balance.multiply(rate).divide(BigDecimal.ONE.subtract(BigDecimal.ONE.divide(
                        BigDecimal.ONE.add(rate).pow(t.months, MathContext.DECIMAL64), MathContext.DECIMAL64)), 2, RoundingMode.HALF_UP);
        List<String> lines = new ArrayList<>();
        lines.add("Amortization plan of loan " + loan.getId() + " " + loan.getName());
        lines.add(balance + " " + currency + " at " + t.ratePercent.stripTrailingZeros().toPlainString() + " % a year in "
                + t.months + " monthly installments of " + installment + " " + currency);
        lines.add("No.  Installment  Interest  Principal  Balance");
        for (int month = 1; month <= t.months; month++) {
            BigDecimal interest = balance.multiply(rate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = month == t.months ? balance : installment.subtract(interest).min(balance);
            balance = balance.subtract(principal);
            lines.add(month + "  " + interest.add(principal) + "  " + interest + "  " + principal + "  " + balance);
        }
        return Pdf.of(lines);
    }
}
