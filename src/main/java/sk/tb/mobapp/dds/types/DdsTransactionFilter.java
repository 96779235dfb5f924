/*
 * Criteria for selecting a contract's transactions by fund, transaction type and a date range.
 */
package sk.tb.mobapp.dds.types;

import jakarta.validation.constraints.NotNull;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
public class DdsTransactionFilter implements Serializable {
    /**
     * This rule is checked only when a Bean Validation validator runs on the object; the setter
     * still accepts null.
     */
    @NotNull
    private String contractId;

    private List<String> funds;

    private List<String> transactionTypes;

    private Date fromDate;
    private Date toDate;
}
