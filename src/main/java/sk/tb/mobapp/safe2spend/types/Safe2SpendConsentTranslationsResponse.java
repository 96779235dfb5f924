/*
 * Response carrying the Safe2Spend consent texts: a header and a formatted body for the consent
 * itself, plus a nested Safe2SpendConsentTranslations bundle for the terms and conditions screen.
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
public class Safe2SpendConsentTranslationsResponse implements Serializable {

    /*
    Nadpis suhlasu.
     */
    private String consentHeader;

    /*
    Formatovany text suhlasu.
     */
    private FormattedText consentText;

    /*
    Texty obchodnych podmienok.
     */
    private Safe2SpendConsentTranslations termsAndConditionsTranslations;

}
