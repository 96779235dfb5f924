/*
 * Lombok data response holding just a goal's long identifier.
 */
package sk.tb.mobapp.goals.types;

import lombok.Data;

@Data
public class GoalsGoalIdResponse {
	private long goalId;
}
