/*
 * Request to modify one movement, holding a target category id, the movement detail, an own
 * description and a rule wrapper.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingModifyMovementRequest implements Serializable {
    /**
     * Primitive long, so an absent value arrives as 0 rather than null.
     */
    private long categoryId;
    /**
     * Bean Validation rejects a request without a movement.
     */
    @NotNull
    private SpendingReportMovementDetail movement;
    @NormalizeSpace
    @Size
    private String ownDescription;
    private SpendingAllowedTypeWrapper rule;
}
