/*
 * Serializable text bundle for one screen: its name, header, button label and a formatted body,
 * compared by value through the Lombok-generated equals and hashCode.
 */
package sk.tb.mobapp.safe2spend.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Since("3.14")
@Getter
@Setter
@EqualsAndHashCode
public class Safe2SpendConsentTranslations implements Serializable {

    private String buttonText;

    private String screenName;

    private String header;

    private FormattedText text;

}
