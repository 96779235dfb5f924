package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * A page of the app features wizard.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AppFeaturesWizardPage implements Serializable {

    private String title;
    private String imageUrl;
    private String analyticsId;
    private FormattedText description;

}
