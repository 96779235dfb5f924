package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import sk.tb.mobapp.types.Objects;

/**
 * Id of the client's account at the bank.
 */
public class TBAccountId implements Serializable {

    private final String value;

    @JsonCreator
    public TBAccountId(@JsonProperty("value") String value) {
        this.value = Objects.requireNonNull(value);
    }

    @JsonProperty
    public String getValue() {
        return value;
    }

    /**
     * The account's IBAN: the bank's id of a client's account is its IBAN.
     */
    public Iban asIban() {
        return new Iban(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return value.equals(((TBAccountId) o).value);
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
