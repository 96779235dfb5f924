/*
 * Carries a movement id and type, both marked required for Bean Validation, plus an optional
 * posting date.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.6")
@EqualsAndHashCode
@Getter
@Setter
public class SpendingReportMovementByIdRequest implements Serializable {

    @NotNull
    private String id;
    @NotNull
    private SpendingReport2MovementType movementType;
    private Date postingDate;
}
