/*
 * An immutable holder for one ActivationType, built by Jackson through the annotated constructor
 * from a JSON property named activationType and written back through the annotated getter.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

/**
 * Wrapper around <code>ActivationType</code>.
 */
@Since("3.22")
@EqualsAndHashCode
public class ActivationTypeWrap {

    @Getter(onMethod_ = @JsonProperty)
    private final ActivationType activationType;

    @JsonCreator
    public ActivationTypeWrap(@JsonProperty("activationType") ActivationType activationType) {
        // The value is routed through the project's Objects.requireNonNull before it is stored in
        // the final field.
        this.activationType = Objects.requireNonNull(activationType);
    }
}
