package com.ixnotec.richengine.store.Interface;

import com.ixnotec.richengine.RenderingEngine;

/**
 * A store of the guide's values, found by id.
 */
public interface Store {
    void addToStore(String valueId, Object valueObject, RenderingEngine engine);

    void clearValues();

    /**
     * Null when nothing is stored under the id.
     */
    Object getFromStore(String id);
}
