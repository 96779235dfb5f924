package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * The PIN confirmation that opens the client's private banking documents (sk.tb.mobapp
 * ContractDocService initPinPrivateBanking, commitPinPrivateBanking): the init asks for the
 * confirmation under a new operation, its commit confirms it once; the documents' list loads
 * nothing (no call lists them).
 */
class ContractDocEndpoints {

    private final Operations operations = new Operations();

    public GenericInitResult initPinPrivateBanking() {
        GenericInitResult result = new GenericInitResult(new FormattedText("Confirm with your PIN to open your private banking documents"));
        result.setOperationId(operations.add(() -> { }));
        return result;
    }

    public void commitPinPrivateBanking(@RequestBody CommitRequest request) {
        operations.commit(request);
    }
}
