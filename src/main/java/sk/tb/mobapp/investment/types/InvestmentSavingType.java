/*
 * Serializable Lombok data holder for a saving type, with period bounds, amount hints and nested
 * subtypes of the same class.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class InvestmentSavingType implements Serializable {

    private long periodMin;
    private long period;
    private long periodMax;
    private String id;
    private String name;
    private String description;
    private BigDecimal savingAmount;
    private BigDecimal hintMinAmount;
    private String hintText;
    private SavingType savingType;
    private List<InvestmentSavingType> categorySubTypes;

    /**
     * Sets only id and name, so the longs stay zero and the other fields stay null.
     */
    public InvestmentSavingType(String id, String name) {
        this.id = id;
        this.name = name;
    }

}
