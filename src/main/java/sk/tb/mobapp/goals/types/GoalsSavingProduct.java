/*
 * Serializable view of one saving product, holding its identity, type, balance, an extra label and
 * value pair, linked goals, goal info and a detail action.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingProduct implements Serializable {

	private String dashboardId;
	private String name;
	private String number;
	private GoalsSavingProductType type;
	private String typeName;
	private BigDecimal balance;
	/**
	 * Free-form pair, and nothing here requires both to be set together.
	 */
	private String extraLabel;
	private String extraValue;

	private GoalsSavingProductRelatedGoals relatedGoals;
	private GoalsSavingProductGoalInfo goalInfo;

	private Action detailAction;
}
