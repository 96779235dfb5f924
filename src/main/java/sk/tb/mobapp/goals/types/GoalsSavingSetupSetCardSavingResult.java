/*
 * Tells the caller whether a standing order name is required; the flag is false unless set.
 */
package sk.tb.mobapp.goals.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsSavingSetupSetCardSavingResult implements Serializable {

    private boolean standingOrderNameRequired;

}
