package stub.bankserver;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.ChangeAccountNameInitResult;
import sk.tb.mobapp.account.types.ChangeAccountNameRequest;
import sk.tb.mobapp.types.OperationId;

/**
 * An account's rename (sk.tb.mobapp AccountService changeAccountName): a name of 1 to 30
 * characters for one of the client's accounts, which its commit gives the account.
 */
class AccountNameEndpoints extends AccountRewardEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    AccountNameEndpoints(Bank bank, List<Export> exports) throws IOException {
        super(bank, exports);
        this.bank = bank;
    }

    public ChangeAccountNameInitResult changeAccountName(@RequestBody ChangeAccountNameRequest request) {
        AccountBalanceBase account = bank.account(request == null ? null : request.getAccount());
        String name = request.getName() == null ? "" : request.getName().trim();
        if (name.isEmpty() || name.length() > 30) {
            throw ServerError.invalid("name", "The account's name must have 1 to 30 characters");
        }
        ChangeAccountNameInitResult result = new ChangeAccountNameInitResult();
        result.setDataToConfirm(request);
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                account.setAccountName(name);
            }
        }));
        return result;
    }

    public void changeAccountNameCommit(@RequestBody OperationId operationId) {
        operations.commit(operationId);
    }
}
