/*
 * One loan request with its id, status and status name, type name, parameter text, creation and
 * expiry dates and a separate expiry text. Lombok supplies accessors and field-based equality.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.10")
@Getter
@Setter
@EqualsAndHashCode
public class LoanRequest implements Serializable {

	private LoanRequestId id;

	private LoanRequestStatus status;

	private String statusName;

	private String typeName;

	private String params;

	private Date created;

	private Date expiration;

	private String expirationDateText;

}
