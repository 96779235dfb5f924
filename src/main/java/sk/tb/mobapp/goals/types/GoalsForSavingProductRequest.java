/*
 * Serializable request identifying a saving product by required type and id, without the goal
 * fields that the creation request inherits.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsForSavingProductRequest implements Serializable {
    @NotNull
    private GoalsSavingProductType productType;
    @NotNull
    private String productId;
}
