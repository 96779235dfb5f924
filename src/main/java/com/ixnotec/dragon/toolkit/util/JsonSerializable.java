package com.ixnotec.dragon.toolkit.util;

import org.json.JSONObject;

/**
 * Support for JSON Serialization.
 *
 */
public interface JsonSerializable {
    /**
     * <p>
     * Returns a JSON representation of this object.
     * </p>
     *
     * @return JSON representation of this object. Can be null.
     */
    JSONObject toJSON();
}
