/*
 * Goal type descriptor of code, name, description and image URL, equal when all four match.
 */
package sk.tb.mobapp.goals.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsGoalType {
    private String code;
    private String name;
    private String description;
    private String imageUrl;
}
