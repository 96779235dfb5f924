package sk.tb.mobapp.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Id of an operation that the server started with an init call and finishes with a commit call.
 */
public class OperationId implements Serializable {

    private final String value;

    @JsonCreator
    public OperationId(@JsonProperty("value") String value) {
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
        return value.equals(((OperationId) o).value);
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
