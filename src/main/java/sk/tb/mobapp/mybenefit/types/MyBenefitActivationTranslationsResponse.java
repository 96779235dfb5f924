/*
 * Response with chainable setters that bundles the activation screen texts with a nested
 * button-and-dialog set for terms and conditions.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * Translations and formatting for MyBenefit activation
 */
@Data
@Accessors(chain = true)
@Since("3.7")
public class MyBenefitActivationTranslationsResponse implements Serializable {
    
    private String activationScreen;
    private String activationHeader;
    private FormattedText activationText;
    /**
     * Null unless set, like every field here.
     */
    private MyBenefitActivationTranslations termsAndConditionsTranslations;
}
