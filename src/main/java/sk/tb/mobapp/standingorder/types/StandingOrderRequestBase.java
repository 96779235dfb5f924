package sk.tb.mobapp.standingorder.types;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.SepaPaymentSymbols;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.validation.constraints.Amount;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

import strings.NativeReporter;

/***
 * StandingOrderRequestBase contains base with standing order request.
 *
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrderRequestBase implements Serializable
{

	/**
	 * Runs once, when the JVM initializes the class, before the first instance is created or a
	 * static member is used.
	 */
	static
	{
		// The registration happens once per class load, not once per request object.
		NativeReporter.register(StandingOrderRequestBase.class, 593);
	}

	/** source account */
	@NotNull
	private TBAccountId accountFrom;
	/** internal payment target account number */
	private Iban accountNumber;
	/** name of our standing order */
	@NotNull
	@NormalizeSpace
	private String name;
	/** deň platby */
	private int dayOfPayment;
	/** datum  prvej platby */
	@NotNull
	@ZeroTime(payload = Fatal.class)
	private Date firstPayment;
	/** mena platby */
	private String currency;
	/** suma */
	@NotNull
	@Amount(payload = Fatal.class)
	private BigDecimal amount;
	/** source info about partner, used in standing order */
	@Valid
	private SepaPaymentSymbols paymentSymbols;
	/** source VS mode, used in standing order */
	private StandingOrderSymbolMode vsMode;
	/** source SS mode, used in standing order */
	private StandingOrderSymbolMode ssMode;
	/** last payment date */
	@ZeroTime(payload = Fatal.class)
	private Date lastPayment;
	/** the amount of last payment */
	@Amount(payload = Fatal.class)
	private BigDecimal lastAmount;
	/** description of payment - poznamka / message to recipient */
	@NotNull
	private String description;
	/**
	 * Lombok's equals and hashCode use every instance field: repeatMonths is compared element by
	 * element, and the static ACCOUNT_NUMBER is left out.
	 */
	@NotNull
	private int repeat;
	/** months of payments */
	@NotNull
	private int[] repeatMonths;

	/**
	 * @since 3.22
	 */
	@Since("3.22")
	public static final String ACCOUNT_NUMBER = null;

}
