/*
 * Adds id, type name, current and off-track amounts and opening product to the user-entered goal
 * fields; equals also compares inherited fields.
 */
package sk.tb.mobapp.goals.types;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsGoalBasicData extends GoalsGoalUserData {
    private long id;
    private String typeName;
    private BigDecimal currentAmount;
    private BigDecimal offtrackAmount;
    private GoalsSavingProductType openingProduct;
}
