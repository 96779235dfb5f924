/*
 * Lists how a saving product relates to goals, or why that is unknown.
 */
package sk.tb.mobapp.goals.types;

public enum GoalsSavingProductRelatedGoals {

    NO_GOALS, SINGLE_GOAL, MULTIPLE_GOALS, SINGLE_GOAL_WITH_OTHER_PRODUCTS, PARTIAL_PRODUCT_INCLUDED, NO_INFO, SERVICE_NOT_AVAILABLE

}
