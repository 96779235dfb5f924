package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * What only a debit card's detail carries: its permissions.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DebitAdditional implements Serializable {

    private DebitPermissions debitCardPermissions;
    private String accountNumber;

}
