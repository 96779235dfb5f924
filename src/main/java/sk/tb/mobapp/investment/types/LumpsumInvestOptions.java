/*
 * Bounds plus a list of integer choices for a lump-sum amount. min and max are decimals, items
 * holds whole numbers, and nothing links them.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class LumpsumInvestOptions implements Serializable {
    private BigDecimal min;
    private BigDecimal max;
    private List<Integer> items;
}
