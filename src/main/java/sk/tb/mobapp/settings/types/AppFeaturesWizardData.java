package sk.tb.mobapp.settings.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Pages of the app features wizard.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AppFeaturesWizardData implements Serializable {

    private String upHeader;
    private String header;
    private List<AppFeaturesWizardPage> pages;

}
