/*
 * Carries the three inputs for changing one Safe2Spend transaction: futureId, a
 * Safe2SpendTxnAction and the account. Each field is @NotNull, which takes effect only when Bean
 * Validation checks the object.
 */
package sk.tb.mobapp.safe2spend.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Definicia requestu pre zmenu konkretnej transakcie v Safe2Spend
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.14")
public class Safe2SpendUpdateTransactionRequest implements Serializable {

	@NotNull
	private String futureId;

	@NotNull
	private Safe2SpendTxnAction action;

	@NotNull
	private TBAccountId tbAccountId;

}
