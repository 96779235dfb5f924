package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.investment.types.InvestmentAccountListResponse;
import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse;
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse;
import sk.tb.mobapp.investment.types.InvestmentPaymentData;
import sk.tb.mobapp.investment.types.InvestmentSaving;
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse;
import sk.tb.mobapp.standingorder.types.StandingOrder;

/**
 * The client's investments (sk.tb.mobapp InvestmentService): the check before a new contract or
 * lump-sum investment, the flags that the contracts give, the contracts and the lump sums made, the
 * standing orders that pay into a saving.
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

    /**
     * The client's standing orders that pay into the saving (from the request's account, or from
     * any account when it names none); when none does, a new order from that account that the
     * saving's payment data fills.
     */
    public InvestmentIncreasePaymentResponse findStandingOrderForIncrease(@RequestBody InvestmentIncreasePaymentRequest request) {
        InvestmentSaving saving = null;
        for (InvestmentSaving candidate : bank.investments.savings) {
            if (candidate.getTamProductId().equals(request.getTamProductId())) {
                saving = candidate;
            }
        }
        if (saving == null) {
            throw ServerError.notFound("saving", request.getTamProductId());
        }
        InvestmentPaymentData payment = saving.getPaymentData();
        List<StandingOrder> matched = new ArrayList<>();
        for (StandingOrder order : bank.standingOrders) {
            if (payment.getRecipientIban().equals(order.getRecipientIban())
                    && (request.getAccountId() == null || request.getAccountId().equals(order.getAccountFrom()))) {
                matched.add(order);
            }
        }
        InvestmentIncreasePaymentResponse response = new InvestmentIncreasePaymentResponse();
        response.setMatchedStandingOrders(matched);
        if (matched.isEmpty()) {
            StandingOrder order = new StandingOrder();
            order.setName(saving.getName());
            order.setAmount(payment.getAmount());
            order.setRecipientIban(payment.getRecipientIban());
            order.setVs(payment.getVs());
            order.setSs(payment.getSs());
            order.setCs(payment.getKs());
            order.setAccountFrom(request.getAccountId());
            response.setOrderForCreate(order);
        }
        return response;
    }
}
