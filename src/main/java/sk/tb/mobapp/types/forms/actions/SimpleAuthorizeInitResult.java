package sk.tb.mobapp.types.forms.actions;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.FormattedText;

/**
 * An authorize result with a text to show before the confirmation.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SimpleAuthorizeInitResult extends AuthorizeInitResult {

    private FormattedText info;

}
