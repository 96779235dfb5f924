/*
 * Category data holder with Lombok accessors, equals and hashCode, with no validation constraints
 * on any field.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportCreateCategoryType implements Serializable {
    private Long categoryId;
    /**
     * For this boolean field, Lombok names the accessors isEditable() and setEditable().
     */
    private boolean isEditable;
    private Long color;
    private String name;
    private String icon;
    private BigDecimal spendingLimit;
    private String CrDbType;
}
