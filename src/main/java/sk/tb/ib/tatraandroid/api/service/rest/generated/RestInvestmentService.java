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

    @Override
    public InvestmentFundsResponse getFunds() {
        return wrapper.call(InvestmentService.class, "getFunds", null, InvestmentFundsResponse.class);
    }

    @Override
    public InvestmentInitRecalculateResponse initRecalculate(InvestmentInitRecalculateRequest request) {
        return wrapper.call(InvestmentService.class, "initRecalculate", request, InvestmentInitRecalculateResponse.class);
    }

    @Override
    public InvestmentRecalculateResponse recalculate(InvestmentRecalculateRequest request) {
        return wrapper.call(InvestmentService.class, "recalculate", request, InvestmentRecalculateResponse.class);
    }

    @Override
    public void saveCalculator(InvestmentSaveCalculatorRequest request) {
        wrapper.call(InvestmentService.class, "saveCalculator", request, Void.class);
    }

    @Override
    public LumpsumInitCalculatorResponse lumpsumRecalculate(LumpsumRecalculateRequest request) {
        return wrapper.call(InvestmentService.class, "lumpsumRecalculate", request, LumpsumInitCalculatorResponse.class);
    }

    @Override
    public void lumpsumSaveCalculator(LumpsumInvestSaveCalculatorRequest request) {
        wrapper.call(InvestmentService.class, "lumpsumSaveCalculator", request, Void.class);
    }

    @Override
    public InvestmentReadyToSignResponse readyToSign(InvestmentReadyToSignRequest request) {
        return wrapper.call(InvestmentService.class, "readyToSign", request, InvestmentReadyToSignResponse.class);
    }

    @Override
    public InvestmentDocumentationResponse getDocumentation(InvestmentDocumentationRequest request) {
        return wrapper.call(InvestmentService.class, "getDocumentation", request, InvestmentDocumentationResponse.class);
    }

    @Override
    public InvestmentDocumentUrl getDocument(InvestmentGetDocumentRequest request) {
        return wrapper.call(InvestmentService.class, "getDocument", request, InvestmentDocumentUrl.class);
    }

    @Override
    public void signDocumentation(InvestmentSignDocumentationRequest request) {
        wrapper.call(InvestmentService.class, "signDocumentation", request, Void.class);
    }

    // A product's and a contract's detail, the lump-sum options and a payment's document.

    @Override
    public InvestmentDetailResponse getInvestmentDetail(InvestmentDetailRequest request) {
        return wrapper.call(InvestmentService.class, "getInvestmentDetail", request, InvestmentDetailResponse.class);
    }

    @Override
    public void changeNickname(InvestmentNicknameRequest request) {
        wrapper.call(InvestmentService.class, "changeNickname", request, Void.class);
    }

    @Override
    public InvestmentAccountDetailResponse getInvestmentAccountDetailById(InvestmentAccountDetailByIdRequest request) {
        return wrapper.call(InvestmentService.class, "getInvestmentAccountDetailById", request, InvestmentAccountDetailResponse.class);
    }

    @Override
    public InvestmentGetHoldingsResponse getHoldings(InvestmentAccountDetailByIdRequest request) {
        return wrapper.call(InvestmentService.class, "getHoldings", request, InvestmentGetHoldingsResponse.class);
    }

    @Override
    public InvestmentGetTransactionsResponse getTransactions(InvestmentTransactionFilter filter) {
        return wrapper.call(InvestmentService.class, "getTransactions", filter, InvestmentGetTransactionsResponse.class);
    }

    @Override
    public LumpsumInvestOptions getLumpsumInvestOptions() {
        return wrapper.call(InvestmentService.class, "getLumpsumInvestOptions", null, LumpsumInvestOptions.class);
    }

    @Override
    public byte[] getInvestmentPaymentPdf(InvestmentPaymentPdfRequest request) {
        return wrapper.call(InvestmentService.class, "getInvestmentPaymentPdf", request, byte[].class);
    }
}
