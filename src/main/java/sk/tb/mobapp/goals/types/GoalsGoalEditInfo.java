/*
 * Serializable holder of goal edit info: info text, formatted description, and an extra link's URL
 * and label.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

@Data
public class GoalsGoalEditInfo implements Serializable {
	private String infoText;

	private FormattedText description;

	private String additionalLinkUrl;

	private String additionalLinkLabel;

}
