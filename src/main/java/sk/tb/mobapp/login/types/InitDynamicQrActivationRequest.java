/*
 * Immutable request with a single Coordinates value that Jackson fills through the @JsonCreator
 * constructor from the "coordinates" property. Equals and hashCode compare that value.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Coordinates;
import sk.tb.mobapp.types.Objects;

@EqualsAndHashCode
@Since("3.22")
public class InitDynamicQrActivationRequest {

    private final Coordinates coordinates;

    @JsonCreator
    public InitDynamicQrActivationRequest(@JsonProperty("coordinates") Coordinates coordinates) {
        // Objects is the project's sk.tb.mobapp.types class, not java.util.Objects.
        this.coordinates = Objects.requireNonNull(coordinates);
    }

    /**
     * With no setter, the constructor is the only way to set the field.
     */
    @JsonProperty
    public Coordinates getCoordinates() {
        return coordinates;
    }
}
