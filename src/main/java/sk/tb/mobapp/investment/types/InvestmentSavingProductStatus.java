/*
 * The two states an investment saving product's status field can hold.
 */
package sk.tb.mobapp.investment.types;

public enum InvestmentSavingProductStatus {
    ACTIVE, INACTIVE
}
