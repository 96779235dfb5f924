// Stands in for com.bribetra.iface.ConditionsInfo (the face SDK's native face engine, not served):
// one evaluated condition of a face, its value and the range that it must lie in.
package com.bribetra.iface;

public final class ConditionsInfo {
    private final boolean evaluated;
    private final float value;
    private final float rangeMin;
    private final float rangeMax;

    public ConditionsInfo(boolean evaluated, float value, float rangeMin, float rangeMax) {
        this.evaluated = evaluated;
        this.value = value;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public float getValue() {
        return value;
    }

    public float getRangeMin() {
        return rangeMin;
    }

    public float getRangeMax() {
        return rangeMax;
    }
}
