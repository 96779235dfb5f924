/*
 * One result row pairing a transaction id with its footprint; the generated getter getCo2FootPrint
 * makes Jackson name the JSON property co2FootPrint.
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
public class Co2FootprintTransaction implements Serializable {

    private Co2FootprintTransactionId transactionId;

    private Co2Footprint co2FootPrint;

}
