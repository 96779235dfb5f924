package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * To revert all category's spending record entries to pre-filled data.
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportRevertCategoryRequest implements Serializable {

    /**
     * Category identifier to reset.
     */
    @NotNull
    private long categoryId;
}
