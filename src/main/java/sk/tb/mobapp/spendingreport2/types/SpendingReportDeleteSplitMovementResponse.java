/*
 * Response holding a movement id and type, with Lombok accessors and value equality; unlike the
 * matching request it has no posting date.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingReportDeleteSplitMovementResponse implements Serializable {
    private String id;
    private SpendingReport2MovementType movementType;
}
