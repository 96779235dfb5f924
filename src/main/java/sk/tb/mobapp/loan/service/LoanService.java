package sk.tb.mobapp.loan.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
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
 * Loans: detail, benefit program, requests and the form actions that change a loan. The rename runs
 * in two steps: init, then commit.
 */
public interface LoanService {
    @RequestMapping
    @ResponseBody
    LoanDetail getLoanDetail(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    LoanBenefitDetail getBenefitDetail(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action getRequestDetail(@RequestBody LoanRequestDetailRequest request);

    @RequestMapping
    @ResponseBody
    Action showProcessedRequest(@RequestBody LoanProcessedReqRequest request);

    @RequestMapping
    @ResponseBody
    Action showTrackingDetail(@RequestBody LoanTrackingIdRequest request);

    @RequestMapping
    @ResponseBody
    Action startLoanRequestProcess();

    @RequestMapping
    @ResponseBody
    Action requestTaxBonusCertificate(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestFixationChange(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestEarlyRepayment(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestRepaymentAccountChange(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestLoanWithdrawal(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestInstallmentDayChange(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    Action requestExtraOrdinaryPayment(@RequestBody LoanIdRequest request);

    @RequestMapping
    @ResponseBody
    LoanChangeNameInitResult changeLoanName(@RequestBody LoanChangeNameRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void changeLoanNameCommit(@RequestBody OperationId operationId);

    @RequestMapping
    @ResponseBody
    LoansListResult getLoansList();

    /** The loan's amortization plan, as a document. */
    @RequestMapping
    @ResponseBody
    byte[] exportAmortizationPlan(@RequestBody LoanIdRequest request);
}
