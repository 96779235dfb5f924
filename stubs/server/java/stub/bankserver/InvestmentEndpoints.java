package stub.bankserver;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.investment.types.InvestmentAccountListResponse;
import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse;
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest;
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse;
import sk.tb.mobapp.investment.types.InvestmentPaymentData;
import sk.tb.mobapp.investment.types.InvestmentSaving;
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse;
import sk.tb.mobapp.investment.types.Fund;
import sk.tb.mobapp.investment.types.InvestmentDocument;
import sk.tb.mobapp.investment.types.InvestmentDocumentUrl;
import sk.tb.mobapp.investment.types.InvestmentDocumentationRequest;
import sk.tb.mobapp.investment.types.InvestmentDocumentationResponse;
import sk.tb.mobapp.investment.types.InvestmentFundWarning;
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
import sk.tb.mobapp.investment.types.SigningRequirement;
import sk.tb.mobapp.types.forms.FormattedText;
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

    // A new saving's or lump sum's way (bank.json's investments.funds, calculator, documents and
    // applications): the funds, the calculation for a fund, the calculation saved as an
    // application, then the application's documents signed.

    /** A fund that a new saving or lump sum goes into, with the yearly returns (percent) that its calculation reckons with. */
    static class TamFund {
        String fundId;
        String name;
        String warning;
        BigDecimal optimistic;
        BigDecimal realistic;
        BigDecimal pessimistic;
    }

    /** The bounds of a new saving's (monthly amount, years) and lump sum's (amount, over lumpsumYears) calculation. */
    static class TamCalculator {
        int periodMin;
        int periodMax;
        int periodDefault;
        BigDecimal savingAmountMin;
        BigDecimal savingAmountMax;
        BigDecimal savingAmountDefault;
        BigDecimal lumpsumMin;
        BigDecimal lumpsumMax;
        int lumpsumYears;
        String bulbText;
    }

    /** A saved calculation: the application whose documents its process (dsaProcessId) signs; signed holds the client's answers once signed. */
    static class TamApplication {
        long applicationId;
        String dsaProcessId;
        String fundId;
        BigDecimal amount;
        int period;
        Map<String, Boolean> signed;
    }

    public InvestmentFundsResponse getFunds() {
        InvestmentFundsResponse response = new InvestmentFundsResponse();
        List<Fund> funds = new ArrayList<>();
        List<InvestmentFundWarning> warnings = new ArrayList<>();
        for (TamFund tamFund : bank.investments.funds) {
            Fund fund = new Fund();
            fund.setFundId(tamFund.fundId);
            fund.setName(tamFund.name);
            funds.add(fund);
            if (tamFund.warning != null) {
                InvestmentFundWarning warning = new InvestmentFundWarning();
                warning.setFundId(tamFund.fundId);
                warning.setWarningText(tamFund.warning);
                warnings.add(warning);
            }
        }
        response.setFunds(funds);
        response.setWarnings(warnings);
        response.setBulbText(new FormattedText(bank.investments.calculator.bulbText));
        return response;
    }

    /** The calculation of the default monthly amount over the default years, with the bounds. */
    public InvestmentInitRecalculateResponse initRecalculate(@RequestBody InvestmentInitRecalculateRequest request) {
        TamCalculator calculator = bank.investments.calculator;
        InvestmentRecalculateResponse result = saving(fund(request.getFundId()), calculator.savingAmountDefault, calculator.periodDefault);
        InvestmentInitRecalculateResponse response = new InvestmentInitRecalculateResponse();
        response.setPeriodMin(calculator.periodMin);
        response.setPeriodMax(calculator.periodMax);
        response.setPeriodDefault(calculator.periodDefault);
        response.setSavingAmountMin(calculator.savingAmountMin);
        response.setSavingAmountMax(calculator.savingAmountMax);
        response.setSavingAmountDefault(calculator.savingAmountDefault);
        response.setSavingMaxValue(calculator.savingAmountMax.multiply(BigDecimal.valueOf(12L * calculator.periodMax)));
        response.setOptimistic(result.getOptimistic());
        response.setYieldOptimistic(result.getYieldOptimistic());
        response.setRealistic(result.getRealistic());
        response.setYieldRealistic(result.getYieldRealistic());
        response.setPessimistic(result.getPessimistic());
        response.setYieldPessimistic(result.getYieldPessimistic());
        response.setBulbText(result.getBulbText());
        return response;
    }

    public InvestmentRecalculateResponse recalculate(@RequestBody InvestmentRecalculateRequest request) {
        checkSaving(request.getSavingAmount(), request.getPeriod());
        return saving(fund(request.getFundId()), request.getSavingAmount(), request.getPeriod());
    }

    public void saveCalculator(@RequestBody InvestmentSaveCalculatorRequest request) {
        checkSaving(request.getAmount(), request.getPeriod());
        apply(fund(request.getFundId()), request.getAmount(), request.getPeriod());
    }

    /** The lump sum's worth after the calculator's lumpsumYears in each case, with the bounds. */
    public LumpsumInitCalculatorResponse lumpsumRecalculate(@RequestBody LumpsumRecalculateRequest request) {
        TamCalculator calculator = bank.investments.calculator;
        checkLumpsum(request.getAmount());
        TamFund fund = fund(request.getFundId());
        LumpsumInitCalculatorResponse response = new LumpsumInitCalculatorResponse();
        response.setOptimistic(lumpsum(request.getAmount(), fund.optimistic));
        response.setYieldOptimistic(fund.optimistic);
        response.setRealistic(lumpsum(request.getAmount(), fund.realistic));
        response.setYieldRealistic(fund.realistic);
        response.setPessimistic(lumpsum(request.getAmount(), fund.pessimistic));
        response.setYieldPessimistic(fund.pessimistic);
        response.setAmountMin(calculator.lumpsumMin);
        response.setAmountMax(calculator.lumpsumMax);
        response.setAmountDefault(request.getAmount());
        response.setHintMinAmount(calculator.lumpsumMin);
        response.setBulbText(new FormattedText(calculator.bulbText));
        return response;
    }

    public void lumpsumSaveCalculator(@RequestBody LumpsumInvestSaveCalculatorRequest request) {
        checkLumpsum(request.getAmount());
        apply(fund(request.getFundId()), request.getAmount(), 0);
    }

    /** An application is ready to sign while its documents are not signed yet. */
    public InvestmentReadyToSignResponse readyToSign(@RequestBody InvestmentReadyToSignRequest request) {
        TamApplication application = null;
        for (TamApplication candidate : bank.investments.applications) {
            if (request.getApplicationId() != null && candidate.applicationId == request.getApplicationId()) {
                application = candidate;
            }
        }
        if (application == null) {
            throw ServerError.notFound("application", request.getApplicationId());
        }
        InvestmentReadyToSignResponse response = new InvestmentReadyToSignResponse();
        response.setReadyToSign(application.signed == null);
        response.setDsaProcessId(application.signed == null ? application.dsaProcessId : null);
        return response;
    }

    /** The documents of bank.json, each checked as the client signed it. */
    public InvestmentDocumentationResponse getDocumentation(@RequestBody InvestmentDocumentationRequest request) {
        TamApplication application = application(request.getDsaProcessId());
        List<InvestmentDocument> documents = new ArrayList<>();
        for (InvestmentDocument template : bank.investments.documents) {
            InvestmentDocument document = Json.GSON.fromJson(Json.GSON.toJson(template), InvestmentDocument.class);
            document.setCheckboxChecked(application.signed != null && Boolean.TRUE.equals(application.signed.get(document.getDocType())));
            documents.add(document);
        }
        InvestmentDocumentationResponse response = new InvestmentDocumentationResponse();
        response.setDocuments(documents);
        response.setInfoText(new FormattedText(bank.investments.documentsInfo + " " + fund(application.fundId).name));
        return response;
    }

    public InvestmentDocumentUrl getDocument(@RequestBody InvestmentGetDocumentRequest request) {
        TamApplication application = application(request.getDsaProcessId());
        document(request.getDocType());
        InvestmentDocumentUrl url = new InvestmentDocumentUrl();
        url.setDocumentUrl(bank.investments.documentsUrl + application.dsaProcessId + "/" + request.getDocType() + ".pdf");
        return url;
    }

    /** Signs the application's documents once each required one is agreed to. */
    public void signDocumentation(@RequestBody InvestmentSignDocumentationRequest request) {
        TamApplication application = application(request.getDsaProcessId());
        if (application.signed != null) {
            throw new ServerError(409, "ALREADY_SIGNED", "The documents are already signed");
        }
        for (String docType : request.getDocuments().keySet()) {
            document(docType);
        }
        for (InvestmentDocument document : bank.investments.documents) {
            if (document.getSigningRequirement() == SigningRequirement.REQUIRED
                    && !Boolean.TRUE.equals(request.getDocuments().get(document.getDocType()))) {
                throw ServerError.invalid("documents", document.getTextLinkTitle() + " must be agreed to");
            }
        }
        application.signed = request.getDocuments();
    }

    private TamFund fund(String fundId) {
        for (TamFund fund : bank.investments.funds) {
            if (fund.fundId.equals(fundId)) {
                return fund;
            }
        }
        throw ServerError.notFound("fund", fundId);
    }

    private TamApplication application(String dsaProcessId) {
        for (TamApplication application : bank.investments.applications) {
            if (application.dsaProcessId.equals(dsaProcessId)) {
                return application;
            }
        }
        throw ServerError.notFound("documentation", dsaProcessId);
    }

    private InvestmentDocument document(String docType) {
        for (InvestmentDocument document : bank.investments.documents) {
            if (document.getDocType().equals(docType)) {
                return document;
            }
        }
        throw ServerError.notFound("document", docType);
    }

    private void checkSaving(BigDecimal amount, int period) {
        TamCalculator calculator = bank.investments.calculator;
        if (amount.compareTo(calculator.savingAmountMin) < 0 || amount.compareTo(calculator.savingAmountMax) > 0) {
            throw ServerError.invalid("savingAmount", "The monthly amount lies between " + calculator.savingAmountMin + " and " + calculator.savingAmountMax);
        }
        if (period < calculator.periodMin || period > calculator.periodMax) {
            throw ServerError.invalid("period", "The saving lasts between " + calculator.periodMin + " and " + calculator.periodMax + " years");
        }
    }

    private void checkLumpsum(BigDecimal amount) {
        TamCalculator calculator = bank.investments.calculator;
        if (amount.compareTo(calculator.lumpsumMin) < 0 || amount.compareTo(calculator.lumpsumMax) > 0) {
            throw ServerError.invalid("amount", "The amount lies between " + calculator.lumpsumMin + " and " + calculator.lumpsumMax);
        }
    }

    private void apply(TamFund fund, BigDecimal amount, int period) {
        TamApplication application = new TamApplication();
        synchronized (bank) {
            for (TamApplication other : bank.investments.applications) {
                application.applicationId = Math.max(application.applicationId, other.applicationId);
            }
            application.applicationId++;
            application.dsaProcessId = "DSA-" + application.applicationId;
            application.fundId = fund.fundId;
            application.amount = amount;
            application.period = period;
            bank.investments.applications.add(application);
        }
    }

    /** A monthly amount saved over the years, its months compounded at each case's yearly return. */
    private InvestmentRecalculateResponse saving(TamFund fund, BigDecimal monthly, int years) {
        InvestmentRecalculateResponse response = new InvestmentRecalculateResponse();
        response.setOptimistic(saved(monthly, years, fund.optimistic));
        response.setYieldOptimistic(fund.optimistic);
        response.setRealistic(saved(monthly, years, fund.realistic));
        response.setYieldRealistic(fund.realistic);
        response.setPessimistic(saved(monthly, years, fund.pessimistic));
        response.setYieldPessimistic(fund.pessimistic);
        response.setBulbText(new FormattedText(bank.investments.calculator.bulbText));
        return response;
    }

    private static BigDecimal saved(BigDecimal monthly, int years, BigDecimal yearlyPercent) {
        BigDecimal rate = yearlyPercent.divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
        BigDecimal worth = BigDecimal.ZERO;
        for (int month = 0; month < 12 * years; month++) {
            worth = worth.add(monthly).multiply(BigDecimal.ONE.add(rate), MathContext.DECIMAL64);
        }
        return worth.setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal lumpsum(BigDecimal amount, BigDecimal yearlyPercent) {
        BigDecimal growth = BigDecimal.ONE.add(yearlyPercent.divide(BigDecimal.valueOf(100), MathContext.DECIMAL64))
                .pow(bank.investments.calculator.lumpsumYears, MathContext.DECIMAL64);
        return amount.multiply(growth).setScale(2, RoundingMode.HALF_UP);
    }
}
