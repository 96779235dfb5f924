package stub.bankserver;

import sk.tb.mobapp.investment.types.InvestmentAccountListResponse;
import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse;
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse;
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse;

/**
 * The client's investments (sk.tb.mobapp InvestmentService): the check before a new contract or
 * lump-sum investment, the flags that the contracts give, the contracts and the lump sums made.
 */
class InvestmentEndpoints {

    private final Bank bank;

    InvestmentEndpoints(Bank bank) {
        this.bank = bank;
    }

    public InvestmentCheckClientResponse checkClient() {
        InvestmentCheckClientResponse response = new InvestmentCheckClientResponse();
        response.setStopped(bank.investments.stopReason != null);
        response.setReason(bank.investments.stopReason);
        return response;
    }

    public InvestmentCheckClientResponse lumpsumPreconditions() {
        return checkClient();
    }

    public InvestmentFlagsResponse flags() {
        InvestmentFlagsResponse flags = new InvestmentFlagsResponse();
        flags.setHasAccount(!bank.investments.accounts.isEmpty());
        flags.setHasApplication(!bank.investments.accounts.isEmpty());
        flags.setHasLumpSum(!bank.investments.lumpsums.isEmpty());
        flags.setHasLumpSumComplete(!bank.investments.lumpsums.isEmpty());
        return flags;
    }

    public InvestmentAccountListResponse getListOfAccounts() {
        InvestmentAccountListResponse response = new InvestmentAccountListResponse();
        response.setInvestmentAccounts(bank.investments.accounts);
        return response;
    }

    public LumpsumInvestListResponse loadLumpsumRequestsList() {
        LumpsumInvestListResponse response = new LumpsumInvestListResponse();
        response.setItems(bank.investments.lumpsums);
        return response;
    }
}
