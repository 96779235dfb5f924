package sk.tb.mobapp.types.forms.controls;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * How a text field's input is formatted; the kind is named by its JSON type.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(AmountFormat.class)
})
public abstract class InputFormat implements Serializable {
}
