/*
 * Pairs the deactivation header and body text; chained Lombok setters return the instance, so both
 * can be set in one expression.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
@Accessors(chain = true)
@Since(value = "3.7")
public class MyBenefitDeactivateTranslationsResponse implements Serializable {

    /**
     * Package-private, so same-package code can read these without accessors.
     */
    FormattedText deactivateHeader;
    FormattedText deactivateText;

}
