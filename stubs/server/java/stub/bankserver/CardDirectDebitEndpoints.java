package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.CreditAdditional;
import sk.tb.mobapp.card.types.directdebit.CardDirectDebitRequest;
import sk.tb.mobapp.card.types.directdebit.DirectDebitType;
import sk.tb.mobapp.card.types.settings.CardInitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.cards.CardIdRequest;

/**
 * The direct debit that repays a credit card (sk.tb.mobapp CardService initDirectDebit /
 * commitDirectDebit, initDeleteDirectDebit / commitDeleteDirectDebit), each checked at init and
 * changed on the card at commit: set up or changed (a fixed one needs an amount above zero) it
 * debits the client's first account, unless it already debits one; deleted, the card has none.
 * Only a card whose direct debit is settable has one.
 */
class CardDirectDebitEndpoints extends CardClosingsEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    CardDirectDebitEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public CardInitResult initDirectDebit(@RequestBody CardDirectDebitRequest request) {
        CreditAdditional credit = settable(request == null || request.getCardId() == null ? 0 : request.getCardId());
        DirectDebitType type = request.getPaymentType();
        boolean fixed = type == DirectDebitType.FIXED;
        if (type == null || type == DirectDebitType.NO) {
            throw ServerError.invalid("paymentType", "A direct debit needs its type");
        }
        if (fixed && (request.getAmount() == null || request.getAmount().signum() <= 0)) {
            throw ServerError.invalid("amount", "A fixed direct debit needs an amount above zero");
        }
        return init(() -> {
            credit.setPaymentType(type);
            credit.setDirectDebitAmount(fixed ? request.getAmount() : null);
            if (credit.getDirectDebitIban() == null && !bank.accounts.isEmpty()) {
                credit.setDirectDebitIban(bank.accounts.get(0).getIban().getValue());
            }
        });
    }

    public void commitDirectDebit(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public CardInitResult initDeleteDirectDebit(@RequestBody CardIdRequest request) {
        CreditAdditional credit = settable(request == null ? 0 : request.getCardId());
        if (credit.getPaymentType() == null || credit.getPaymentType() == DirectDebitType.NO) {
            throw ServerError.invalid("cardId", "The card has no direct debit");
        }
        return init(() -> {
            credit.setPaymentType(DirectDebitType.NO);
            credit.setDirectDebitAmount(null);
            credit.setDirectDebitIban(null);
        });
    }

    public void commitDeleteDirectDebit(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    private CreditAdditional settable(long cardId) {
        CardDetail card = bank.card(cardId);
        if (card.getCreditAdditional() == null || !card.getCreditAdditional().isDirectDebitSettable()) {
            throw ServerError.invalid("cardId", "The card " + card.getNickName() + " has no direct debit to set");
        }
        return card.getCreditAdditional();
    }

    private CardInitResult init(Runnable change) {
        CardInitResult result = new CardInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                change.run();
            }
        }));
        return result;
    }
}
