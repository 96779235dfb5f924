package com.ixnotec.richengine.store;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.Interface.Store;

import java.util.HashMap;

/**
 * Named values of a guide, read by the controls and the expressions.
 */
public class ConstantStore implements Store {
    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public void addToStore(String valueId, Object valueObject, RenderingEngine engine) {
        values.put(valueId, valueObject);
    }

    @Override
    public void clearValues() {
        values.clear();
    }

    @Override
    public Object getFromStore(String id) {
        return values.get(id);
    }

    public boolean hasConstant(String id) {
        return values.containsKey(id);
    }
}
