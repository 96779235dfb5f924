package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Category reset  confirmation.
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportRevertCategoryResponse implements Serializable {

    /**
     * The category data after the reset.
     */
    private SpendingReportCategory category;
}
