package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A card's detail and the last four digits of its number.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardDetailResponse implements Serializable {

    private CardDetail detail;
    private String lastFourDigits;

}
