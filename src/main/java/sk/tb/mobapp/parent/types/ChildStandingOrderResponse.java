/*
 * Reply of getStandingOrders: the standing orders that matched, plus a single StandingOrder kept
 * apart in orderForCreate.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.standingorder.types.StandingOrder;

@Since("3.16")
@Getter
@Setter
@EqualsAndHashCode
public class ChildStandingOrderResponse implements Serializable {

    /**
     * Lombok equality compares this list element by element and in order.
     */
    private List<StandingOrder> matchedStandingOrders;
    private StandingOrder orderForCreate;
}
