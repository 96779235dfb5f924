/*
 * Request body for getTransactionsList with the ids to look up. Under Bean Validation, @NotNull
 * rejects a missing list, but an empty list still passes.
 */
package sk.tb.mobapp.co2footprint.types;

import jakarta.validation.constraints.NotNull;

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
public class Co2FootprintListRequest implements Serializable {

    @NotNull
    private List<Co2FootprintTransactionId> transactionIds;

}
