/*
 * Holds seventeen optional face-capture settings as mutable properties with plain getters and
 * setters, plus value-based equals and hashCode over all of them. Callers fill an instance through
 * the setters, and no method checks ranges, ordering or consistency between settings. Every field
 * stays null until set, since there is no initializer or constructor that assigns one. equals and
 * hashCode read every field through its getter, so instances equal by equals also hash alike,
 * provided the nested attribute types keep that same contract. Because the class is Serializable,
 * each non-null nested value must also be serializable for default Java serialization to write an
 * instance.
 */
package sk.tb.mobapp.clid.types;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

@Since("3.17")
public class DotFaceConfiguration2 implements Serializable {

    /**
     * Provider choice from the three-constant enum; null is kept as a distinct value, and equals
     * treats two null providers as equal.
     */
    private DotFaceProvider2 faceProvider;
    private DotFaceAttributeIntervalDouble sizeInterval;
    /**
     * The only setting held as a bare Double rather than a wrapper type, so its comparison uses
     * Double.equals directly: two NaN values count as equal, while 0.0 and -0.0 do not.
     */
    private Double captureConfidenceThreshold;
    private DotFaceAttributeIntervalDouble faceSizeRatioInterval;
    private DotFaceAttributeDouble minConfidence;
    private DotFaceAttributeDouble maxDevicePitchAngle;
    private DotFaceAttributeIntervalDouble yawAngleInterval;
    private DotFaceAttributeIntervalDouble pitchAngleInterval;
    private DotFaceAttributeDouble minSharpness;
    private DotFaceAttributeIntervalDouble brightnessInterval;
    private DotFaceAttributeIntervalDouble contrastInterval;
    private DotFaceAttributeDouble minUniqueIntensityLevels;
    private DotFaceAttributeDouble minBackgroundUniformity;
    private DotFaceAttributeDouble maxGlassesPresenceScore;
    private DotFaceAttributeDouble minMouthStatusScore;
    private DotFaceAttributeDouble minEyesStatusScore;
    private DotFaceAttributeDouble maxShadow;

