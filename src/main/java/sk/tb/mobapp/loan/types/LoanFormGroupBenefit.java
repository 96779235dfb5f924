/*
 * A benefit entry shown among loan form groups, holding a program type and four text values.
 * Jackson builds it through the five-argument constructor, which passes each value through
 * Objects.requireNonNull. The no-argument constructor and the setters build it field by field
 * without that step.
 */
package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.Objects;

@JsonTypeName("LoanFormGroupBenefit")
@EqualsAndHashCode(callSuper = true)
@Setter
public class LoanFormGroupBenefit extends LoanFormGroupBase implements Serializable {

    @Getter(onMethod_ = @JsonProperty)
    private LoanBenefitProgramType type;
    @Getter(onMethod_ = @JsonProperty)
    private String percentageValue;
    @Getter(onMethod_ = @JsonProperty)
    private String text;
    @Getter(onMethod_ = @JsonProperty)
    private String buttonString;
    @Getter(onMethod_ = @JsonProperty)
    private String product;

    /** Needed for jackson */
    public LoanFormGroupBenefit() {

    }

    /**
     * JSON binds by property name, but Java callers must pass type, text, buttonString,
     * percentageValue, product in that order, which differs from the field order.
     */
    @JsonCreator
    public LoanFormGroupBenefit(
            @JsonProperty("type") final LoanBenefitProgramType type,
            @JsonProperty("text") final String text,
            @JsonProperty("buttonString") final String buttonString,
            @JsonProperty("percentageValue") final String percentageValue,
            @JsonProperty("product") final String product) {
        this.type = Objects.requireNonNull(type);
        this.percentageValue = Objects.requireNonNull(percentageValue);
        this.text = Objects.requireNonNull(text);
        this.buttonString = Objects.requireNonNull(buttonString);
        this.product = Objects.requireNonNull(product);
    }
}
