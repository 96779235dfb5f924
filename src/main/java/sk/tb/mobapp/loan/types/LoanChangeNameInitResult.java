package sk.tb.mobapp.loan.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.InitResult;

/**
 * callSuper makes equality include inherited InitResult state as well as dataToConfirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LoanChangeNameInitResult extends InitResult {

    private LoanChangeNameRequest dataToConfirm;

}
