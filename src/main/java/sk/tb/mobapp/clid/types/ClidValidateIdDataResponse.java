/*
 * Returns ID card parameters and a list of validation warnings, together with the inherited
 * command and alert; it implements the Warnings interface.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import sk.tb.mobapp.idcard.types.IdCardParams;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.Warnings;

@Data
@EqualsAndHashCode(callSuper = true)
public class ClidValidateIdDataResponse extends ClidResponse implements Warnings {
    private IdCardParams idCardParams;
    /**
     * This list is null until it is set, and the Lombok getter and setter pass the list itself
     * rather than a copy.
     */
    private List<ValidationError> warnings;

    public ClidValidateIdDataResponse(ClidNavigationCommand navigation) {
        super(navigation);
    }

    @JsonCreator
    public ClidValidateIdDataResponse(@JsonProperty("command") ClidNavigationCommand command,
                               @JsonProperty("alert") ClidAlert alert) {
        super(command, alert);
    }
}
