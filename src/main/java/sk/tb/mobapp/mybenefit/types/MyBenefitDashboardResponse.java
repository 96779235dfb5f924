/*
 * Holds the dashboard reply: an activated count, a list of dashboard items and one category, where
 * the list is created once and only its contents change.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.7")
public class MyBenefitDashboardResponse implements Serializable {

    private int myActivatedCount;
    /**
     * Lombok makes no setter for this final field, so callers fill the list through the getter,
     * which is also marked for JSON and length-based auditing.
     */
    @Getter(onMethod_ = {@JsonProperty, @AuditConversion(AuditConversionType.LENGTH)})
    private final List<MyBenefitDashboardItem> offers = new ArrayList<>();
    private MyBenefitOfferCategory myActivatedItem;

    /**
     * Returns this, so the item can be set within a call chain.
     */
    public MyBenefitDashboardResponse withMyActivatedItem(MyBenefitOfferCategory myActivatedItem) {
        this.myActivatedItem = myActivatedItem;
        return this;
    }
}
