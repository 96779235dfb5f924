/*
 * Lists the three kinds of saving product the goals code distinguishes.
 */
package sk.tb.mobapp.goals.types;

public enum GoalsSavingProductType {
    OTHER, SAVING_SYSTEM, TAM
}
