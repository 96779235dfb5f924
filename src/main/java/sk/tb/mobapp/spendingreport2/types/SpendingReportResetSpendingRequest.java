package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Request to reset spending data to pre-filled data.
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportResetSpendingRequest implements Serializable {

    /**
     * Reset from initial description to original record's description.
     */
    private boolean resetDescription;

    /**
     * Reset splits to initial.
     */
    private boolean resetSplits;

    /**
     * Reset categories to rule's defined values.
     */
    private boolean resetRuleCategories;
}
