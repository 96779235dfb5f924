package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.ChildPermissions;
import sk.tb.mobapp.card.types.settings.ChangeChildPermissionsRequest;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * A child's card's permissions (sk.tb.mobapp CardService initChangeChildPermissions /
 * commitChangeChildPermissions): the init checks that the card is a child's (it has permissions)
 * and starts an operation, whose commit sets them, so that the card's next detail reads them back.
 * The rest of CardService is CardPriorityPassEndpoints'.
 */
class CardChildPermissionsEndpoints extends CardDirectDebitEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    CardChildPermissionsEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public GenericInitResult initChangeChildPermissions(@RequestBody ChangeChildPermissionsRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        if (card.getChildPermissions() == null) {
            throw ServerError.invalid("cardId", "The card " + card.getMaskedCardNumber() + " is not a child's card");
        }
        ChildPermissions permissions = new ChildPermissions();
        permissions.setOneTimeTokenAvailable(request.isOneTimeTokenAvailable());
        permissions.setShowFullPanAvailable(request.isShowFullPanAvailable());
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                card.setChildPermissions(permissions);
            }
        }));
        return result;
    }

    public void commitChangeChildPermissions(@RequestBody CommitRequest request) {
        operations.commit(request);
    }
}
