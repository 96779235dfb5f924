/*
 * Response of getTransactionDetail carrying a footprint, a description string and a
 * missing-message string, all settable and unchecked, so any may be null.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class Co2FootprintTransactionDetailResponse implements Serializable {

    private Co2Footprint co2FootPrint;

    private String co2Description;

    private String co2MissingMessage;

}
