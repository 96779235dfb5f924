package sk.tb.mobapp.account.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.InitResult;

/**
 * An init result after requesting a name change of an account.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ChangeAccountNameInitResult extends InitResult {
    /**
     * Echoes the request the client must confirm; equality also includes InitResult's fields.
     */
    private ChangeAccountNameRequest dataToConfirm;
}
