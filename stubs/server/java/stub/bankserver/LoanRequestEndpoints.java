package stub.bankserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanIdRequest;
import sk.tb.mobapp.loan.types.LoanProcessedReqRequest;
import sk.tb.mobapp.loan.types.LoanProcessedRequest;
import sk.tb.mobapp.loan.types.LoanRequest;
import sk.tb.mobapp.loan.types.LoanRequestDetailRequest;
import sk.tb.mobapp.loan.types.LoanRequestId;
import sk.tb.mobapp.loan.types.LoanRequestStatus;
import sk.tb.mobapp.loan.types.LoanTrackingIdRequest;
import sk.tb.mobapp.loan.types.LoanTrackingItem;
import sk.tb.mobapp.loan.types.LoanTrackingStateEnum;
import sk.tb.mobapp.loan.types.LoansListResult;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A loan's requests and the client's new loan applications (sk.tb.mobapp LoanService): a request
 * of one of the data file's "loanRequestTypes" is made on a loan that offers it (its detail's
 * flag), while none of that type is in processing; it is listed in the loan's detail (its pending
 * requests counted), the newest is the loans list's processed request, and it opens as a screen of
 * its type, state and dates (its detail, by its id). A new loan's start opens an application
 * (Applications), which the loans list tracks and whose detail opens as a screen. The list and
 * the rest of LoanService are LoanListEndpoints'.
 */
class LoanRequestEndpoints extends LoanListEndpoints {

    /** A request's name and the days in which it expires. */
    static class RequestType {
        String typeName;
        int days;
    }

    private static class Data {
        Map<String, RequestType> loanRequestTypes = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, RequestType> types;
    private final Applications applications;
    private final List<LoanTrackingItem> tracked = new ArrayList<>();
    private int lastRequest;

    LoanRequestEndpoints(Bank bank, Supplier<String> base) throws IOException {
        super(bank);
        this.bank = bank;
        this.applications = new Applications(bank, "LoanService", base);
        types = BankData.read(Data.class).loanRequestTypes;
    }

    public Action requestTaxBonusCertificate(@RequestBody LoanIdRequest request) {
        return make(request, "TAX_BONUS_CERTIFICATE", LoanDetail::isTaxBonusCertificateAvailable);
    }

    public Action requestFixationChange(@RequestBody LoanIdRequest request) {
        return make(request, "FIXATION_CHANGE", LoanDetail::isFixationChangeAvailable);
    }

    public Action requestEarlyRepayment(@RequestBody LoanIdRequest request) {
        return make(request, "EARLY_REPAYMENT", LoanDetail::isEarlyRepaymentAvailable);
    }

    public Action requestRepaymentAccountChange(@RequestBody LoanIdRequest request) {
        return make(request, "REPAYMENT_ACCOUNT_CHANGE", LoanDetail::isRepaymentAccountChangeAvailable);
    }

    public Action requestLoanWithdrawal(@RequestBody LoanIdRequest request) {
        return make(request, "LOAN_WITHDRAWAL", LoanDetail::isLoanWithdrawalAvailable);
    }

    public Action requestInstallmentDayChange(@RequestBody LoanIdRequest request) {
        return make(request, "INSTALLMENT_DAY_CHANGE", LoanDetail::isInstallmentDayChangeAvailable);
    }

    public Action requestExtraOrdinaryPayment(@RequestBody LoanIdRequest request) {
        return make(request, "EXTRAORDINARY_PAYMENT", LoanDetail::isExtraordinaryPaymentAvailable);
    }

    public Action getRequestDetail(@RequestBody LoanRequestDetailRequest request) {
        LoanDetail loan = bank.loan(request == null ? null : request.getLoanId());
        synchronized (bank) {
            for (LoanRequest made : requests(loan)) {
                if (made.getId().equals(request.getRequestId())) {
                    return detail(loan, made);
                }
            }
        }
        throw ServerError.notFound("request", request.getRequestId());
    }

