package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.ValidationError;

/**
 * Answer to a submitted form: the action that follows, or warnings to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SubmitFormResponse implements Serializable {

    private Action action;
    private Action finishedAction;
    private String newMessage;
    private String target;
    private List<ValidationError> warnings;
    private boolean finished;

}
