/*
 * Request to modify one movement's split: its id and type, an optional posting date and the list
 * of split entries.
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingReportModifySplitMovementRequest implements Serializable {
    @NotNull
    private String movementId;
    @NotNull
    private SpendingReport2MovementType movementType;
    private Date postingDate;
    @NotNull
    private List<SpendingReportSplitData> splitData;
}
