package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("CheckboxFieldChecked")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CheckboxFieldChecked extends Predicate {

    @Override
    public <R, P> R accept(PredicateVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }
}
