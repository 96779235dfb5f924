package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Where a picker takes its items from: the form itself or the server.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(ConstantPickerSource.class),
    @JsonSubTypes.Type(ServerPickerSource.class)
})
public abstract class PickerSource implements Serializable {

    public abstract <R, P> R accept(PickerSourceVisitor<R, P> visitor, P argument);
}
