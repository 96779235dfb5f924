/*
 * Immutable pair of a DotFaceAttributeOption and an IntervalDouble. It is read from JSON through
 * the annotated constructor and written through the annotated getters, and Lombok equality
 * compares the option and the interval.
 */
package sk.tb.mobapp.clid.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.IntervalDouble;

@Since(value = "3.17")
@EqualsAndHashCode
public class DotFaceAttributeIntervalDouble implements Serializable {

    private final DotFaceAttributeOption option;
    private final IntervalDouble value;


    @JsonCreator
    public DotFaceAttributeIntervalDouble(@JsonProperty("option") DotFaceAttributeOption option, @JsonProperty("value") IntervalDouble value) {
        this.option = option;
        this.value = value;
    }

    /**
     * Leaves the interval null, where the double variant stores 0, so getValue callers must handle
     * null when only an option was given.
     */
    public DotFaceAttributeIntervalDouble(DotFaceAttributeOption option) {
        this(option, null);
    }

    @JsonProperty
    public DotFaceAttributeOption getOption() {
        return option;
    }

    @JsonProperty
    public IntervalDouble getValue() {
        return value;
    }

}
