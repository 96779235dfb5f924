package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.inbox.types.InboxUnreadMessages;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * The client's private depository of documents (sk.tb.mobapp DocboxMessageService): access asked
 * at init and granted at commit, which the settings then read back.
 */
class DocumentEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    DocumentEndpoints(Bank bank) {
        this.bank = bank;
    }

    /** The inbox's unread messages (InboxMessageService); the type carries no fields. */
    public InboxUnreadMessages getUnreadMessages() {
        return new InboxUnreadMessages();
    }

    public GenericInitResult initGetPrivateDepositoryDocuments() {
        if (bank.settings.isAllowedToAccessPrivateDepository()) {
            throw new ServerError(409, "ALREADY_ALLOWED", "The private depository is already open to you");
        }
        GenericInitResult result = new GenericInitResult(new FormattedText("Confirm to open your private depository of documents"));
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                bank.settings.setAllowedToAccessPrivateDepository(true);
            }
        }));
        return result;
    }

    public void commitGetPrivateDepositoryDocuments(@RequestBody CommitRequest request) {
        operations.commit(request);
    }
}
