/*
 * Builds the default set of face quality rules, each with its threshold. Every call returns a new
 * list of 15 rule objects in a fixed order. The yaw pair and the pitch pair get negative and
 * positive thresholds of the same size.
 */
package com.bribetra.dot.capture2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DefaultValidatorsKt {
    public static final List<FaceQualityRule> getDefaultValidators() {
        return CollectionsKt.listOf(new FaceQualityRule[]{new FaceConfidenceFilter(0.1), new TiltAngleFilter(30.0f),
                new FaceSizeCriterion(0.16), new QualityFilter(0.2), new FaceCenterCriterion(0.05),
                new YawAngleCondition(-12.0f), new YawFilter(12.0f), new PitchQualityCheck(-8.0f),
                new HeadPitchCheck(8.0f), new BrightnessMinRule(0.11), new BrightnessMaxRule(0.75),
                new ContrastRule(0.25), new ContrastThresholdCheck(0.8), new SharpnessQualityCheck(0.2832),
                new UniqueIntensityCheck(0.525)});
    }
}
