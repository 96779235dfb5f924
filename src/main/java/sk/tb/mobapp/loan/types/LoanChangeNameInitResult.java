/*
 * Adds the change-name request to confirm and a list of validation warnings to InitResult; with
 * callSuper, equals and hashCode include InitResult's state too.
 */
package sk.tb.mobapp.loan.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LoanChangeNameInitResult extends InitResult {

    private LoanChangeNameRequest dataToConfirm;

    private List<ValidationError> warnings;

}
