/*
 * Holds a CO2 amount with its unit. Jackson builds it through the annotated constructor and reads
 * it back through the two getters; no setters exist.
 */
package sk.tb.mobapp.co2footprint.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

@EqualsAndHashCode
@Since("3.9")
public class Co2Footprint implements Serializable {

    /**
     * Lombok's equals compares this field with BigDecimal.equals, which counts scale, so 1.0 and
     * 1.00 in the same unit are unequal and hash differently.
     */
    private final BigDecimal co2Value;

    private final Co2Unit co2Unit;

    @JsonCreator
    public Co2Footprint (
            @JsonProperty("co2Value") BigDecimal co2Value,
            @JsonProperty("co2Unit") Co2Unit co2Unit) {
        this.co2Value = Objects.requireNonNull(co2Value);
        this.co2Unit = Objects.requireNonNull(co2Unit);
    }

    @JsonProperty
    public Co2Unit getCo2Unit() {
        return co2Unit;
    }

    @JsonProperty
    public BigDecimal getCo2Value() {
        return co2Value;
    }
}
