package com.ixnotec.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.MinLength;
import com.ixnotec.richengine.store.nodestore.controls.utils.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NuanceTransitionHandlerTest {

    /** A control that fails its rule shows the rule's error; once it passes, nothing is shown. */
    @Test
    public void failingControlShowsItsError() {
        NuanceTransitionHandler handler = new NuanceTransitionHandler();
        RenderingEngine engine = new RenderingEngine(handler);
        InputProps input = new InputProps();
        input.setId("name");
        MinLength minLength = new MinLength();
        minLength.setCount(3);
        minLength.setErrorText("too short");
        Validator validator = new Validator();
        validator.setMinLength(minLength);
        input.setValidator(validator);
        String[] shown = new String[1];
        engine.getErrorStateHandler().setOnErrorStateListener((id, err) -> {
            shown[0] = id + ": " + err;
            return true;
        });

        input.setText("ab");
        assertFalse(handler.executeValidate(input));
        assertEquals("name: too short", shown[0]);

        shown[0] = null;
        input.setText("abc");
        assertTrue(handler.executeValidate(input));
        assertNull(shown[0]);
    }

    /** Guards: comparisons bind tighter than && and ||, ! and parentheses apply. */
    @Test
    public void guardsEvaluate() {
        RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
        EngineManager manager = EngineManager.getEngineManager();
        assertTrue(manager.evaluateLogicalExpression("7 >= 10 || !(2 == 3)", engine));
        assertFalse(manager.evaluateLogicalExpression("7 >= 10 || 2 == 3 && 1 < 2", engine));
        assertTrue(manager.evaluateLogicalExpression("(7 >= 10 || 2 != 3) && 10 > 9", engine));
        assertFalse(manager.evaluateLogicalExpression(null, engine));
    }
}
