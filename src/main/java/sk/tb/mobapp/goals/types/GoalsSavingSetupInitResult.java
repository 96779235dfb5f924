/*
 * Extends the common init result with the standing order to confirm; equality also compares the
 * inherited fields.
 */
package sk.tb.mobapp.goals.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.standingorder.types.StandingOrderResponse;
import sk.tb.mobapp.types.InitResult;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsSavingSetupInitResult extends InitResult {

    private StandingOrderResponse standingOrderToConfirm;

}
