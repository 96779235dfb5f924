package stub.bankserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import sk.tb.mobapp.investment.types.InvestmentMutualFundsInformationsUrl;

/**
 * The information on the bank's mutual funds (sk.tb.mobapp InvestmentService
 * getMutualFundsInformationsUrl): an address of this machine's stand-in,
 * {@code <base>/InvestmentService/mutualFundsInformations}, which opens as a PDF of the funds of
 * the data file's "investments.funds" with their yearly returns and warnings. The rest of
 * InvestmentService is InvestmentDetailEndpoints'.
 */
class InvestmentFundsInfoEndpoints extends InvestmentDetailEndpoints {

    private final Bank bank;
    private final Supplier<String> base;

    InvestmentFundsInfoEndpoints(Bank bank, Supplier<String> base) {
        super(bank);
        this.bank = bank;
        this.base = base;
    }

    public InvestmentMutualFundsInformationsUrl getMutualFundsInformationsUrl() {
        InvestmentMutualFundsInformationsUrl url = new InvestmentMutualFundsInformationsUrl();
        url.setUrl(base.get() + "/InvestmentService/mutualFundsInformations");
        return url;
    }

    public byte[] mutualFundsInformations() {
        List<String> lines = new ArrayList<>();
        lines.add("The bank's mutual funds, yearly returns (pessimistic, realistic, optimistic)");
        synchronized (bank) {
            for (InvestmentEndpoints.TamFund fund : bank.investments.funds) {
                lines.add(fund.name + " " + fund.fundId + ": " + fund.pessimistic + " %, " + fund.realistic + " %, " + fund.optimistic + " %");
                if (fund.warning != null) {
                    lines.add(fund.warning);
                }
            }
        }
        return Pdf.of(lines);
    }
}
