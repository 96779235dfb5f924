package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * The notification of an account to deactivate.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountDeactivateRequest implements Serializable {

    private TBAccountId accountId;
    private Long bmailId;

}
