/*
 * Five fixed saving categories; their ordinals follow declaration order.
 */
package sk.tb.mobapp.investment.types;

public enum SavingType {
    CHILD,
    EDUCATION,
    ASSET,
    LIVING,
    CAR
}
