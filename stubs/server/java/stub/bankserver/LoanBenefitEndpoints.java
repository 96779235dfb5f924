package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.loan.types.LoanBenefitDetail;
import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanIdRequest;

/**
 * A loan's reward program (sk.tb.mobapp LoanService getBenefitDetail): the program that the loan is
 * in now and the earlier ones, from the data file's "loanBenefits" (by loan id); a loan in no
 * program has no detail. The rest of LoanService is LoanEndpoints'.
 */
class LoanBenefitEndpoints extends LoanEndpoints {

    private static class Benefits {
        Map<String, LoanBenefitDetail> loanBenefits = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, LoanBenefitDetail> benefits;

    LoanBenefitEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            benefits = Json.GSON.fromJson(reader, Benefits.class).loanBenefits;
        }
    }

    public LoanBenefitDetail getBenefitDetail(@RequestBody LoanIdRequest request) {
        LoanDetail loan = bank.loan(request == null ? null : request.getLoanId());
        LoanBenefitDetail detail = benefits.get(loan.getId());
        if (detail == null) {
            throw ServerError.notFound("reward program of loan", loan.getId());
        }
        return detail;
    }
}
