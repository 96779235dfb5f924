/*
 * Carries credit repayment amounts and a variable symbol as a serializable bean; Lombok adds
 * accessors and field-by-field equality.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
public class CreditRepayment implements Serializable {
    /**
     * Equality uses BigDecimal.equals, so 1.0 and 1.00 count as different.
     */
    private BigDecimal minRepaymentAmount;
    private BigDecimal totalRepaymentAmount;
    private BigDecimal supplementaryRepaymentAmount;
    private String repaymentVariableSymbol;
    @Since("3.15")
    private String repaymentInfo;
}
