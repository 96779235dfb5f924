package sk.tb.mobapp.directdebit.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * A direct debit mandate.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DirectDebit implements Serializable {

    private String id;
    private String creditorName;
    private Amount limit;

}
