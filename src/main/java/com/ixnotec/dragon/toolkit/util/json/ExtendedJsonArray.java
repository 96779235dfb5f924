package com.ixnotec.dragon.toolkit.util.json;

import org.json.JSONArray;

/**
 * Empty {@link JSONArray} subclass.
 *
 */
public final class ExtendedJsonArray extends JSONArray {
}
