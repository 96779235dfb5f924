/*
 * Carries the parameters of one standing order as a serializable bean; Lombok generates accessors
 * plus equals and hashCode over every instance field, so two responses are equal only when all
 * fields match.
 */
package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols;
import sk.tb.mobapp.payment.types.ReferenceE2E;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Objekt reprezentuje parametre stalej platby.
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrderResponse implements Serializable
{
	private TBAccountId accountFrom;
	private Iban recipientIban;
	private String recipientName;
	private String name;
	private int dayOfPayment;
	private Date firstPayment;
	private String currency;
	private BigDecimal amount;
	private StandingOrderSymbolMode vsMode;
	private String vsModeStr;
	private StandingOrderSymbolMode ssMode;
	private String ssModeStr;
	private Date lastPayment;
	private BigDecimal lastAmount;
	private String description;
	private int repeat;
	/**
	 * Lombok compares this array by content with Arrays.equals, not by reference, while the
	 * generated setter stores the given array itself.
	 */
	private int[] repeatMonths;
	private String repeatMonthsStr;
	private String id;

	private boolean secondCall;

	private ReferenceE2E referenceE2E;
	private DomesticPaymentSymbols domesticPaymentSymbols;


}
