package stub.bankserver;

import java.util.ArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.CardDetailRequest;
import sk.tb.mobapp.card.types.detail.CardDetailResponse;
import sk.tb.mobapp.card.types.list.Card;
import sk.tb.mobapp.card.types.list.CardListResponse;
import sk.tb.mobapp.card.types.settings.CardInitResult;
import sk.tb.mobapp.card.types.settings.CardRenameRequest;
import sk.tb.mobapp.card.types.subscriptions.CardSavedRequest;
import sk.tb.mobapp.card.types.subscriptions.CardSavedResponse;
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsRequest;
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.cards.CardIdRequest;

/**
 * The client's cards (sk.tb.mobapp CardService): the list, a card's detail, and its block, unblock,
 * activation and nickname, each checked at init and changed at commit, so that the next detail
 * reads the change back.
 */
class CardEndpoints {

    static final String ACTIVE = "ACTIVE";
    static final String BLOCKED = "BLOCKED";
    static final String INACTIVE = "INACTIVE";

    private final Bank bank;
    private final Operations operations = new Operations();

    CardEndpoints(Bank bank) {
        this.bank = bank;
    }

    public CardListResponse getCards() {
        CardListResponse response = new CardListResponse();
        synchronized (bank) {
            response.setCards(new ArrayList<Card>(bank.cards));
        }
        return response;
    }

    public CardDetailResponse getDetail(@RequestBody CardDetailRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getId());
        CardDetailResponse response = new CardDetailResponse();
        response.setDetail(card);
        String number = card.getMaskedCardNumber();
        response.setLastFourDigits(number == null ? null : number.substring(Math.max(0, number.length() - 4)));
        return response;
    }

    /** The merchants that charge the card regularly; none for a card that has none. */
    public CardSubscriptionsResponse getSubscriptions(@RequestBody CardSubscriptionsRequest request) {
        CardDetail card = bank.card(request == null || request.getCardId() == null ? 0 : request.getCardId());
        long cardId = card.getCardId();
        CardSubscriptionsResponse response = new CardSubscriptionsResponse();
        response.setInfoText("Merchants that charge the card " + card.getMaskedCardNumber() + " regularly");
        synchronized (bank) {
            response.setSubscriptionList(new ArrayList<>(bank.cardSubscriptions.getOrDefault(String.valueOf(cardId), new ArrayList<>())));
        }
        return response;
    }

    /** The merchants that keep the card saved for their payments. */
    public CardSavedResponse getCardsSaved(@RequestBody CardSavedRequest request) {
        CardDetail card = bank.card(request == null || request.getCardId() == null ? 0 : request.getCardId());
        long cardId = card.getCardId();
        CardSavedResponse response = new CardSavedResponse();
        response.setInfoText("Merchants that keep the card " + card.getMaskedCardNumber() + " saved");
        synchronized (bank) {
            response.setCardSavedList(new ArrayList<>(bank.savedCards.getOrDefault(String.valueOf(cardId), new ArrayList<>())));
        }
        return response;
    }

    public CardInitResult initBlockCard(@RequestBody CardIdRequest request) {
        return init(new CardInitResult(), stateChange(request, ACTIVE, BLOCKED));
    }

    public void commitBlockCard(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public GenericInitResult initUnblockCard2(@RequestBody CardIdRequest request) {
        return init(new GenericInitResult(), stateChange(request, BLOCKED, ACTIVE));
    }

    public void commitUnblockCard2(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public GenericInitResult initActivateCard2(@RequestBody CardIdRequest request) {
        return init(new GenericInitResult(), stateChange(request, INACTIVE, ACTIVE));
    }

    public void commitActivateCard2(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    public CardInitResult initRenameCard(@RequestBody CardRenameRequest request) {
        CardDetail card = bank.card(request == null || request.getCardId() == null ? 0 : request.getCardId());
        String name = request.getNewNickname() == null ? "" : request.getNewNickname().trim();
        if (name.isEmpty() || name.length() > 20) {
            throw ServerError.invalid("newNickname", "The card's name must have 1 to 20 characters");
        }
        return init(new CardInitResult(), () -> card.setNickName(name));
    }

    public void commitRenameCard(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    /** The change of the card's state from one to another, refused when the card is not in from. */
    private Runnable stateChange(CardIdRequest request, String from, String to) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        if (!from.equals(card.getState())) {
            throw ServerError.invalid("cardId", "The card is " + card.getState() + ", not " + from);
        }
        return () -> {
            synchronized (bank) {
                card.setState(to);
            }
        };
    }

    private <T extends InitResult> T init(T result, Runnable change) {
        result.setOperationId(operations.add(change));
        return result;
    }
}
