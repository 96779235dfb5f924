package sk.tb.mobapp.payment2.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;

/**
 * Response class after initiating or modification of the payment.  
 *
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode(callSuper=true)
public class Payment2InitResponse extends InitResult {

	/**
	 * callSuper=true makes equality also compare the fields inherited from InitResult.
	 */
	private Payment2ConfirmData confirmData;

	/** What the client confirms before the payment goes on to its confirmation. */
	private List<ValidationError> warnings;
}
