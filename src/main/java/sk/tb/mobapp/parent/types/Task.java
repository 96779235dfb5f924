/*
 * One entry of ChildTasksResponse.tasks, with the reward as an Amount and its own detail Action.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class Task implements Serializable {

    private Action detail;
    /**
     * Free text, since no set of allowed values is enforced here.
     */
    private String frequency;
    private String name;
    private Amount reward;
}
