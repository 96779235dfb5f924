package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.loan.service.LoanService;
import sk.tb.mobapp.loan.types.LoanBenefitDetail;
import sk.tb.mobapp.loan.types.LoanChangeNameInitResult;
import sk.tb.mobapp.loan.types.LoanChangeNameRequest;
import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanIdRequest;
import sk.tb.mobapp.loan.types.LoanProcessedReqRequest;
import sk.tb.mobapp.loan.types.LoanRequestDetailRequest;
import sk.tb.mobapp.loan.types.LoanTrackingIdRequest;
import sk.tb.mobapp.loan.types.LoansListResult;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link LoanService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestLoanService implements LoanService {

    private final RestApiWrapper wrapper;

    public RestLoanService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public LoanChangeNameInitResult changeLoanName(LoanChangeNameRequest request) {
        return wrapper.call(LoanService.class, "changeLoanName", request, LoanChangeNameInitResult.class);
    }

    @Override
    public void changeLoanNameCommit(OperationId operationId) {
        wrapper.call(LoanService.class, "changeLoanNameCommit", operationId, Void.class);
    }

    @Override
    public LoanBenefitDetail getBenefitDetail(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "getBenefitDetail", request, LoanBenefitDetail.class);
    }

    @Override
    public LoanDetail getLoanDetail(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "getLoanDetail", request, LoanDetail.class);
    }

    @Override
    public Action getRequestDetail(LoanRequestDetailRequest request) {
        return wrapper.call(LoanService.class, "getRequestDetail", request, Action.class);
    }

    @Override
    public Action requestEarlyRepayment(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestEarlyRepayment", request, Action.class);
    }

    @Override
    public Action requestExtraOrdinaryPayment(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestExtraOrdinaryPayment", request, Action.class);
    }

    @Override
    public Action requestFixationChange(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestFixationChange", request, Action.class);
    }

    @Override
    public Action requestInstallmentDayChange(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestInstallmentDayChange", request, Action.class);
    }

    @Override
    public Action requestLoanWithdrawal(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestLoanWithdrawal", request, Action.class);
    }

    @Override
    public Action requestRepaymentAccountChange(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestRepaymentAccountChange", request, Action.class);
    }

    @Override
    public Action requestTaxBonusCertificate(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "requestTaxBonusCertificate", request, Action.class);
    }

    @Override
    public Action showProcessedRequest(LoanProcessedReqRequest request) {
        return wrapper.call(LoanService.class, "showProcessedRequest", request, Action.class);
    }

    @Override
    public Action showTrackingDetail(LoanTrackingIdRequest request) {
        return wrapper.call(LoanService.class, "showTrackingDetail", request, Action.class);
    }

    @Override
    public Action startLoanRequestProcess() {
        return wrapper.call(LoanService.class, "startLoanRequestProcess", null, Action.class);
    }

    @Override
    public LoansListResult getLoansList() {
        return wrapper.call(LoanService.class, "getLoansList", null, LoansListResult.class);
    }

    @Override
    public byte[] exportAmortizationPlan(LoanIdRequest request) {
        return wrapper.call(LoanService.class, "exportAmortizationPlan", request, byte[].class);
    }
}
