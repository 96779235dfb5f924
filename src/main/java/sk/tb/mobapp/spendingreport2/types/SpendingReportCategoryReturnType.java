/*
 * Carries one spending-report category: its permission flags, display data and spending limit.
 * Lombok generates the accessors, equals and hashCode from all fields. The only exception is
 * categoryId, which is read and written through the hand-written primitive accessors below.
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
public class SpendingReportCategoryReturnType implements Serializable {
    private boolean editable;
    private boolean deletable;
    private boolean revertable;
    private boolean rulePossibility;
    private boolean excluded;
    private Long categoryId;
    private Long color;
    private String crdbType;
    private String name;
    private BigDecimal spendingLimit;
    private String icon;

    /**
     * Lombok generates no getter of its own because a method with this name already exists, and
     * unboxing throws NullPointerException while categoryId is still null.
     */
    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Because this setter exists, Lombok adds no Long variant, so callers must pass a primitive
     * long.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
