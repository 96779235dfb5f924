package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.Action;

/**
 * A link that runs an action.
 */
@JsonTypeName("LinkLoanFormField")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class LinkLoanFormField extends LoanFormField {

    private Action action;

    @JsonCreator
    public LinkLoanFormField(@JsonProperty("label") String label) {
        super(label);
    }
}
