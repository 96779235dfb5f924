package sk.tb.ib.tatraandroid.model;

import java.io.Serializable;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.CardDetailResponse;
import sk.tb.mobapp.card.types.list.Card;

/**
 * A payer of the older screens (B-Mail, e-commerce, payment request): an account or a card, or
 * none yet. The type tells which of the two is set.
 */
public class PayerBase implements Serializable {

    public enum Type {
        NONE,
        ACCOUNT,
        CARD
    }

    private final Type type;
    private final AccountBalanceBase account;
    private final Card card;

    public PayerBase() {
        this.type = Type.NONE;
        this.account = null;
        this.card = null;
    }

    public PayerBase(AccountBalanceBase account) {
        this.type = Type.ACCOUNT;
        this.account = account;
        this.card = null;
    }

    public PayerBase(Card card) {
        this.type = Type.CARD;
        this.account = null;
        this.card = card;
    }

    /**
     * A card payer from a card's detail: the list card is filled from the detail's fields.
     */
    public PayerBase(CardDetailResponse response) {
        this(toCard(response.getDetail()));
    }

    private static Card toCard(CardDetail detail) {
        Card card = new Card();
        card.setCardId(detail.getCardId());
        card.setCardType(detail.getCardType());
        card.setNickName(detail.getNickName());
        card.setMaskedCardNumber(detail.getMaskedCardNumber());
        card.setMain(detail.isMain());
        card.setCardPermissions(detail.getCardPermissions());
        return card;
    }

    public Type getType() {
        return type;
    }

    public AccountBalanceBase getAccount() {
        return account;
    }

    public Card getCard() {
        return card;
    }

    public boolean isTypeOf(Type type) {
        return this.type == type;
    }

    /**
     * The same payer: the same type and the same account or card id.
     */
    public boolean isEqualTo(PayerBase other) {
        if (other == null || other.type != type) {
            return false;
        }
        switch (type) {
            case ACCOUNT:
                return account.getAccountId().equals(other.account.getAccountId());
            case CARD:
                return card.getCardId() == other.card.getCardId();
            default:
                return true;
        }
    }
}
