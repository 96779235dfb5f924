package sk.tb.mobapp.payment.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import sk.tb.mobapp.types.Objects;

/**
 * Id of a SEPA payment.
 */
public class SepaPaymentId implements Serializable {

    private final String value;

    @JsonCreator
    public SepaPaymentId(@JsonProperty("value") String value) {
        this.value = Objects.requireNonNull(value);
    }

    @JsonProperty
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return value.equals(((SepaPaymentId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