    /**
     * Called by equals on the other object, so a subclass that overrides this to accept only its
     * own type makes equality fail in both directions against a plain instance, keeping equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DotFaceConfiguration2;
    }

    /**
     * Compares all seventeen settings and returns false at the first mismatch; the comparison
     * order differs from the field order but only decides where it stops, not the result.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DotFaceConfiguration2)) return false;
        final DotFaceConfiguration2 other = (DotFaceConfiguration2) o;
        // Asks the other side rather than this one so that a subclass with extra state can refuse
        // equality even when this object sees it as its own type.
        if (!other.canEqual(this)) return false;
        final Object this$captureConfidenceThreshold = this.getCaptureConfidenceThreshold();
        final Object other$captureConfidenceThreshold = other.getCaptureConfidenceThreshold();
        // Null-safe check: two nulls match, null against non-null fails, and otherwise the value's
        // own equals decides.
        if (this$captureConfidenceThreshold == null ? other$captureConfidenceThreshold != null : !this$captureConfidenceThreshold.equals(other$captureConfidenceThreshold))
            return false;
        final Object this$faceSizeRatioInterval = this.getFaceSizeRatioInterval();
        final Object other$faceSizeRatioInterval = other.getFaceSizeRatioInterval();
        if (this$faceSizeRatioInterval == null ? other$faceSizeRatioInterval != null : !this$faceSizeRatioInterval.equals(other$faceSizeRatioInterval))
            return false;
        final Object this$faceProvider = this.getFaceProvider();
        final Object other$faceProvider = other.getFaceProvider();
        if (this$faceProvider == null ? other$faceProvider != null : !this$faceProvider.equals(other$faceProvider))
            return false;
        final Object this$minConfidence = this.getMinConfidence();
        final Object other$minConfidence = other.getMinConfidence();
        if (this$minConfidence == null ? other$minConfidence != null : !this$minConfidence.equals(other$minConfidence))
            return false;
        final Object this$maxDevicePitchAngle = this.getMaxDevicePitchAngle();
        final Object other$maxDevicePitchAngle = other.getMaxDevicePitchAngle();
        if (this$maxDevicePitchAngle == null ? other$maxDevicePitchAngle != null : !this$maxDevicePitchAngle.equals(other$maxDevicePitchAngle))
            return false;
        final Object this$sizeInterval = this.getSizeInterval();
        final Object other$sizeInterval = other.getSizeInterval();
        if (this$sizeInterval == null ? other$sizeInterval != null : !this$sizeInterval.equals(other$sizeInterval))
            return false;
        final Object this$pitchAngleInterval = this.getPitchAngleInterval();
        final Object other$pitchAngleInterval = other.getPitchAngleInterval();
        if (this$pitchAngleInterval == null ? other$pitchAngleInterval != null : !this$pitchAngleInterval.equals(other$pitchAngleInterval))
            return false;
        final Object this$yawAngleInterval = this.getYawAngleInterval();
        final Object other$yawAngleInterval = other.getYawAngleInterval();
        if (this$yawAngleInterval == null ? other$yawAngleInterval != null : !this$yawAngleInterval.equals(other$yawAngleInterval))
            return false;
        final Object this$minSharpness = this.getMinSharpness();
        final Object other$minSharpness = other.getMinSharpness();
        if (this$minSharpness == null ? other$minSharpness != null : !this$minSharpness.equals(other$minSharpness))
            return false;
        final Object this$brightnessInterval = this.getBrightnessInterval();
        final Object other$brightnessInterval = other.getBrightnessInterval();
        if (this$brightnessInterval == null ? other$brightnessInterval != null : !this$brightnessInterval.equals(other$brightnessInterval))
            return false;
        final Object this$contrastInterval = this.getContrastInterval();
        final Object other$contrastInterval = other.getContrastInterval();
        if (this$contrastInterval == null ? other$contrastInterval != null : !this$contrastInterval.equals(other$contrastInterval))
            return false;
        final Object this$minUniqueIntensityLevels = this.getMinUniqueIntensityLevels();
        final Object other$minUniqueIntensityLevels = other.getMinUniqueIntensityLevels();
        if (this$minUniqueIntensityLevels == null ? other$minUniqueIntensityLevels != null : !this$minUniqueIntensityLevels.equals(other$minUniqueIntensityLevels))
            return false;
        final Object this$minBackgroundUniformity = this.getMinBackgroundUniformity();
        final Object other$minBackgroundUniformity = other.getMinBackgroundUniformity();
        if (this$minBackgroundUniformity == null ? other$minBackgroundUniformity != null : !this$minBackgroundUniformity.equals(other$minBackgroundUniformity))
            return false;
        final Object this$maxGlassesPresenceScore = this.getMaxGlassesPresenceScore();
        final Object other$maxGlassesPresenceScore = other.getMaxGlassesPresenceScore();
        if (this$maxGlassesPresenceScore == null ? other$maxGlassesPresenceScore != null : !this$maxGlassesPresenceScore.equals(other$maxGlassesPresenceScore))
            return false;
        final Object this$minMouthStatusScore = this.getMinMouthStatusScore();
        final Object other$minMouthStatusScore = other.getMinMouthStatusScore();
        if (this$minMouthStatusScore == null ? other$minMouthStatusScore != null : !this$minMouthStatusScore.equals(other$minMouthStatusScore))
            return false;
        final Object this$minEyesStatusScore = this.getMinEyesStatusScore();
        final Object other$minEyesStatusScore = other.getMinEyesStatusScore();
        if (this$minEyesStatusScore == null ? other$minEyesStatusScore != null : !this$minEyesStatusScore.equals(other$minEyesStatusScore))
            return false;
        final Object this$maxShadow = this.getMaxShadow();
        final Object other$maxShadow = other.getMaxShadow();
        // Last of the seventeen checks; a new field added to the class must get a matching check
        // here and a matching term in hashCode, or equal-looking objects will compare or hash
        // differently.
        if (this$maxShadow == null ? other$maxShadow != null : !this$maxShadow.equals(other$maxShadow)) return false;
        return true;
    }


    /**
     * Getters return the stored reference as is, with no defaulting, so a setting that was never
     * set comes back as null.
     */
    public DotFaceAttributeIntervalDouble getBrightnessInterval() {
        return this.brightnessInterval;
    }

    public Double getCaptureConfidenceThreshold() {
        return this.captureConfidenceThreshold;
    }

