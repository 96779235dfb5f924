/*
 * Mutable serializable holder for the texts of a closing screen: an upper header, a header,
 * formatted description and disclaimer, and a button label.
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
public class SwapSkinOutro implements Serializable {
    private String upHeader;
    private String header;
    private FormattedText description;
    private FormattedText disclaimerText;
    private String buttonTitle;
}
