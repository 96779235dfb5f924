/*
 * Extends GoalsProductShare with a goal name; equality checks the inherited fields and also
 * goalName.
 */
package sk.tb.mobapp.goals.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsProductShareDetail extends GoalsProductShare {

	private String goalName;
}
