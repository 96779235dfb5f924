/*
 * A response carrying one recalculated saving amount, with Lombok-generated accessors and
 * value-based equality.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class RecalculateByTotalAmountResponse implements Serializable {
    private BigDecimal savingAmount;
}
