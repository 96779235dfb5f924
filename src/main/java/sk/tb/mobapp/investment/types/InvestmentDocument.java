/*
 * Describes one document tied to an investment: id, link title, formatted description, type and
 * signing requirement; both boolean flags default to false when unset.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Info o konkretnom dokumente k investicii
 *
 */
@Data
public class InvestmentDocument implements Serializable {
	private long documentId;
	private String textLinkTitle;
	private FormattedText documentDescription;
	private String docType;
	private SigningRequirement signingRequirement;
	private boolean requiredToOpen;
	private boolean checkboxChecked;
}
