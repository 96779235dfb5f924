/*
 * Reports a saving product's goal progress as planned, current and off-track amounts plus the
 * planned end date, with no validation on any field.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingProductGoalInfo implements Serializable {

    private BigDecimal plannedAmount;

    private BigDecimal currentAmount;

    private BigDecimal offtrackAmount;

    private Date plannedEnd;

}
