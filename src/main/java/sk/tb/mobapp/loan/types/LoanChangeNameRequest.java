/*
 * Request to rename a loan, carrying the new name and the LoanId. Bean Validation rejects it if
 * either field is null.
 */
package sk.tb.mobapp.loan.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class LoanChangeNameRequest implements Serializable {

    @NotNull
    @Size()
    private String name;

    @NotNull
    private LoanId id;

}
