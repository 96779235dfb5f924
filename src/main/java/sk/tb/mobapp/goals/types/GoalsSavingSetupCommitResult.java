/*
 * Returned when a saving setup is committed, carrying a message and the saving system's account
 * identifier.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingSetupCommitResult implements Serializable {

    private String message;
    private TBAccountId savingSystemId;

}
