/*
 * Adds warnings, an operation id and the preferred account's IBAN and name to the inherited update
 * request. Because callSuper is true, equality also compares the inherited request fields.
 */
package sk.tb.mobapp.settings.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.Warnings;
import sk.tb.mobapp.types.common.movements.Iban;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class UpdateUserSettingsInitResult extends UpdateUserSettingsRequest implements Warnings {
    private List<ValidationError> warnings;
    private OperationId operationId;
    private Iban preferredAccountIban;
    private String preferredAccountName;
}
