package sk.tb.mobapp.payee.type;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * The response with a flag whether account name is mandatory.
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.22")
public class FlagAccountNameMandatoryResponse {
    /**
     * This is a primitive, so it defaults to false and is never null.
     */
    private boolean accountNameMandatory;
}
