/*
 * Holds two formatted instruction texts; Java serialization of a non-null field needs
 * FormattedText to be serializable as well.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import lombok.Data;
import sk.tb.mobapp.types.forms.FormattedText;

@Data
public class ClidTranslations implements Serializable {
    private FormattedText idDataInstructions;
    private FormattedText livenessInstructions;
}
