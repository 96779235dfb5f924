/*
 * Holds one header-and-text pair of formatted text, used as the element type of the how-it-works
 * translations list; chained setters return the instance.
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
public class MyBenefitHowItWorksTranslationBase implements Serializable {

    private FormattedText header;
    private FormattedText text;

}
