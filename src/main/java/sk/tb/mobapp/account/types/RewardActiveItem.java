/*
 * Serializable pairing of formatted info text with a list of reward items; the Lombok-generated
 * equals compares both fields, including the list contents.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Since("3.9.1")
@Getter
@Setter
@EqualsAndHashCode
public class RewardActiveItem implements Serializable {

	private FormattedText infoText;
	private List<RewardItem> allItems;

}
