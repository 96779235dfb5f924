package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An amount of the loan.
 */
@JsonTypeName("AmountLoanFormField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AmountLoanFormField extends LoanFormField {

    private BigDecimal amount;

    private String currency;

    @JsonCreator
    public AmountLoanFormField(@JsonProperty("label") String label) {
        super(label);
    }
}
