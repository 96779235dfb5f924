package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A changed notification of an account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountUpdateInitRequest implements Serializable {

    private TBAccountId accountId;
    private BMailForAccountCriterion criterion;

}
