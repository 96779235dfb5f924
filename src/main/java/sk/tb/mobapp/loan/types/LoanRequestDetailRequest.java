package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which request of a loan to show.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanRequestDetailRequest implements Serializable {

    private LoanId loanId;
    private LoanRequestId requestId;

}
