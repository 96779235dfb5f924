package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.investment.service.InvestmentService;
import sk.tb.mobapp.investment.types.InvestmentAccountListResponse;
import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse;
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse;
import sk.tb.mobapp.investment.types.InvestmentMutualFundsInformationsUrl;
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse;

/**
 * {@link InvestmentService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestInvestmentService implements InvestmentService {

    private final RestApiWrapper wrapper;

    public RestInvestmentService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public InvestmentCheckClientResponse checkClient() {
        return wrapper.call(InvestmentService.class, "checkClient", null, InvestmentCheckClientResponse.class);
    }

    @Override
    public InvestmentIncreasePaymentResponse findStandingOrderForIncrease(InvestmentIncreasePaymentRequest request) {
        return wrapper.call(InvestmentService.class, "findStandingOrderForIncrease", request, InvestmentIncreasePaymentResponse.class);
    }

    @Override
    public InvestmentFlagsResponse flags() {
        return wrapper.call(InvestmentService.class, "flags", null, InvestmentFlagsResponse.class);
    }

    @Override
    public InvestmentAccountListResponse getListOfAccounts() {
        return wrapper.call(InvestmentService.class, "getListOfAccounts", null, InvestmentAccountListResponse.class);
    }

    @Override
    public InvestmentMutualFundsInformationsUrl getMutualFundsInformationsUrl() {
        return wrapper.call(InvestmentService.class, "getMutualFundsInformationsUrl", null, InvestmentMutualFundsInformationsUrl.class);
    }

    @Override
    public LumpsumInvestListResponse loadLumpsumRequestsList() {
        return wrapper.call(InvestmentService.class, "loadLumpsumRequestsList", null, LumpsumInvestListResponse.class);
    }

    @Override
    public InvestmentCheckClientResponse lumpsumPreconditions() {
        return wrapper.call(InvestmentService.class, "lumpsumPreconditions", null, InvestmentCheckClientResponse.class);
    }
}
