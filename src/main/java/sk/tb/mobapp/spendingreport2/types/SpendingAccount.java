/*
 * Holds an account's name, TBAccountId and checked flag, with Lombok accessors and field-wise
 * equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Getter
@Setter
@EqualsAndHashCode
public class SpendingAccount implements Serializable {
    private String name;
    private TBAccountId accountId;
    /**
     * Lombok names this getter isChecked, and the field reads false until it is set.
     */
    private boolean checked;
}
