/*
 * Two kinds of investment account, stored in InvestmentAccountDetail.accountType.
 */
package sk.tb.mobapp.investment.types;

public enum InvestmentAccountType {
	MAIN, JUNIOR
}
