/*
 * Product query parameters; both fields are objects, so either can be null when unset.
 */
package sk.tb.mobapp.goals.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsGetProductsRequest {
    private Boolean creatingGoal;
    private String goalType;
}
