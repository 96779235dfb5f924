/*
 * Request body naming a single loan, with loanId marked @NotNull for bean validation.
 */
package sk.tb.mobapp.loan.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class LoanIdRequest implements Serializable {

    @NotNull
    private LoanId loanId;
}
