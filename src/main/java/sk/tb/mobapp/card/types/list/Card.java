package sk.tb.mobapp.card.types.list;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.card.types.detail.CardPermissions;
import sk.tb.mobapp.card.types.detail.CreditAdditional;
import sk.tb.mobapp.card.types.detail.DebitAdditional;
import sk.tb.mobapp.types.cards.CardType;

/**
 * A card in the list of the client's cards.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Card implements Serializable {

    private long cardId;
    private CardType cardType;
    private String nickName;
    private String maskedCardNumber;
    private boolean main;
    private String balanceCurrency;
    private CardPermissions cardPermissions;
    private CreditAdditional creditAdditional;
    private DebitAdditional debitAdditional;
    private Boolean childCard;
    private Boolean oneTimeToken;
    private String cardPictureUrl;

}
