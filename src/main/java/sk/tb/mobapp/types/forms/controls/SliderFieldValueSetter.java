package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.actions.PropertySetter;
import sk.tb.mobapp.types.forms.actions.PropertySetterVisitor;

@JsonTypeName("SliderFieldValueSetter")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SliderFieldValueSetter extends PropertySetter {

    private Integer value;

    @Override
    public <R, P> R accept(PropertySetterVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }
}
