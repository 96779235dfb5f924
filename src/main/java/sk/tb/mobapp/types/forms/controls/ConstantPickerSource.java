package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Items that come with the form.
 */
@JsonTypeName("ConstantPickerSource")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ConstantPickerSource extends PickerSource {

    private List<PickerItem> items;

    @Override
    public <R, P> R accept(PickerSourceVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }

}
