/*
 * Serializable reply listing standing orders already matched and one order proposed for creation;
 * Lombok supplies accessors and field-based equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.standingorder.types.StandingOrder;

@Since("3.8.1")
@Getter
@Setter
@EqualsAndHashCode
public class InvestmentIncreasePaymentResponse implements Serializable {
    private List<StandingOrder> matchedStandingOrders;
    private StandingOrder orderForCreate;
}
