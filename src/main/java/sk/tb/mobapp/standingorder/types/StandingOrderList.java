package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The standing orders of an account (or of all the client's accounts).
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrderList implements Serializable {

    private List<StandingOrder> standingOrders = new ArrayList<>();

}
