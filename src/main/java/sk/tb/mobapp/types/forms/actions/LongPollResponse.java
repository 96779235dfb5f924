package sk.tb.mobapp.types.forms.actions;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Answer to a long poll: a new message while the operation runs, or the action that follows when it
 * is finished.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LongPollResponse implements Serializable {

    private boolean finished;
    private Action finishedAction;
    private String newMessage;

}
