/*
 * Request assigning several movements to one category id in a single call.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingModifyMovementsRequest implements Serializable {
    /**
     * Primitive, so a missing id becomes 0.
     */
    private long categoryId;
    @NotNull
    private List<SpendingReportMovementDetail> movements;
}
