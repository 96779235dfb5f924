/*
 * Request carrying a card's one-time token and full PAN flags. Primitive fields default to false
 * and 0, so no field can be null or flagged as missing.
 */
package sk.tb.mobapp.card.types.settings;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;

@Since("3.16")
@Data
public class ChangeChildPermissionsRequest implements Serializable
{

	private boolean	oneTimeTokenAvailable;
	private boolean	showFullPanAvailable;
	private long	cardId;
}
