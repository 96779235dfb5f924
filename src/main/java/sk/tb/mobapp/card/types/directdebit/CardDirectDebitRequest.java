package sk.tb.mobapp.card.types.directdebit;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Sets up or changes the direct debit that repays a credit card: its type and, for a fixed one,
 * its amount.
 */
@Data
public class CardDirectDebitRequest implements Serializable {

    @NotNull
    private Long cardId;
    @NotNull
    private DirectDebitType paymentType;
    private BigDecimal amount;
}
