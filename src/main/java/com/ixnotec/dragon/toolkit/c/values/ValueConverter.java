/*
 * Converts toolkit JSON values recursively in both directions: objects to dictionaries and arrays
 * to sequences, and back. Each level switches on the numeric type tag of every element and calls
 * the matching typed add, put or get method, recursing for tag 16 (JsonArray2) and tag 224
 * (JsonObject2). On the outgoing side, the one SessionManager passed in supplies every container,
 * nested ones included. The way back builds new JsonArray2 and JsonObject2 instances. Elements
 * whose tag matches no case are dropped: silently on the way out, with a logged warning on the way
 * back.
 */
package com.ixnotec.dragon.toolkit.c.values;

import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import com.ixnotec.a.a.a.b.c.c.SessionManager;
import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonArray2;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonBytes;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonDouble;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonInt;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonNull;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonString;
import com.ixnotec.dragon.toolkit.util.Logger2;

import java.util.Enumeration;
import java.util.Map;

import strings.NativeReporter;

/** Converts toolkit values to and from native sequences and dictionaries, selected by type tag. */
public final class ValueConverter {
    /**
     * Adds the array's values in order. A nested array or object is converted first and then added
     * as a single element, so the recursion is as deep as the nesting.
     */
    private static AsnSequence toNativeList(JsonArray2 addValue, SessionManager sessionManager) {
        // Every call, each nested one included, takes its container from
        // sessionManager.getSettings().
        AsnSequence seq = sessionManager.getSettings();
        for (JsonValue element : addValue.getValues()) {
            switch (element.getType()) {
            case 4:
                seq.addOctets(((JsonBytes) element).bytes);
                break;
            case 6:
                seq.addDouble(((JsonDouble) element).value);
                break;
            case 16:
                seq.addSequence(toNativeList((JsonArray2) element, sessionManager));
                break;
            case 22:
                seq.addText(((JsonString) element).value);
                break;
            case 224:
                seq.addDictionary(toNativeMap((JsonObject2) element, sessionManager));
                break;
            case 192:
                seq.addInteger(((JsonInt) element).value);
                break;
            case 193:
                seq.addString(((JsonString) element).value);
                break;
            // An unmatched tag adds nothing, so the sequence can end up shorter than the array.
            default:
                break;
            }
        }
        return seq;
    }

    /**
     * Entry point for the outgoing direction. It keeps each key unchanged and converts its value
     * by tag, going through toNativeList and itself for nested containers.
     */
    public static AsnDictionary toNativeMap(JsonObject2 jsonObject, SessionManager sessionManager) {
        // Each call, nested ones included, takes its dictionary from sessionManager.getCodec().
        AsnDictionary dict = sessionManager.getCodec();
        for (Map.Entry<String, JsonValue> entry : jsonObject.getEntries()) {
            String key = entry.getKey();
            JsonValue entryValue = entry.getValue();
            switch (entryValue.getType()) {
            case 4:
                dict.putOctets(key, ((JsonBytes) entryValue).bytes);
                break;
            case 6:
                dict.putDouble(key, ((JsonDouble) entryValue).value);
                break;
            case 16:
                dict.putSequence(key, toNativeList((JsonArray2) entryValue, sessionManager));
                break;
            case 22:
                dict.putText(key, ((JsonString) entryValue).value);
                break;
            case 224:
                dict.putDictionary(key, toNativeMap((JsonObject2) entryValue, sessionManager));
                break;
            case 192:
                dict.putInteger(key, ((JsonInt) entryValue).value);
                break;
            case 193:
                dict.putString(key, ((JsonString) entryValue).value);
                break;
            default:
                break;
            }
        }
        return dict;
    }

    /**
     * Reads indexes 0 to size()-1, so element order is kept; tag 5 becomes a JsonNull element.
     */
    private static JsonArray2 fromNativeList(AsnSequence seq) {
        JsonArray2 array = new JsonArray2();
        for (int i = 0; i < seq.size(); i++) {
            JsonValue jsonValue;
            switch (seq.getType(i)) {
            case 4:
                jsonValue = new JsonBytes(seq.getOctets(i));
                break;
            case 5:
                jsonValue = new JsonNull();
                break;
            case 6:
                jsonValue = new JsonDouble(seq.getDouble(i));
                break;
            case 16:
                jsonValue = fromNativeList(seq.getSequence(i));
                break;
            case 22:
                jsonValue = new JsonString(seq.getString(i));
                break;
            case 224:
                jsonValue = fromNativeMap(seq.getDictionary(i));
                break;
            case 192:
                jsonValue = new JsonInt(seq.getInteger(i));
                break;
            case 193:
                jsonValue = new JsonString(seq.getText(i));
                break;
            default:
                Logger2.logWarning(NativeReporter.decode(4986), NativeReporter.decode(4987));
                // continue skips the add below, so an unknown element is logged and left out
                // rather than stored.
                continue;
            }
            array.add(jsonValue);
        }
        return array;
    }

    /**
     * Walks the keys in the enumeration's order, casting each one to String, and stores each
     * converted value under the same key.
     */
    public static JsonObject2 fromNativeMap(AsnDictionary map) {
        JsonObject2 result = new JsonObject2();
        Enumeration enumeration = map.keys();
        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            JsonValue jsonValue;
            switch (map.getType(key)) {
            case 4:
                jsonValue = new JsonBytes(map.getOctets(key));
                break;
            case 5:
                jsonValue = new JsonNull();
                break;
            case 6:
                jsonValue = new JsonDouble(map.getDouble(key));
                break;
            case 16:
                jsonValue = fromNativeList(map.getSequence(key));
                break;
            case 22:
                jsonValue = new JsonString(map.getString(key));
                break;
            case 224:
                jsonValue = fromNativeMap(map.getDictionary(key));
                break;
            case 192:
                jsonValue = new JsonInt(map.getInteger(key));
                break;
            case 193:
                jsonValue = new JsonString(map.getText(key));
                break;
            default:
                Logger2.logWarning(NativeReporter.decode(4984), NativeReporter.decode(4985));
                // As with sequences, an unknown tag logs a warning and the key is left out of the
                // result.
                continue;
            }
            result.put(key, jsonValue);
        }
        return result;
    }
}
