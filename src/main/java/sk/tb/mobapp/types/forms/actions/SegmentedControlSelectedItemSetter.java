package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@JsonTypeName("SegmentedControlSelectedItemSetter")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class SegmentedControlSelectedItemSetter extends PropertySetter {

    /** The key of the item to select. */
    private String selectedItem;

    @Override
    public <R, P> R accept(PropertySetterVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }
}
