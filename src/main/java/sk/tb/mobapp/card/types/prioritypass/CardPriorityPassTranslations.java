/*
 * Serializable holder for four formatted texts (header, body, alert title and alert body), with
 * accessors and equality generated by Lombok @Data.
 */
package sk.tb.mobapp.card.types.prioritypass;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Since("3.18")
@Data
public class CardPriorityPassTranslations implements Serializable
{

	private FormattedText header;
	private FormattedText body;
	private FormattedText alertTitle;
	private FormattedText alertBody;
}
