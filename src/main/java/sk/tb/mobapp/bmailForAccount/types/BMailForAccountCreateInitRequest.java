package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A new notification of an account.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountCreateInitRequest implements Serializable {

    private TBAccountId accountId;
    private BMailForAccountCriterion criterion;

}
