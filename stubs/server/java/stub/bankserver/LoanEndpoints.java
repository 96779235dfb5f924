package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.loan.types.LoanChangeNameInitResult;
import sk.tb.mobapp.loan.types.LoanChangeNameRequest;
import sk.tb.mobapp.loan.types.LoanDetail;
import sk.tb.mobapp.loan.types.LoanIdRequest;
import sk.tb.mobapp.types.OperationId;

/** The client's loans (sk.tb.mobapp LoanService): a loan's detail and its renaming. */
class LoanEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    LoanEndpoints(Bank bank) {
        this.bank = bank;
    }

    public LoanDetail getLoanDetail(@RequestBody LoanIdRequest request) {
        return bank.loan(request == null ? null : request.getLoanId());
    }

    public LoanChangeNameInitResult changeLoanName(@RequestBody LoanChangeNameRequest request) {
        LoanDetail loan = bank.loan(request == null ? null : request.getId());
        String name = request.getName() == null ? "" : request.getName().trim();
        if (name.isEmpty() || name.length() > 30) {
            throw ServerError.invalid("name", "The loan's name must have 1 to 30 characters");
        }
        LoanChangeNameInitResult result = new LoanChangeNameInitResult();
        result.setDataToConfirm(request);
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                loan.setName(name);
            }
        }));
        return result;
    }

    public void changeLoanNameCommit(@RequestBody OperationId operationId) {
        operations.commit(operationId);
    }
}
