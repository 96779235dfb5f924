/*
 * Serializable value holder for one investment account: number, name, amounts with currency,
 * yields, dividends, its InvestmentSaving list and account type; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Detail investmentneho uctu
 *
 */
@Data
public class InvestmentAccountDetail implements Serializable {

	private String accountNumber;
	private String accountName;
	private BigDecimal currentAmount;
	private BigDecimal totalAmount;
	private String totalAmountCurrency;
	private BigDecimal yield;
	private BigDecimal currentYield;
	private BigDecimal dividends;
	private List<InvestmentSaving> savings;
	private String tipsTricksUrl;
	private InvestmentAccountType accountType;
	/**
	 * Primitive flag, so it reads false unless explicitly set.
	 */
	private boolean showAdditionalAmounts;
}
