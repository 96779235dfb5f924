/*
 * Request body for getTransactionDetail, holding the required polymorphic id of the transaction
 * whose footprint detail is requested.
 */
package sk.tb.mobapp.co2footprint.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class Co2FootprintTransactionDetailRequest implements Serializable {

    @NotNull
    private Co2FootprintTransactionId transactionId;

}
