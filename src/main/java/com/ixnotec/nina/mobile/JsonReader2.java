/*
 * Reads typed values out of org.json objects by path and returns a caller's default instead of
 * throwing. Each public getter passes a fixed path to getString or getBoolean. Both go through
 * resolvePath, which splits the path on a configured separator and walks nested objects down to
 * the last node. Any JSONException raised along the way is swallowed and becomes the default. The
 * section readers first resolve one fixed path to a sub-object and then read plain keys from it
 * with optString.
 */
package com.ixnotec.nina.mobile;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

class JsonReader2 {
    private static final String logTag = SystemInfo2.withDebugPrefix(NativeReporter.getString(352));

    /**
     * Strings are returned as they are, JSON null becomes a configured string rather than the
     * default, and numbers, booleans and containers go through String.valueOf. The default comes
     * back only when the object or path is null or the path cannot be resolved.
     */
    static String getString(JSONObject json, String path, String defaultValue) {
        try {
            Object val = resolvePath(json, path);
            if (val == null) {
                return defaultValue;
            }
            else if (val instanceof String) {
                return (String)val;
            }
            else if (val == JSONObject.NULL) {
                return NativeReporter.getString(353);
            }
            else {
                return String.valueOf(val);
            }
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    /**
     * With one node, the whole path is looked up directly, so a missing key throws from get. With
     * more nodes, each node before the last must exist and hold an object: a missing one throws
     * with the path in the message, and a non-object value makes getJSONObject throw. For three
     * nodes, the first two select nested objects and the third is read from the innermost one.
     */
    private static Object resolvePath(JSONObject json, String path) throws JSONException {
        JSONObject branch = json;
        String key = path;
        if (key == null || branch == null) {
            return null;
        }
        String[] nodes = key.split(NativeReporter.getString(356));
        if (1 >= nodes.length) {
            return branch.get(key);
        }
        for (int ii=0; ii<nodes.length-1; ii++) {
            if (!branch.has(nodes[ii])) {
                throw new JSONException(key + NativeReporter.getString(357));
            }
            branch = branch.getJSONObject(nodes[ii]);
        }
        return branch.get(nodes[nodes.length - 1]);
    }

    /**
     * Accepts a real Boolean, or a string equal, ignoring case, to one of two configured words for
     * true and false. Any other string, a number or JSON null falls back to the default.
     */
    private static boolean getBoolean(JSONObject json, String path, boolean defaultValue) {
        try {
            Object val = resolvePath(json, path);
            if (val == null) {
                return defaultValue;
            }
            else if (val instanceof Boolean) {
                return (Boolean)val;
            }
            else if (val instanceof String) {
                if (NativeReporter.getString(354).equalsIgnoreCase((val instanceof String) ? (String)val : null)) {
                    return true;
                }
                if (NativeReporter.getString(355).equalsIgnoreCase((val instanceof String) ? (String)val : null)) {
                    return false;
                }
            }
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    private String getRawString(JSONObject json, String defaultValue) {
        return getString(json, NativeReporter.getString(358), defaultValue);
    }

    /**
     * getString maps JSON null to a non-null string, so a key holding JSON null still counts as a
     * value here. Only an absent or unreachable path gives false.
     */
    public boolean hasValue(JSONObject json) {
        return getRawString(json, null) != null;
    }

    public String getPrimaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(366), null);
    }

    public String getSecondaryValue(JSONObject json) {
        return getRawString(json, NativeReporter.getString(365));
    }

    public String getTertiaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(367), null);
    }

    public String getQuaternaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(370), null);
    }

    public String getQuinaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(371), null);
    }

    public boolean isFlagSet(JSONObject json) {
        return getBoolean(json, NativeReporter.getString(376), false);
    }

    public String getSenaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(372), null);
    }

    public String getSeptenaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(373), null);
    }

    public String getOctonaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(374), null);
    }

    public String getNonaryValue(JSONObject json) {
        return getString(json, NativeReporter.getString(375), null);
    }

    /**
     * Returns null when the fixed path is missing, cannot be walked, or holds anything other than
     * an object.
     */
    private JSONObject getNestedObject(JSONObject json) {
        try {
            Object val = resolvePath(json, NativeReporter.getString(359));
            if (val instanceof JSONObject) {
                return (JSONObject)val;
            }
        } catch (JSONException e) {
        }
        return null;
    }

    public boolean isTypeMatch(JSONObject json) {
        boolean bRes = false;
        JSONObject nestedObj = getNestedObject(json);
        if (nestedObj != null) {
            // A missing type key yields null, and equalsIgnoreCase(null) is false, so the result
            // stays false.
            String type = nestedObj.optString(NativeReporter.getString(368), null);
            bRes = NativeReporter.getString(369).equalsIgnoreCase(type);
        }
        return bRes;
    }

    /**
     * Looks up the key with a configured prefix first and returns that value when it is present.
     * Otherwise, or when key is null, it falls back to one fixed key of the same sub-object, which
     * may also give null.
     */
    public String getStringFromSection(JSONObject section, String key) {
        JSONObject json = getNestedObject(section);
        if (json == null) {
            return null;
        }
        String result = null;
        if (key != null) {
            result = json.optString(NativeReporter.getString(360) + key, null);
            if (result != null) {
                NinaLog.logDebug(logTag, NativeReporter.getString(361) + key + NativeReporter.getString(362));
                return result;
            }
        }
        result = json.optString(NativeReporter.getString(363), null);
        if (result != null) {
            NinaLog.logDebug(logTag, NativeReporter.getString(364));
        }
        return result;
    }
}
