/*
 * Response of getTransactionsList: a settable list of Co2FootprintTransaction entries, compared
 * element by element by Lombok's equals.
 */
package sk.tb.mobapp.co2footprint.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class Co2FootprintListResponse implements Serializable {

    private List<Co2FootprintTransaction> transactions;

}
