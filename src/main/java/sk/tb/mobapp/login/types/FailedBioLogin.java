/*
 * Immutable failure result of a biometric login with a message and an unpaired flag; NonFinal
 * allows subclassing despite Value, and the annotated constructor lets Jackson build it from both
 * properties.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
public class FailedBioLogin {
    String message;

    boolean unpaired;

    public FailedBioLogin(@JsonProperty("message") String message,
                          @JsonProperty("unpaired") boolean unpaired) {
        super();
        this.message = message;
        this.unpaired = unpaired;
    }

    @JsonProperty
    public String getMessage() {
        return message;
    }

    @JsonProperty
    public boolean isUnpaired() {
        return unpaired;
    }
}
