/*
 * Parameters for the sto saving setup: a name, a required amount and a day of payment.
 */
package sk.tb.mobapp.goals.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.validation.constraints.Amount;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingSetupStoParams implements Serializable {

	@NormalizeSpace
	private String name;

	/**
	 * Must be non-null and must also pass the custom Amount constraint.
	 */
	@NotNull
	@Amount
	private BigDecimal amount;

	/**
	 * Primitive int with no constraint annotation, so an unset day stays 0.
	 */
	private int dayOfPayment;
}
