/*
 * Serializable pair of a goal id and that goal's integer share value.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoalsProductShare implements Serializable {

	private long goalId;
	private int value;

}
