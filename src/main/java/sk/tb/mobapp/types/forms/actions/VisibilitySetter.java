package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("VisibilitySetter")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class VisibilitySetter extends PropertySetter {

    private boolean visible;

    @Override
    public <R, P> R accept(PropertySetterVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }
}
