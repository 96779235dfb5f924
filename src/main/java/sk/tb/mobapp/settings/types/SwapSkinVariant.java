/*
 * Pairs one ApplicationSkin with its display texts, wizard data and a nested SwapSkinOutro. Lombok
 * equality compares all of these fields, the outro included.
 */
package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
public class SwapSkinVariant implements Serializable {
    private ApplicationSkin skin;
    private String upHeader;
    private String header;
    private FormattedText description;
    private String buttonTitle;
    private AppFeaturesWizardData wizardData;
    private SwapSkinOutro outro;
}
