/*
 * Holds the data shown by the Safe2Spend widget. daysLeft is a primitive int, so it is 0 when
 * never set, while safe, notAvailableMessage and state stay null.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;

/**
 * Response definicia pre widget Safe2Spend
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.14")
public class Safe2SpendWidgetResponse implements Serializable {

	private int daysLeft;

	private Amount safe;

	private String notAvailableMessage;

	private Safe2SpendWidgetState state;

}
