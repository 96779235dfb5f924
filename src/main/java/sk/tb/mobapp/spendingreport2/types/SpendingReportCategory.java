/*
 * Carries one spending category's identity, display data, totals and edit flags in a serializable
 * bean whose accessors Lombok generates. The three is-prefixed Boolean flags get hand-written
 * accessors instead, so their property names drop the prefix.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 *  Category type
 */
@Since("3.6")
@Data
public class SpendingReportCategory implements Serializable {

    /**
     * Category id
     */
    private Long categoryId;

    /**
     * Category color
     */
    private Long color;

    /**
     * Category movements count
     */
    private Long movementsCount;

    /**
     * Lombok's getter and setter are turned off here because getEditable and setEditable below
     * expose this field, which makes the bean property editable rather than isEditable.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isEditable;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isDeletable;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isRevertable;
    /**
     * Without an is prefix, this flag keeps Lombok's accessors, getRulePossibility and
     * setRulePossibility.
     */
    private Boolean rulePossibility;

    /**
     * Category name
     */
    private String name;

    /**
     * Icon image
     */
    private String icon;

    /**
     * IconName
     */
    private String iconName;

    /**
     * Category spending limit
     */
    private BigDecimal spendingLimit;

    /**
     * Category sum
     */
    private BigDecimal sum;

    /**
     * Category type
     */
    private SpendingCategoryType spendingCategoryType;

    /**
     * Category excluded
     */
    private boolean excluded;

    /**
     * Category for exclusion
     */
    private boolean forExclusion;

    /**
     * Returns the boxed value as is, so a flag that was never set comes back as null, not false.
     */
    public Boolean getEditable() {
        return isEditable;
    }

    public void setEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }

    public Boolean getDeletable() {
        return isDeletable;
    }

    public void setDeletable(Boolean isDeletable) {
        this.isDeletable = isDeletable;
    }

    public Boolean getRevertable() {
        return isRevertable;
    }

    public void setRevertable(Boolean isRevertable) {
        this.isRevertable = isRevertable;
    }
}