    public DotFaceAttributeIntervalDouble getContrastInterval() {
        return this.contrastInterval;
    }

    public DotFaceProvider2 getFaceProvider() {
        return this.faceProvider;
    }

    public DotFaceAttributeIntervalDouble getFaceSizeRatioInterval() {
        return this.faceSizeRatioInterval;
    }

    public DotFaceAttributeDouble getMaxDevicePitchAngle() {
        return this.maxDevicePitchAngle;
    }

    public DotFaceAttributeDouble getMaxGlassesPresenceScore() {
        return this.maxGlassesPresenceScore;
    }

    public DotFaceAttributeDouble getMaxShadow() {
        return this.maxShadow;
    }

    public DotFaceAttributeDouble getMinBackgroundUniformity() {
        return this.minBackgroundUniformity;
    }

    public DotFaceAttributeDouble getMinConfidence() {
        return this.minConfidence;
    }

    public DotFaceAttributeDouble getMinEyesStatusScore() {
        return this.minEyesStatusScore;
    }

    public DotFaceAttributeDouble getMinMouthStatusScore() {
        return this.minMouthStatusScore;
    }

    public DotFaceAttributeDouble getMinSharpness() {
        return this.minSharpness;
    }

    public DotFaceAttributeDouble getMinUniqueIntensityLevels() {
        return this.minUniqueIntensityLevels;
    }

    public DotFaceAttributeIntervalDouble getPitchAngleInterval() {
        return this.pitchAngleInterval;
    }

    public DotFaceAttributeIntervalDouble getSizeInterval() {
        return this.sizeInterval;
    }

    public DotFaceAttributeIntervalDouble getYawAngleInterval() {
        return this.yawAngleInterval;
    }

    /**
     * Combines all seventeen settings as result = result * 59 + term, starting from 1, where a
     * null setting contributes 43 and a set one its own hashCode. With every field null, the first
     * step gives 1 * 59 + 43 = 102 and the next 102 * 59 + 43 = 6061; over seventeen steps the int
     * overflows and wraps silently, which Java defines and which still yields a stable value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $captureConfidenceThreshold = this.getCaptureConfidenceThreshold();
        // Terms are added in the same order as the checks in equals; keeping that order is not
        // needed for correctness, but every field that equals compares must appear here.
        result = result * PRIME + ($captureConfidenceThreshold == null ? 43 : $captureConfidenceThreshold.hashCode());
        final Object $faceSizeRatioInterval = this.getFaceSizeRatioInterval();
        result = result * PRIME + ($faceSizeRatioInterval == null ? 43 : $faceSizeRatioInterval.hashCode());
        final Object $faceProvider = this.getFaceProvider();
        result = result * PRIME + ($faceProvider == null ? 43 : $faceProvider.hashCode());
        final Object $minConfidence = this.getMinConfidence();
        result = result * PRIME + ($minConfidence == null ? 43 : $minConfidence.hashCode());
        final Object $maxDevicePitchAngle = this.getMaxDevicePitchAngle();
        result = result * PRIME + ($maxDevicePitchAngle == null ? 43 : $maxDevicePitchAngle.hashCode());
        final Object $sizeInterval = this.getSizeInterval();
        result = result * PRIME + ($sizeInterval == null ? 43 : $sizeInterval.hashCode());
        final Object $pitchAngleInterval = this.getPitchAngleInterval();
        result = result * PRIME + ($pitchAngleInterval == null ? 43 : $pitchAngleInterval.hashCode());
        final Object $yawAngleInterval = this.getYawAngleInterval();
        result = result * PRIME + ($yawAngleInterval == null ? 43 : $yawAngleInterval.hashCode());
        final Object $minSharpness = this.getMinSharpness();
        result = result * PRIME + ($minSharpness == null ? 43 : $minSharpness.hashCode());
        final Object $brightnessInterval = this.getBrightnessInterval();
        result = result * PRIME + ($brightnessInterval == null ? 43 : $brightnessInterval.hashCode());
        final Object $contrastInterval = this.getContrastInterval();
        result = result * PRIME + ($contrastInterval == null ? 43 : $contrastInterval.hashCode());
        final Object $minUniqueIntensityLevels = this.getMinUniqueIntensityLevels();
        result = result * PRIME + ($minUniqueIntensityLevels == null ? 43 : $minUniqueIntensityLevels.hashCode());
        final Object $minBackgroundUniformity = this.getMinBackgroundUniformity();
        result = result * PRIME + ($minBackgroundUniformity == null ? 43 : $minBackgroundUniformity.hashCode());
        final Object $maxGlassesPresenceScore = this.getMaxGlassesPresenceScore();
        result = result * PRIME + ($maxGlassesPresenceScore == null ? 43 : $maxGlassesPresenceScore.hashCode());
        final Object $minMouthStatusScore = this.getMinMouthStatusScore();
        result = result * PRIME + ($minMouthStatusScore == null ? 43 : $minMouthStatusScore.hashCode());
        final Object $minEyesStatusScore = this.getMinEyesStatusScore();
        result = result * PRIME + ($minEyesStatusScore == null ? 43 : $minEyesStatusScore.hashCode());
        final Object $maxShadow = this.getMaxShadow();
        result = result * PRIME + ($maxShadow == null ? 43 : $maxShadow.hashCode());
        // The hash depends on mutable fields, so calling a setter on an instance already stored in
        // a HashSet or used as a HashMap key changes its hash and makes it unreachable by lookup.
        return result;
    }

    /**
     * Setters store the argument reference without copying or validating it, so the caller and
     * this object share the same nested value afterward.
     */
    public void setBrightnessInterval(final DotFaceAttributeIntervalDouble brightnessInterval) {
        this.brightnessInterval = brightnessInterval;
    }

