/*
 * Request body for editing one category's color, name, spending limit and icon, with Lombok
 * accessors and value equality.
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

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingReportModifyCategoryRequest implements Serializable {
    /**
     * Only this field is required; a null color, name, limit or icon passes validation.
     */
    @NotNull
    private Long categoryId;
    private Long color;
    @Size
    @NormalizeSpace
    private String categoryName;
    private BigDecimal spendingLimit;
    private String icon;
}
