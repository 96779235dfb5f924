package sk.tb.mobapp.types.forms.values;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A text.
 */
@JsonTypeName("StringValue")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class StringValue extends Value {

    private String value;

}
