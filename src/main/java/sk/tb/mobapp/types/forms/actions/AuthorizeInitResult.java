package sk.tb.mobapp.types.forms.actions;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;

/**
 * Result of authorizing a form: the operation, warnings to confirm and the target that confirms it,
 * or an action.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AuthorizeInitResult extends InitResult {

    private String target;
    private Action action;
    private List<ValidationError> warnings;

}
