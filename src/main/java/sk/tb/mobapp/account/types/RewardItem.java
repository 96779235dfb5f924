/*
 * Serializable reward entry that combines an icon string, a formatted title, a plain description,
 * a list of pills and an action; the lists in RewardActiveItem and RewardCategory hold these
 * entries.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.controls.Pill;

@Since("3.9.1")
@Getter
@Setter
@EqualsAndHashCode
public class RewardItem implements Serializable {

	private String icon;
	private FormattedText title;
	private String description;
	private List<Pill> pills;
	private Action action;

}
