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
import sk.tb.mobapp.investment.types.InvestmentAccountDetailByIdRequest;
import sk.tb.mobapp.investment.types.InvestmentAccountDetailResponse;
import sk.tb.mobapp.investment.types.InvestmentDetailRequest;
import sk.tb.mobapp.investment.types.InvestmentDetailResponse;
import sk.tb.mobapp.investment.types.InvestmentGetHoldingsResponse;
import sk.tb.mobapp.investment.types.InvestmentGetTransactionsResponse;
import sk.tb.mobapp.investment.types.InvestmentNicknameRequest;
import sk.tb.mobapp.investment.types.InvestmentPaymentPdfRequest;
import sk.tb.mobapp.investment.types.InvestmentTransactionFilter;
import sk.tb.mobapp.investment.types.LumpsumInvestOptions;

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

    // A product's and a contract's detail, the lump-sum options and a payment's document.

    /** One saving or investment of the client: a fund's product of one investment type. */
    @RequestMapping
    @ResponseBody
    InvestmentDetailResponse getInvestmentDetail(@RequestBody InvestmentDetailRequest request);

    @RequestMapping
    void changeNickname(@RequestBody InvestmentNicknameRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentAccountDetailResponse getInvestmentAccountDetailById(@RequestBody InvestmentAccountDetailByIdRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentGetHoldingsResponse getHoldings(@RequestBody InvestmentAccountDetailByIdRequest request);

    @RequestMapping
    @ResponseBody
    InvestmentGetTransactionsResponse getTransactions(@RequestBody InvestmentTransactionFilter filter);

    @RequestMapping
    @ResponseBody
    LumpsumInvestOptions getLumpsumInvestOptions();

    /** The document (PDF) of the payment that pays into a saving. */
    @RequestMapping
    @ResponseBody
    byte[] getInvestmentPaymentPdf(@RequestBody InvestmentPaymentPdfRequest request);
}
