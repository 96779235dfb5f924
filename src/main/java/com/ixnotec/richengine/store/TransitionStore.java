package com.ixnotec.richengine.store;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.Interface.Store;
import com.ixnotec.richengine.store.transitionstore.Transition;

import java.util.HashMap;

/**
 * The guide's transitions, found by the name of the event that starts them.
 */
public class TransitionStore implements Store {
    private final HashMap<String, Transition> transitions = new HashMap<>();

    /**
     * A value that is not a Transition throws ClassCastException.
     */
    @Override
    public void addToStore(String valueId, Object valueObject, RenderingEngine engine) {
        transitions.put(valueId, (Transition) valueObject);
    }

    @Override
    public void clearValues() {
        transitions.clear();
    }

    @Override
    public Object getFromStore(String id) {
        return transitions.get(id);
    }
}
