package com.bribetra.dot.capture2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComplementaryDistanceTest {

    /**
     * The face quality score rates a head angle by its closeness to straight ahead: 1 at 0 degrees, falling
     * evenly to 0 at either end of the range, while other attributes rate by their place in their range.
     */
    @Test
    public void anglesScoreByClosenessToCentre() {
        DoubleRange angles = new DoubleRange(-90.0, 90.0);
        ComplementaryDistance distance = SharedInstances2.distance;
        assertEquals(1.0, distance.normalize(0f, angles), 1e-9);
        assertEquals(0.5, distance.normalize(-45f, angles), 1e-9);
        assertEquals(0.5, distance.normalize(45f, angles), 1e-9);
        assertEquals(0.0, distance.normalize(90f, angles), 1e-9);
        assertEquals(0.75, SharedInstances2.normalizer.normalize(45f, angles), 1e-9);
    }
}
