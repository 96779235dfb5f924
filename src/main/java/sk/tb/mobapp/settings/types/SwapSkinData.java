package sk.tb.mobapp.settings.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The two skins the client chooses between.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SwapSkinData implements Serializable {

    private String title;
    private SwapSkinVariant left;
    private SwapSkinVariant right;

}
