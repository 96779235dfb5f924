package com.bribetra.dot.capture2;

/**
 * The conditions and checker pair that the passive liveness evaluation hands to its pipeline.
 */
public final class CaptureComponents {
    public final ConditionsText faceProcessor = new ConditionsText();
    public final ConditionsValidator config = new ConditionsValidator();
}
