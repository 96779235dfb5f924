/*
 * Mutable, serializable holder for an offer's summary fields. Lombok generates getters, setters,
 * equals and hashCode over every field here, and the offer detail type extends it.
 */
package sk.tb.mobapp.mybenefit.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.forms.values.PercentValue;

/**
 * 
 * @since 3.7
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.7")
public class MyBenefitOfferBase implements Serializable {

    private long offerId;

    private boolean activated;

    /**
     * A boxed Double, so this can stay null when no distance is set, unlike the primitive offerId
     * and activated, which default to 0 and false.
     */
    private Double minDistance;

    private Date dateTo;

    private String imageMain;

    private String brandName;

    private String descriptionShort;

    private String discountConditions;

    private Amount discountAmount;

    private BigDecimal discountPercentage;

    private String specialConditions;

    private String prefix;

    @Since("3.11")
    private OfferType offerType;

    @Since("3.11")
    private BigDecimal credit;

    @Since("3.11")
    private BigDecimal creditGoal;

    @Since("3.11")
    private boolean redemptionAllowed;

    @Since("3.11")
    private Date redemptionFrom;

    @Since("3.11")
    private Date redemptionTo;

    /**
     * @since 3.15
     */
    @Since("3.15")
    private PercentValue discountPercent;

}
