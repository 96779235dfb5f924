package sk.tb.mobapp.card.types.list;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The client's cards.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardListResponse implements Serializable {

    private List<Card> cards;

    private String cardDefaultBenefitUrl;

}
