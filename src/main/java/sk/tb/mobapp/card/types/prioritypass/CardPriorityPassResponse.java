/*
 * Serializable holder for a card's barcode, holder name, membership number and creation and expiry
 * dates; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package sk.tb.mobapp.card.types.prioritypass;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Since("3.18")
@Data
public class CardPriorityPassResponse implements Serializable
{

	private String barcode;
	private String cardHolderName;
	private String membershipNumber;
	private Date creationDate;
	private Date expiryDate;
}
