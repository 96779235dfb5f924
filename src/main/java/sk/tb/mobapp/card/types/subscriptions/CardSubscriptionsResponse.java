/*
 * Response carrying a card's subscriptions plus an info text, whose getter alone is marked IGNORE
 * for audit conversion.
 */
package sk.tb.mobapp.card.types.subscriptions;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.20")
public class CardSubscriptionsResponse {

    /**
     * Holds the CardSubscription entries for the requested card.
     */
    private List<CardSubscription> subscriptionList;

    // additional information
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.IGNORE))
    private String infoText;
}
