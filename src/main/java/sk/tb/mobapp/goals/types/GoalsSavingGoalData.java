/*
 * Carries the planned amount and planned end date of a saving goal, both required by bean
 * validation.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingGoalData implements Serializable {

    @NotNull
    private BigDecimal plannedAmount;

    /**
     * A date that fails the ZeroTime check is reported with the Fatal severity payload.
     */
    @NotNull
    @ZeroTime(payload = Fatal.class)
    private Date plannedEnd;


}
