/*
 * Identifies a transaction by a string number tagged "@type":"Co2FootprintCreditTransactionId" in
 * JSON. accept dispatches it to the visitor's credit overload, so code handling ids needs no
 * instanceof checks.
 */
package sk.tb.mobapp.co2footprint.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

@JsonTypeName("Co2FootprintCreditTransactionId")
@Since("3.9")
public class Co2FootprintCreditTransactionId extends Co2FootprintTransactionId {

    private final String transactionNumber;

    @JsonCreator
    public Co2FootprintCreditTransactionId(@JsonProperty("transactionNumber") String transactionNumber) {
        // The number goes through the project's Objects.requireNonNull before it is stored in the
        // final field.
        this.transactionNumber = Objects.requireNonNull(transactionNumber);
    }

    @Override
    public <T> T accept(Co2FootprintTransactionIdVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Co2FootprintCreditTransactionId that = (Co2FootprintCreditTransactionId) o;
        // Comparison is exact String equality, so differences in case or padding make two ids
        // unequal. hashCode below uses the same string's hash, which keeps it consistent with
        // this.
        return transactionNumber.equals(that.transactionNumber);
    }

    @JsonProperty
    public String getTransactionNumber() {
        return transactionNumber;
    }

    @Override
    public int hashCode() {
        return transactionNumber.hashCode();
    }

}
