/*
 * Holds an immutable set of loan parameters: a BigDecimal amount, an int duration, an int fixation
 * and a boolean benefit-program flag. Jackson builds it through the annotated constructor and
 * writes it back through the @JsonProperty getters. Equality and the hash code cover all four
 * values, with the primitives compared before the amount.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClidHypoParams implements Serializable {
    private final BigDecimal loanAmount;
    private final int loanDuration;
    private final int fixation;
    private final boolean benefitProgram;

    @JsonCreator
    public ClidHypoParams(
            @JsonProperty("loanAmount") final BigDecimal loanAmount,
            @JsonProperty("loanDuration") final int loanDuration,
            @JsonProperty("fixation") final int fixation,
            @JsonProperty("benefitProgram") final boolean benefitProgram) {
        // No value is validated, so loanAmount may be null and the ints may be zero or negative.
        this.loanAmount = loanAmount;
        this.loanDuration = loanDuration;
        this.fixation = fixation;
        this.benefitProgram = benefitProgram;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ClidHypoParams;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidHypoParams)) return false;
        final ClidHypoParams other = (ClidHypoParams) o;
        if (!other.canEqual(this)) return false;
        if (this.getLoanDuration() != other.getLoanDuration()) return false;
        if (this.getFixation() != other.getFixation()) return false;
        if (this.isBenefitProgram() != other.isBenefitProgram()) return false;
        final Object this$loanAmount = this.getLoanAmount();
        final Object other$loanAmount = other.getLoanAmount();
        // BigDecimal equality includes scale, so loan amounts of 100 and 100.00 make two parameter
        // sets unequal.
        if (this$loanAmount == null ? other$loanAmount != null : !this$loanAmount.equals(other$loanAmount))
            return false;
        return true;
    }

    @JsonProperty
    public int getFixation() {
        return this.fixation;
    }

    @JsonProperty
    public BigDecimal getLoanAmount() {
        return this.loanAmount;
    }

    @JsonProperty
    public int getLoanDuration() {
        return this.loanDuration;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLoanDuration();
        result = result * PRIME + this.getFixation();
        // The flag maps to 79 or 97. For example, with duration 0, fixation 0, the flag true and a
        // null amount, the hash goes 1*59+0=59, then 59*59+0=3481, then 3481*59+79=205458, then
        // 205458*59+43=12122065.
        result = result * PRIME + (this.isBenefitProgram() ? 79 : 97);
        final Object $loanAmount = this.getLoanAmount();
        result = result * PRIME + ($loanAmount == null ? 43 : $loanAmount.hashCode());
        return result;
    }

    /**
     * Jackson derives the property name benefitProgram from the "is" prefix, which matches the
     * constructor's property name.
     */
    @JsonProperty
    public boolean isBenefitProgram() {
        return this.benefitProgram;
    }
}
