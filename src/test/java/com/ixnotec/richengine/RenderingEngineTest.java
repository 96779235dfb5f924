package com.ixnotec.richengine;

import static org.junit.Assert.assertFalse;

import com.ixnotec.guide.NuanceTransitionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenderingEngineTest {

    /** An engine that was cleared for reuse starts the next guide. */
    @Test
    public void clearedEngineStartsTheNextGuide() {
        RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
        engine.clear();

        engine.initRendering(RuntimeEnvironment.getApplication(), null);

        assertFalse(engine.isGuideEnded());
    }
}
