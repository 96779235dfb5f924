package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A date of the loan.
 */
@JsonTypeName("DateLoanFormField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DateLoanFormField extends LoanFormField {

    private Date date;

    @JsonCreator
    public DateLoanFormField(@JsonProperty("label") String label) {
        super(label);
    }
}
