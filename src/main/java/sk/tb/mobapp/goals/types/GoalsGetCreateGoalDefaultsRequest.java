/*
 * Request carrying only the goal type whose creation defaults are wanted.
 */
package sk.tb.mobapp.goals.types;

import lombok.Data;

@Data
public class GoalsGetCreateGoalDefaultsRequest {

	private String goalType;
}
