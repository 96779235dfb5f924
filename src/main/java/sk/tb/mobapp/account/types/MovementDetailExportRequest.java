/*
 * Plain mutable request holding an account id, a posting date and a movement id, with Lombok
 * accessors and no validation constraints.
 */
package sk.tb.mobapp.account.types;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class MovementDetailExportRequest {

	private TBAccountId accountId;
	private Date postingDate;
	private long movementId;

}
