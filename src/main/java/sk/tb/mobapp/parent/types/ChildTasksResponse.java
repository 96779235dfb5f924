/*
 * Tasks reply for a child: a detail Action and a list of Task entries, each with its own name,
 * frequency and reward.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class ChildTasksResponse implements Serializable {

    private Action detail;
    private List<Task> tasks;
}
