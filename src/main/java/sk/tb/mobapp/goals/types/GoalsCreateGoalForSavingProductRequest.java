/*
 * Goal-creation request adding a required saving-product type and id to the inherited goal fields;
 * equality includes the inherited fields.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsCreateGoalForSavingProductRequest extends GoalsGoalUserData {
    @NotNull
    private GoalsSavingProductType productType;
    @NotNull
    private String productId;
}
