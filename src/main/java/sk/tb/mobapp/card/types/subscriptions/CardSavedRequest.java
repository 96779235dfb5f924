/*
 * Request naming the card whose saved entries are asked for; it fails Bean Validation when cardId
 * is null.
 */
package sk.tb.mobapp.card.types.subscriptions;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class CardSavedRequest {

    // card id
    @NotNull
    private Long cardId;
}
