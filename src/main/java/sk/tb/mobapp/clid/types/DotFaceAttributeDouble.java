/*
 * Immutable pair of a DotFaceAttributeOption and a primitive double. Jackson builds it through the
 * annotated constructor and writes it back through the two annotated getters, and Lombok equality
 * compares both fields.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@Since(value = "3.17")
@EqualsAndHashCode
public class DotFaceAttributeDouble implements Serializable {

    private final DotFaceAttributeOption option;
    private final double value;


    @JsonCreator
    public DotFaceAttributeDouble(@JsonProperty("option") DotFaceAttributeOption option, @JsonProperty("value") double value) {
        this.option = option;
        this.value = value;
    }

    /**
     * Stores 0 because a primitive double cannot be empty, so new DotFaceAttributeDouble(o) equals
     * new DotFaceAttributeDouble(o, 0).
     */
    public DotFaceAttributeDouble(DotFaceAttributeOption option) {
        this(option, 0);
    }

    @JsonProperty
    public DotFaceAttributeOption getOption() {
        return option;
    }

    @JsonProperty
    public double getValue() {
        return value;
    }

}
