package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The two skins the client chooses between, with the texts of the choice.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SwapSkinData implements Serializable {

    private String windowTitle;
    private String disclaimerText;
    private String wizardButtonTitle;
    private SwapSkinVariant leftVariant;
    private SwapSkinVariant rightVariant;

}
