/*
 * Serializable base of the goal classes, holding the user-entered name, planned amount and planned
 * end date, each required non-null under Bean Validation.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsGoalUserData implements Serializable {
    @NotNull
    @Size
    @NormalizeSpace
    private String name;
    @NotNull
    private BigDecimal plannedAmount;
    @NotNull
    @ZeroTime(payload = Fatal.class)
    private Date plannedEnd;
}
