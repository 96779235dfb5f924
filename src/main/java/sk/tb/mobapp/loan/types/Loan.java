package sk.tb.mobapp.loan.types;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.Amount;

/**
 * A loan with its balance.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Loan extends LoanBase {

    private Amount principal;

}
