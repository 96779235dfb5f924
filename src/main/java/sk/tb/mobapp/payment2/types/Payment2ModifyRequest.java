/*
 * Request for modifying a payment, made of every field and constraint of Payment2InitRequest plus
 * the SepaPaymentId of the payment to change.
 */
package sk.tb.mobapp.payment2.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.SepaPaymentId;

/**
 * Request class used by modifying payment
 *
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode(callSuper=true)
public class Payment2ModifyRequest extends Payment2InitRequest {
	
	/**
	 * Because callSuper is true, equals and hashCode compare this id together with all inherited
	 * fields.
	 */
	private SepaPaymentId paymentId;	
}
