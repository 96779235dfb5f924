/*
 * Integer identifier registered with Jackson under the type name SRCreditCardId, parsed from text
 * by valueOf and printed back by toString as the bare number.
 */
package sk.tb.mobapp.spendingreport.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

import lombok.experimental.FieldDefaults;
import sk.tb.mobapp.annotations.Until;
import sk.tb.mobapp.types.Id;

@Until("3.6")
@JsonTypeName("SRCreditCardId")
@FieldDefaults(level = lombok.AccessLevel.PRIVATE, makeFinal = true)
@lombok.Getter
public class SRCreditCardId implements Id, Serializable {
    int value;

    public SRCreditCardId(int value) {
        this.value = value;
    }

    /**
     * "42" yields an id of 42; null or non-numeric text such as "12a" makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static SRCreditCardId valueOf(String value) {
        return new SRCreditCardId(Integer.valueOf(value));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals this one even with the same
        // value.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SRCreditCardId other = (SRCreditCardId) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Using the value itself as the hash keeps it consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