    public Action showProcessedRequest(@RequestBody LoanProcessedReqRequest request) {
        synchronized (bank) {
            for (LoanDetail loan : bank.loans) {
                for (LoanRequest made : requests(loan)) {
                    if (made.getId().getValue().equals(request == null ? null : request.getConsultationState())) {
                        return detail(loan, made);
                    }
                }
            }
        }
        throw ServerError.notFound("request", request == null ? null : request.getConsultationState());
    }

    public Action startLoanRequestProcess() {
        String id = applications.start("LOAN");
        LoanTrackingItem item = new LoanTrackingItem();
        item.setConsultationId(id);
        item.setTypeName(applications.offer("LOAN").product);
        item.setStatusName("Application received");
        item.setState(LoanTrackingStateEnum.APPROVAL);
        synchronized (bank) {
            tracked.add(item);
        }
        return applications.open(id, "LOAN");
    }

    public Action showTrackingDetail(@RequestBody LoanTrackingIdRequest request) {
        synchronized (bank) {
            for (LoanTrackingItem item : tracked) {
                if (item.getConsultationId().equals(request == null ? null : request.getConsultationId())) {
                    return Forms.info("application-" + item.getConsultationId(), item.getTypeName(),
                            List.of(item.getTypeName(), item.getStatusName(), "Stage " + item.getState()));
                }
            }
        }
        throw ServerError.notFound("application", request == null ? null : request.getConsultationId());
    }

    public byte[] application(String id) {
        return applications.page(id);
    }

    @Override
    public LoansListResult getLoansList() {
        LoansListResult result = super.getLoansList();
        synchronized (bank) {
            result.setTrackingItems(new ArrayList<>(tracked));
            LoanRequest newest = null;
            LoanDetail of = null;
            for (LoanDetail loan : bank.loans) {
                for (LoanRequest made : requests(loan)) {
                    if (newest == null || !made.getCreated().before(newest.getCreated())) {
                        newest = made;
                        of = loan;
                    }
                }
            }
            if (newest != null) {
                LoanProcessedRequest processed = new LoanProcessedRequest();
                processed.setLoanName(new FormattedText(of.getName()));
                processed.setTypeOfRequest(newest.getTypeName());
                processed.setConsultationState(newest.getId().getValue());
                processed.setConsultationStateId(newest.getStatus().name());
                result.setProcessedRequest(processed);
            }
        }
        return result;
    }

    private Action make(LoanIdRequest request, String type, Predicate<LoanDetail> offered) {
        LoanDetail loan = bank.loan(request == null ? null : request.getLoanId());
        RequestType requestType = types.get(type);
        synchronized (bank) {
            if (requestType == null || !offered.test(loan)) {
                throw new ServerError(409, "NOT_OFFERED", "The loan does not offer this request");
            }
            for (LoanRequest made : requests(loan)) {
                if (made.getTypeName().equals(requestType.typeName) && made.getStatus() == LoanRequestStatus.IN_PROCESSING) {
                    throw new ServerError(409, "ALREADY_REQUESTED", "A request of this type is already in processing");
                }
            }
            Date now = new Date();
            LoanRequest made = new LoanRequest();
            made.setId(new LoanRequestId("R" + ++lastRequest));
            made.setStatus(LoanRequestStatus.IN_PROCESSING);
            made.setStatusName("In processing");
            made.setTypeName(requestType.typeName);
            made.setCreated(now);
            made.setExpiration(new Date(now.getTime() + TimeUnit.DAYS.toMillis(requestType.days)));
            made.setExpirationDateText("Expires " + day(made.getExpiration()));
            if (loan.getRequests() == null) {
                loan.setRequests(new ArrayList<>());
            }
            loan.getRequests().add(made);
            loan.setNumPendingRequests(loan.getNumPendingRequests() + 1);
            return detail(loan, made);
        }
    }

    private static List<LoanRequest> requests(LoanDetail loan) {
        return loan.getRequests() == null ? List.of() : loan.getRequests();
    }

    private static Action detail(LoanDetail loan, LoanRequest made) {
        return Forms.info("request-" + made.getId().getValue(), made.getTypeName(), List.of(
                made.getTypeName() + " of loan " + loan.getName(), made.getStatusName(),
                "Made " + day(made.getCreated()), made.getExpirationDateText()));
    }

    private static String day(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        return day.format(date);
    }
}
