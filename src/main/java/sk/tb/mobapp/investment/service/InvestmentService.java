package sk.tb.mobapp.investment.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.investment.types.InvestmentAccountListResponse;
import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse;
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse;
import sk.tb.mobapp.investment.types.InvestmentMutualFundsInformationsUrl;
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse;

/**
 * Investments and savings in funds.
 */
public interface InvestmentService {
    @RequestMapping
    @ResponseBody
    InvestmentCheckClientResponse checkClient();

    @RequestMapping
    @ResponseBody
    InvestmentCheckClientResponse lumpsumPreconditions();

    @RequestMapping
    @ResponseBody
    InvestmentFlagsResponse flags();

    @RequestMapping
    @ResponseBody
    InvestmentAccountListResponse getListOfAccounts();

    @RequestMapping
    @ResponseBody
    InvestmentIncreasePaymentResponse findStandingOrderForIncrease(@RequestBody InvestmentIncreasePaymentRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentMutualFundsInformationsUrl getMutualFundsInformationsUrl();

    @RequestMapping
    @ResponseBody
    LumpsumInvestListResponse loadLumpsumRequestsList();
}
