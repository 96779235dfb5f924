/*
 * Wraps a single optional face size ratio interval as a mutable property, with equals and hashCode
 * that depend only on that one reference. The field is null until set, and two instances with null
 * intervals compare equal.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

@Since("3.21")
public class DotMagnifeyeConfiguration implements Serializable {

    private DotFaceAttributeIntervalDouble faceSizeRatioInterval;

    /**
     * Called on the other object by equals, so a subclass overriding this can refuse equality with
     * a plain instance in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DotMagnifeyeConfiguration;
    }

    /**
     * Equality reduces to a null-safe comparison of the one interval, delegating to that
     * interval's own equals when set.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DotMagnifeyeConfiguration)) return false;
        final DotMagnifeyeConfiguration other = (DotMagnifeyeConfiguration) o;
        if (!other.canEqual(this)) return false;
        final Object this$faceSizeRatioInterval = this.getFaceSizeRatioInterval();
        final Object other$faceSizeRatioInterval = other.getFaceSizeRatioInterval();
        if (this$faceSizeRatioInterval == null ? other$faceSizeRatioInterval != null : !this$faceSizeRatioInterval.equals(other$faceSizeRatioInterval))
            return false;
        return true;
    }


    public DotFaceAttributeIntervalDouble getFaceSizeRatioInterval() {
        return this.faceSizeRatioInterval;
    }

    /**
     * With the interval null, the hash is 1 * 59 + 43 = 102; otherwise 59 plus the interval's own
     * hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $faceSizeRatioInterval = this.getFaceSizeRatioInterval();
        result = result * PRIME + ($faceSizeRatioInterval == null ? 43 : $faceSizeRatioInterval.hashCode());
        return result;
    }

    /**
     * Stores the caller's reference without copying; a change here alters the hash of an instance
     * already kept in a hash-based collection.
     */
    public void setFaceSizeRatioInterval(final DotFaceAttributeIntervalDouble faceSizeRatioInterval) {
        this.faceSizeRatioInterval = faceSizeRatioInterval;
    }

}
