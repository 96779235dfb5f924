/*
 * Holds one split part of a spending report entry: the target category, its description and its
 * amount, with validation annotations on the fields. The with-methods each set one field and
 * return the same instance, so calls chain, e.g. new
 * SpendingReportSplitData().withCategoryId(5).withAmount(amount).withDescription(text).
 */
package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.ib.normalize.rules.NormalizeSpace;
import sk.tb.mobapp.annotations.Since;

/**
 * Spending report entry split data.
 *
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportSplitData implements Serializable {

    /**
     * New category identifier.
     */
    @NotNull
    private long categoryID;

    /**
     * Spending record description for the splitted part.
     */
    @NotNull
    @Size
    @NormalizeSpace
    private String description;

    /**
     * Splitted part amount.
     */
    @NotNull
    private BigDecimal amount;

    /**
     * Changes this object in place rather than building a copy, so every holder of the reference
     * sees the new amount.
     */
    public SpendingReportSplitData withAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public SpendingReportSplitData withCategoryId(long categoryID) {
        this.categoryID = categoryID;
        return this;
    }

    public SpendingReportSplitData withDescription(String description) {
        this.description = description;
        return this;
    }
}
