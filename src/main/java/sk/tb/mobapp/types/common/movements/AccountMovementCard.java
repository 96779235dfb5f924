/*
 * Card-payment account movement that adds card, merchant and initiator details to the base
 * movement and dispatches itself to a visitor.
 */
package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@JsonTypeName("AccountMovementCard")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountMovementCard extends AccountMovement {

    private boolean hirePurchasePossible;

    private boolean claimable;

    private String cardNumber;

    private BigDecimal cardOrigAmount;

    private String cardOrigCurrency;

    private String cardMerchantName;

    private String cardMerchantLocation;

    private InitiatorChannelExt initiatorChannel;

    private String initiatorChannelStr;

    @Override
    public void visit(AccountMovementVisitor visitor) {
        // Passing this with its static type lets overload resolution pick the most specific visit
        // method for card movements.
        visitor.visit(this);
    }

    /**
     * NON_DEFAULT makes Jackson omit claimable from the JSON when it is false, a boolean's default
     * value.
     */
    @JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
    @Since("3.8")
    public boolean isClaimable() {
        return claimable;
    }
}