    /**
     * Accepts null, which clears the threshold back to its unset state.
     */
    public void setCaptureConfidenceThreshold(final Double captureConfidenceThreshold) {
        this.captureConfidenceThreshold = captureConfidenceThreshold;
    }

    public void setContrastInterval(final DotFaceAttributeIntervalDouble contrastInterval) {
        this.contrastInterval = contrastInterval;
    }

    /**
     * Accepts any of the enum constants or null.
     */
    public void setFaceProvider(final DotFaceProvider2 faceProvider) {
        this.faceProvider = faceProvider;
    }

    public void setFaceSizeRatioInterval(final DotFaceAttributeIntervalDouble faceSizeRatioInterval) {
        this.faceSizeRatioInterval = faceSizeRatioInterval;
    }

    public void setMaxDevicePitchAngle(final DotFaceAttributeDouble maxDevicePitchAngle) {
        this.maxDevicePitchAngle = maxDevicePitchAngle;
    }

    public void setMaxGlassesPresenceScore(final DotFaceAttributeDouble maxGlassesPresenceScore) {
        this.maxGlassesPresenceScore = maxGlassesPresenceScore;
    }

    public void setMaxShadow(final DotFaceAttributeDouble maxShadow) {
        this.maxShadow = maxShadow;
    }

    public void setMinBackgroundUniformity(final DotFaceAttributeDouble minBackgroundUniformity) {
        this.minBackgroundUniformity = minBackgroundUniformity;
    }

    public void setMinConfidence(final DotFaceAttributeDouble minConfidence) {
        this.minConfidence = minConfidence;
    }

    public void setMinEyesStatusScore(final DotFaceAttributeDouble minEyesStatusScore) {
        this.minEyesStatusScore = minEyesStatusScore;
    }

    public void setMinMouthStatusScore(final DotFaceAttributeDouble minMouthStatusScore) {
        this.minMouthStatusScore = minMouthStatusScore;
    }

    public void setMinSharpness(final DotFaceAttributeDouble minSharpness) {
        this.minSharpness = minSharpness;
    }

    public void setMinUniqueIntensityLevels(final DotFaceAttributeDouble minUniqueIntensityLevels) {
        this.minUniqueIntensityLevels = minUniqueIntensityLevels;
    }

    public void setPitchAngleInterval(final DotFaceAttributeIntervalDouble pitchAngleInterval) {
        this.pitchAngleInterval = pitchAngleInterval;
    }

    public void setSizeInterval(final DotFaceAttributeIntervalDouble sizeInterval) {
        this.sizeInterval = sizeInterval;
    }

    /**
     * Last setter; each setter changes what equals and hashCode report from then on.
     */
    public void setYawAngleInterval(final DotFaceAttributeIntervalDouble yawAngleInterval) {
        this.yawAngleInterval = yawAngleInterval;
    }

}
