package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * One particular dialog, i.e. a pair of button text and a dialog text for MyBenefit activation
 */
@Data
@Accessors(chain = true)
@Since("3.7")
public class MyBenefitActivationTranslations implements Serializable {
    
    private String buttonText;
    private String screenName;
    private String header;
    /**
     * Only text is a FormattedText; buttonText, screenName and header are plain strings.
     */
    private FormattedText text;
}
