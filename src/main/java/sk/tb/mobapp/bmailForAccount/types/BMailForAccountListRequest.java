package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Which account's notifications to list.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountListRequest implements Serializable {

    private TBAccountId accountId;

}
