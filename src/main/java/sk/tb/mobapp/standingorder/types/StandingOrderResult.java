package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Result of a standing order change.
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrderResult implements Serializable {

    private String id;

}
