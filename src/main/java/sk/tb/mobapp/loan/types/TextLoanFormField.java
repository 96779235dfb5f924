package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A text that has only its label.
 */
@JsonTypeName("TextLoanFormField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TextLoanFormField extends LoanFormField {

    @JsonCreator
    public TextLoanFormField(@JsonProperty("label") String label) {
        super(label);
    }
}
