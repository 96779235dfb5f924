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
import sk.tb.mobapp.investment.types.InvestmentDocumentUrl;
import sk.tb.mobapp.investment.types.InvestmentDocumentationRequest;
import sk.tb.mobapp.investment.types.InvestmentDocumentationResponse;
import sk.tb.mobapp.investment.types.InvestmentFundsResponse;
import sk.tb.mobapp.investment.types.InvestmentGetDocumentRequest;
import sk.tb.mobapp.investment.types.InvestmentInitRecalculateRequest;
import sk.tb.mobapp.investment.types.InvestmentInitRecalculateResponse;
import sk.tb.mobapp.investment.types.InvestmentReadyToSignRequest;
import sk.tb.mobapp.investment.types.InvestmentReadyToSignResponse;
import sk.tb.mobapp.investment.types.InvestmentRecalculateRequest;
import sk.tb.mobapp.investment.types.InvestmentRecalculateResponse;
import sk.tb.mobapp.investment.types.InvestmentSaveCalculatorRequest;
import sk.tb.mobapp.investment.types.InvestmentSignDocumentationRequest;
import sk.tb.mobapp.investment.types.LumpsumInitCalculatorResponse;
import sk.tb.mobapp.investment.types.LumpsumInvestSaveCalculatorRequest;
import sk.tb.mobapp.investment.types.LumpsumRecalculateRequest;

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

    // A new saving's or lump sum's way: the funds, the calculation for a fund, the calculation
    // saved, then the application's documents signed.

    @RequestMapping
    @ResponseBody
    InvestmentFundsResponse getFunds();

    @RequestMapping
    @ResponseBody
    InvestmentInitRecalculateResponse initRecalculate(@RequestBody InvestmentInitRecalculateRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentRecalculateResponse recalculate(@RequestBody InvestmentRecalculateRequest request);

    @RequestMapping
    void saveCalculator(@RequestBody InvestmentSaveCalculatorRequest request);

    @RequestMapping
    @ResponseBody
    LumpsumInitCalculatorResponse lumpsumRecalculate(@RequestBody LumpsumRecalculateRequest request);

    @RequestMapping
    void lumpsumSaveCalculator(@RequestBody LumpsumInvestSaveCalculatorRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentReadyToSignResponse readyToSign(@RequestBody InvestmentReadyToSignRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentDocumentationResponse getDocumentation(@RequestBody InvestmentDocumentationRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentDocumentUrl getDocument(@RequestBody InvestmentGetDocumentRequest request);

    @RequestMapping
    void signDocumentation(@RequestBody InvestmentSignDocumentationRequest request);
}
