package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * A loan in a list.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanBase implements Serializable {

    private String id;
    private String name;
    private Amount amount;

}
