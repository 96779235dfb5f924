package sk.tb.mobapp.onboarding.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Onboarding form option represent single option on the question form
 * displayed to the user.
 */
@Getter
@Setter
@EqualsAndHashCode
public class OnboardingOption implements Serializable {

    /**
     * Option code.
     */
    private String code;

    /**
     * Option icon image.
     */
    private String imageUrl;

    /**
     * Option title.
     */
    private String title;

    /**
     * Optione description.
     */
    private String description;
    
}
