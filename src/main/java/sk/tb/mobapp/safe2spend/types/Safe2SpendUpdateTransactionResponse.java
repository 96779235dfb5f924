/*
 * Wraps the transaction returned after a Safe2Spend change. The Lombok equals and hashCode compare
 * only this single field.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Odpoved pre zmenu transakcie safe2spend
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.14")
public class Safe2SpendUpdateTransactionResponse implements Serializable {

	private Safe2SpendTransaction transaction;

}
