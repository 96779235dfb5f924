package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Items that the server gives; service names the endpoint.
 */
@JsonTypeName("ServerPickerSource")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ServerPickerSource extends PickerSource {

    private String service;

    @Override
    public <R, P> R accept(PickerSourceVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }

}
