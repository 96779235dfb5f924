package sk.tb.mobapp.types.forms.values;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * A typed value shown or entered in a form.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(PercentValue.class),
    @JsonSubTypes.Type(StringValue.class)
})
public abstract class Value implements Serializable {
}
