/*
 * Holds five optional liveness settings, three Double and two Integer, as mutable properties with
 * getters, setters, and value-based equals and hashCode. Nothing checks that the minimum face size
 * ratio stays below the maximum or that any value is in range; each field is null until its setter
 * runs. equals and hashCode both cover all five fields, so instances equal by equals also hash
 * alike.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

@Since("3.9")
public class DotLivenessConfiguration implements Serializable {

    private Double maxFaceSizeRatio;
    private Double minFaceSizeRatio;
    private Double proximityTolerance;
    private Integer resetAfter;
    private Integer segmentDuration;

    /**
     * Called on the other object by equals, so a subclass overriding this to demand its own type
     * will not compare equal with a plain instance from either side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DotLivenessConfiguration;
    }

    /**
     * Checks the five settings in declaration order and stops at the first difference. The Double
     * fields use Double.equals, so NaN matches NaN and 0.0 differs from -0.0; the Integer fields
     * compare by numeric value.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DotLivenessConfiguration)) return false;
        final DotLivenessConfiguration other = (DotLivenessConfiguration) o;
        if (!other.canEqual(this)) return false;
        final Object this$maxFaceSizeRatio = this.getMaxFaceSizeRatio();
        final Object other$maxFaceSizeRatio = other.getMaxFaceSizeRatio();
        if (this$maxFaceSizeRatio == null ? other$maxFaceSizeRatio != null : !this$maxFaceSizeRatio.equals(other$maxFaceSizeRatio))
            return false;
        final Object this$minFaceSizeRatio = this.getMinFaceSizeRatio();
        final Object other$minFaceSizeRatio = other.getMinFaceSizeRatio();
        if (this$minFaceSizeRatio == null ? other$minFaceSizeRatio != null : !this$minFaceSizeRatio.equals(other$minFaceSizeRatio))
            return false;
        final Object this$proximityTolerance = this.getProximityTolerance();
        final Object other$proximityTolerance = other.getProximityTolerance();
        if (this$proximityTolerance == null ? other$proximityTolerance != null : !this$proximityTolerance.equals(other$proximityTolerance))
            return false;
        final Object this$resetAfter = this.getResetAfter();
        final Object other$resetAfter = other.getResetAfter();
        // Two nulls match, null against a set value fails, and otherwise the boxed values' own
        // equals decides.
        if (this$resetAfter == null ? other$resetAfter != null : !this$resetAfter.equals(other$resetAfter))
            return false;
        final Object this$segmentDuration = this.getSegmentDuration();
        final Object other$segmentDuration = other.getSegmentDuration();
        if (this$segmentDuration == null ? other$segmentDuration != null : !this$segmentDuration.equals(other$segmentDuration))
            return false;
        return true;
    }


    /**
     * Getters return the stored boxed value or null, without defaulting an unset setting.
     */
    public Double getMaxFaceSizeRatio() {
        return this.maxFaceSizeRatio;
    }

    public Double getMinFaceSizeRatio() {
        return this.minFaceSizeRatio;
    }

    public Double getProximityTolerance() {
        return this.proximityTolerance;
    }

    public Integer getResetAfter() {
        return this.resetAfter;
    }

    public Integer getSegmentDuration() {
        return this.segmentDuration;
    }

    /**
     * Folds the five settings as result = result * 59 + term from a start of 1, with 43 standing
     * in for a null field. With every field null the steps run 102, 6061, 357642, 21100921 and
     * finally 1244954382, which still fits in an int.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $maxFaceSizeRatio = this.getMaxFaceSizeRatio();
        result = result * PRIME + ($maxFaceSizeRatio == null ? 43 : $maxFaceSizeRatio.hashCode());
        final Object $minFaceSizeRatio = this.getMinFaceSizeRatio();
        result = result * PRIME + ($minFaceSizeRatio == null ? 43 : $minFaceSizeRatio.hashCode());
        final Object $proximityTolerance = this.getProximityTolerance();
        result = result * PRIME + ($proximityTolerance == null ? 43 : $proximityTolerance.hashCode());
        final Object $resetAfter = this.getResetAfter();
        result = result * PRIME + ($resetAfter == null ? 43 : $resetAfter.hashCode());
        final Object $segmentDuration = this.getSegmentDuration();
        result = result * PRIME + ($segmentDuration == null ? 43 : $segmentDuration.hashCode());
        // Because the hash reads mutable fields, changing a setting while the instance sits in a
        // hash-based collection leaves it filed under its old hash.
        return result;
    }

    /**
     * Setters assign the argument as given, null included, with no range or ordering check against
     * the other ratio.
     */
    public void setMaxFaceSizeRatio(final Double maxFaceSizeRatio) {
        this.maxFaceSizeRatio = maxFaceSizeRatio;
    }

    public void setMinFaceSizeRatio(final Double minFaceSizeRatio) {
        this.minFaceSizeRatio = minFaceSizeRatio;
    }

    public void setProximityTolerance(final Double proximityTolerance) {
        this.proximityTolerance = proximityTolerance;
    }

    public void setResetAfter(final Integer resetAfter) {
        this.resetAfter = resetAfter;
    }

    /**
     * Last setter; equals and hashCode reflect the new value from then on.
     */
    public void setSegmentDuration(final Integer segmentDuration) {
        this.segmentDuration = segmentDuration;
    }

}
