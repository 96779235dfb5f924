/*
 * Full offer detail that adds description texts, shop flags, a shop list and redemption history to
 * the base summary. Equality also compares the superclass fields.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * 
 * @since 3.7
 */
@Getter
@Setter
@Since("3.7")
@EqualsAndHashCode(callSuper = true)
public class MyBenefitOfferDetail extends MyBenefitOfferBase {

    private Long remainingDays;

    private String description;

    private String descriptionRules;

    private boolean hasEshop;

    private boolean hasBrickShop;

    /**
     * Final and created empty, so it is never null and Lombok makes no setter for it; callers add
     * shops through getShops().
     */
    private final List<MyBenefitShop> shops = new ArrayList<>();

    private String imageDetail;

    private boolean affiliate;

    @Since("3.11")
    private List<HistoryItem> historyItems;

    @Since("3.11")
    private String redemptionCountText;

    @JsonProperty
    @AuditConversion(AuditConversionType.LENGTH)
    public List<MyBenefitShop> getShops() {
        return this.shops;
    }

}
