/*
 * Request body naming only a card type; the 3.9 MyBenefit service calls take it.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.cards.CardType;

@Data
@Since("3.9")
public class MyBenefitCardTypeRequest implements Serializable {
    
    private CardType cardType;
}
