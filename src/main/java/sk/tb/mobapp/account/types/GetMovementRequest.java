/*
 * Request naming an account, a date and a movement id; the account and date carry Bean Validation
 * constraints, and Lombok supplies accessors and field-based equality.
 */
package sk.tb.mobapp.account.types;

import jakarta.validation.constraints.NotNull;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.validation.constraints.ZeroTime;
import sk.tb.mobapp.validation.severity.Fatal;

@Getter
@Setter
@EqualsAndHashCode
public class GetMovementRequest {

	@NotNull
	private TBAccountId accountId;

	@NotNull
	@ZeroTime(payload = Fatal.class)
	private Date date;

	/**
	 * Primitive, so it cannot be null and reads as 0 when never set.
	 */
	private long movementId;

}
