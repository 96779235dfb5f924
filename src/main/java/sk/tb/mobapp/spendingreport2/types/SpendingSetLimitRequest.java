package sk.tb.mobapp.spendingreport2.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Set limit for concrete spending category and period.
 *
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingSetLimitRequest implements Serializable {

    /**
     * Spending category identifier.
     */
    private long categoryId;

    /**
     * New spending limit value.
     */
    @NotNull
    private BigDecimal spendingLimit;
}
