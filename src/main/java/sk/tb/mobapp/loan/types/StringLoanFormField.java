package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A text value of the loan.
 */
@JsonTypeName("StringLoanFormField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class StringLoanFormField extends LoanFormField {

    private String value;

    @JsonCreator
    public StringLoanFormField(@JsonProperty("label") String label) {
        super(label);
    }
}
