/*
 * Sets or clears a goal's importance flag; goalId is 0 and important is false unless set.
 */
package sk.tb.mobapp.goals.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSetImportanceRequest {

    private long goalId;
    private boolean important;

}
