/*
 * Serializable wrapper for one InvestmentHoldings value, with Lombok-generated accessors and
 * equality over that field.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class InvestmentGetHoldingsResponse implements Serializable {
    private InvestmentHoldings holdings;
}
