package sk.tb.mobapp.standingorder.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.payment.types.AdditionalAuthResult;

/**
 * Wrapper for result of standing order with additional authorization result.
 *
 */
@Getter
@Setter
@EqualsAndHashCode
public class StandingOrderResult2 implements Serializable
{

	/**
	 * Lombok's equality uses both fields, and either may be null.
	 */
	private StandingOrderResult normalResult;

	private AdditionalAuthResult additionalAuthResult;

}
