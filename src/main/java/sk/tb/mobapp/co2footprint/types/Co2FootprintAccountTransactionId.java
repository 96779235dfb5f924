/*
 * Identifies a transaction by a numeric movement id. Jackson writes and reads it as
 * {"@type":"Co2FootprintAccountTransactionId","movementId":42}, and accept routes it to the
 * visitor's account overload.
 */
package sk.tb.mobapp.co2footprint.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import sk.tb.mobapp.annotations.Since;

@JsonTypeName("Co2FootprintAccountTransactionId")
@Since("3.9")
public class Co2FootprintAccountTransactionId extends Co2FootprintTransactionId {

    private final long movementId;

    @JsonCreator
    public Co2FootprintAccountTransactionId(@JsonProperty("movementId") long movementId) {
        this.movementId = movementId;
    }

    @Override
    public <T> T accept(Co2FootprintTransactionIdVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only objects of exactly this class can be equal, never
        // another id subtype.
        if (o == null || getClass() != o.getClass()) return false;
        Co2FootprintAccountTransactionId that = (Co2FootprintAccountTransactionId) o;
        return movementId == that.movementId;
    }

    @JsonProperty
    public long getMovementId() {
        return movementId;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the long in a one-element array, so movementId 5 hashes to 31 + 5 =
        // 36.
        return Objects.hash(movementId);
    }

}
