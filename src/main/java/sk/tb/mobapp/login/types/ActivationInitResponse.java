/*
 * A mutable Jackson payload holding one formatted tooltip text, with Lombok-generated accessors
 * and value-based equality.
 */
package sk.tb.mobapp.login.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class ActivationInitResponse {
    private FormattedText tooltipText;
}
