package com.ixnotec.dragon.toolkit.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import strings.NativeReporter;

/**
 * Base Json value class.  Objects of this class support being converted to and from JSON objects with the {@link #fromJSON(JSONObject)} and
 * {@link #toJSON()} methods.
 */
public abstract class JsonValue implements JsonSerializable, Serializable
{

    private short type;

    JsonValue(short type)
    {
        this.type = type;
    }

    /**
     * The type of this json value.
     */
    public final short getType()
    {
        return type;
    }

    @Override
    public final String toString()
    {
        // This is final, so subclasses control their text only through toIndentedString, starting
        // from this root indent.
        return toIndentedString(NativeReporter.get(28267));
    }

    protected abstract void fillJSON(JSONObject obj) throws JSONException;

    protected abstract String toIndentedString(String indent);

    /**
     * Deserializes this object from a JSON representation.
     * 
     * @param obj
     *            the JSON object from which to deserialize
     * @return the deserialized {@link JsonValue}, or a {@link JsonNull} if the type is unknown
     * @throws JSONException
     *             if the JSON does not contain the expected fields
     */
    public static JsonValue fromJSON(JSONObject obj) throws JSONException
    {
        Preconditions.requireJsonObject(NativeReporter.get(28263), obj);
        // The tag must be present and numeric, or getInt throws. Its values match the TYPE
        // constants of the nested classes.
        int type = obj.getInt(NativeReporter.get(28264));
        switch (type)
        {
            case 0x10:
                return JsonArray2.parseArray(obj);
            case 0x04:
                return JsonBytes.parseBytes(obj);
            case 0xC0:
                return JsonInt.parseInt(obj);
            case 0x06:
                return JsonDouble.parseDouble(obj);
            // Tags 0x16 and 0xC1 both produce a JsonString. The result always carries TYPE 0xC1,
            // so serializing it again writes 0xC1.
            case 0x16: //fall through
            case 0xC1:
                return JsonString.parseString(obj);
            case 0xE0:
                return JsonObject2.parseObject(obj);
            default:
                // Any unrecognised tag yields a JsonNull instead of throwing. This includes
                // JsonNull's own tag 0x05, so a JsonNull still comes back as a JsonNull.
                return new JsonNull();
        }
    }

    /**
     * Serializes this value to a JSON object.
     * 
     * @return a JSONObject representing this value.
     */
    @Override
    public JSONObject toJSON()
    {
        // fillJSON runs first and the type tag is put last. If a subclass writes a field under the
        // same name as the tag, the tag overwrites it.
        JSONObject obj = new JSONObject();
        try
        {
            fillJSON(obj);
            obj.put(NativeReporter.get(28265), this.type);
        }
        catch (JSONException jsx)
        {
            // The exception is logged, not rethrown. The caller still gets obj, which may be
            // missing the type tag if fillJSON failed partway.
            Logger2.logError(this, NativeReporter.get(28266), jsx);
        }
        return obj;
    }

    /**
     * Determines if the specified object is equal to this one.
     */
    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null)
        {
            return false;
        }
        if(getClass() != o.getClass())
        {
            return false;
        }
        // The base comparison checks only the runtime class and the tag. Each subclass calls this
        // first and then compares its own content. JsonNull adds nothing, so any two JsonNull
        // instances are equal.
        JsonValue other = (JsonValue)o;
        if(type != other.type)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The hash depends only on the tag, which keeps it consistent with equals. Subclasses
        // build on this result.
        result = prime * result + type;
        return result;
    }

    /**
     * A Json object that holds a array of {@link JsonValue}
     */
    public static final class JsonArray2 extends JsonValue
    {
        public static final short TYPE = 0x10;
        /**
         * The constructor copies the given list into this one. getValues returns this live list,
         * so changes made through it change the array.
         */
        private final List<JsonValue> values = new ArrayList<JsonValue>();

        /**
         * Creates a new empty JsonArray
         */
        public JsonArray2()
        {
            // Passing null produces an empty array.
            this(null);
        }

        /**
         * Creates a new JsonArray from a list
         * 
         * @param values
         */
        public JsonArray2(List<JsonValue> values)
        {
            super((short)0x10);
            if(values != null)
            {
                // Only the list is copied. The JsonValue elements are shared with the caller.
                this.values.addAll(values);
            }
        }

        /**
         * returns the list of the jsonValues contained
         * 
         * @return List
         */
        public final List<JsonValue> getValues()
        {
            return values;
        }

        /**
         * Gets the size of the Json Array.
         * 
         * @return int
         */
        public final int size()
        {
            return values.size();
        }

        /**
         * Adds a JsonValue to the JsonArray
         * 
         * @param json_val
         */
        public final void add(JsonValue json_val)
        {
            values.add(json_val);
        }

        /**
         * Adds a JsonString to the JsonArray from a String
         * 
         * @see JsonString
         * @param string_val
         */
        public final void addString(String string_val)
        {
            values.add(new JsonString(string_val));
        }

        /**
         * returns a JsonString from the JsonArray if the value at the index is a JsonString
         * 
         * @see JsonString
         * @param index
         * @return {@link JsonString}
         */
        public final JsonString getString(int index)
        {
            JsonValue v = values.get(index);
            // Unlike JsonObject2's getters, there is no null check. The index must be in range, or
            // the list throws, and the element must not be null. A value of a different type gives
            // null.
            if(v.getType() == JsonString.TYPE)
            {
                return (JsonString)v;
            }
            return null;
        }

        /**
         * returns a JsonInt from the JsonArray if the value at the index is a JsonInt
         * 
         * @see JsonInt
         * @param index
         * @return {@link JsonInt}
         */
        public final JsonInt getInt(int index)
        {
            JsonValue v = values.get(index);
            if(v.getType() == JsonInt.TYPE)
            {
                return (JsonInt)v;
            }
            return null;
        }

        /**
         * returns a JsonObject from the JsonArray if the value at the index is a JsonObject
         * 
         * @see JsonObject2
         * @param index
         * @return {@link JsonObject2}
         */
        public final JsonObject2 getObject(int index)
        {
            JsonValue v = values.get(index);
            if(v.getType() == JsonObject2.TYPE)
            {
                return (JsonObject2)v;
            }
            return null;
        }

        /**
         * returns a JsonArray from the JsonArray if the value at the index is a JsonArray
         * 
         * @param index
         * @return {@link JsonArray2}
         */
        public final JsonArray2 getArray(int index)
        {
            JsonValue v = values.get(index);
            if(v.getType() == JsonArray2.TYPE)
            {
                return (JsonArray2)v;
            }
            return null;
        }

        @Override
        public String toIndentedString(String indent)
        {
            StringBuilder builder = new StringBuilder();

            builder.append(NativeReporter.get(3964));
            String nested = indent + NativeReporter.get(3965);
            for (JsonValue val : values)
            {
                // Each element goes on its own line at the nested indent. The nested indent is
                // also passed down, so every level of nesting adds one more step.
                builder.append(nested);
                builder.append(val.toIndentedString(nested));
                builder.append(NativeReporter.get(3966));
            }
            builder.append(indent).append(NativeReporter.get(3967));
            return builder.toString();
        }

        /**
         * Parses a JSONObject and returns a JsonArray from it
         * 
         * @param obj
         * @return JsonArray2
         * @throws JSONException
         */
        public static JsonArray2 parseArray(JSONObject obj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3962), obj);
            JSONArray arr = obj.getJSONArray(NativeReporter.get(3963));
            // The list is presized to the element count, so filling it never reallocates.
            ArrayList<JsonValue> jsonValues = new ArrayList<JsonValue>(arr.length());
            for (int i = 0; i < arr.length(); i++)
            {
                // Every element must itself be a JSONObject carrying a type tag. It is decoded
                // recursively through fromJSON.
                jsonValues.add(JsonValue.fromJSON(arr.getJSONObject(i)));
            }
            return new JsonArray2(jsonValues);
        }

        @Override
        protected void fillJSON(JSONObject obj) throws JSONException
        {
            JSONArray json_arr = new JSONArray();
            for (JsonValue val : values)
            {
                // Each element is written with its own type tag, which is what parseArray expects
                // when reading back.
                json_arr.put(val.toJSON());
            }
            obj.put(NativeReporter.get(3968), json_arr);

        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonArray2 other = (JsonArray2)o;
            if(values == null)
            {
                if(other.values != null)
                {
                    return false;
                }
            }
            else if(!values.equals(other.values))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((values == null) ? 0 : values.hashCode());
            return result;
        }
    }

    /**
     * A JsonObject that holds map of String keys and {@link JsonValue} values
     */
    public static final class JsonObject2 extends JsonValue
    {
        public static final short TYPE = 0xE0;
        /**
         * Insertion order is kept, so toIndentedString and fillJSON emit entries in the order they
         * were put. parseObject inserts them in the order names() returns.
         */
        private final Map<String, JsonValue> entries = new LinkedHashMap<String, JsonValue>();

        /**
         * Creates an empty JsonObject
         */
        public JsonObject2()
        {
            this(null);
        }

        /**
         * Creates a JsonObject that contains the given Map values
         * 
         * @param values
         */
        public JsonObject2(Map<String, JsonValue> values)
        {
            super((short)0xE0);
            if(values != null)
            {
                entries.putAll(values);
            }
        }

        /**
         * Gets the set of the entries that the JsonObject contains
         * 
         * @return Set of the map entries
         */
        public final Set<Entry<String, JsonValue>> getEntries()
        {
            // This is a live view. Removing through it removes the entry from this object.
            return entries.entrySet();
        }

        /**
         * Parses the given JSONObject and adds each contained JsonValue to a new JsonObject
         * 
         * @param obj
         * @return JsonObject2
         * @throws JSONException
         */
        public static JsonObject2 parseObject(JSONObject obj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3995), obj);
            JSONObject json_obj = obj.getJSONObject(NativeReporter.get(3996));
            JSONArray keys = json_obj.names();

            JsonObject2 jsonObj = new JsonObject2();
            // names() is null for an empty object
            if(keys != null)
            {
                for (int i = 0; i < keys.length(); i++)
                {
                    String key = keys.getString(i);
                    // Each value must be a JSONObject with a type tag. A key that occurs again
                    // replaces the earlier value.
                    jsonObj.put(key, JsonValue.fromJSON(json_obj.getJSONObject(key)));
                }
            }
            return jsonObj;
        }

        /**
         * Gets the {@link JsonValue} using the key
         * 
         * @param key
         * @return {@link JsonValue}
         */
        public final JsonValue get(String key)
        {
            // This returns null both for an absent key and for a key stored with a null value.
            return entries.get(key);
        }

        /**
         * puts a JsonValue into the JsonObject for the given key
         * 
         * @param key
         * @param val
         */
        public final void put(String key, JsonValue val)
        {
            // Only the key is checked. A null val is stored as given.
            Preconditions.requireNonNull(NativeReporter.get(4003), key);
            entries.put(key, val);
        }

        /**
         * Creates JsonString from value and adds it to the JsonObject for the given key
         * 
         * @see JsonString
         * @param key
         * @param val
         */
        public final void putString(String key, String val)
        {
            Preconditions.requireNonNull(NativeReporter.get(4004), key);
            entries.put(key, new JsonString(val));
        }

        /**
         * Creates JsonInt from value and adds it to the JsonObject for the given key
         * 
         * @see JsonInt
         * @param key
         * @param val
         */
        public final void putInt(String key, int val)
        {
            Preconditions.requireNonNull(NativeReporter.get(4002), key);
            entries.put(key, new JsonInt(val));
        }

        /**
         * returns a JsonString from the JsonObject if the value for the key is a JsonString
         * 
         * @see JsonString
         * @param key
         * @return JsonString
         */
        public final JsonString getString(String key)
        {
            JsonValue v = get(key);
            // The typed getters return null when the key is absent or the value has a different
            // type. They never throw a ClassCastException.
            if(v != null && v.getType() == JsonString.TYPE)
            {
                return (JsonString)v;
            }
            return null;
        }

        /**
         * returns a JsonArray from the JsonObject if the value for the key is a JsonArray
         * 
         * @see JsonArray2
         * @param key
         * @return JsonArray2
         */
        public final JsonArray2 getArray(String key)
        {
            JsonValue v = get(key);
            if(v != null && v.getType() == JsonArray2.TYPE)
            {
                return (JsonArray2)v;
            }
            return null;
        }

        /**
         * returns a JsonObject from the JsonObject if the value for the key is a JsonObject
         * 
         * @param key
         * @return JsonObject2
         */
        public final JsonObject2 getObject(String key)
        {
            JsonValue v = get(key);
            if(v != null && v.getType() == JsonObject2.TYPE)
            {
                return (JsonObject2)v;
            }
            return null;
        }

        @Override
        protected String toIndentedString(String indent)
        {
            StringBuilder builder = new StringBuilder();

            builder.append(NativeReporter.get(3997));
            String indent_plus_one = NativeReporter.get(3998);
            // Keys sit one step deeper than the braces, and a nested value is indented one step
            // further again.
            String indented = indent + indent_plus_one;
            for (Entry<String, JsonValue> entry : entries.entrySet())
            {
                builder.append(indented);
                builder.append(entry.getKey());
                builder.append(NativeReporter.get(3999));
                builder.append(entry.getValue().toIndentedString(indented + indent_plus_one));
                builder.append(NativeReporter.get(4000));
            }
            builder.append(indent).append(NativeReporter.get(4001));
            return builder.toString();
        }

        @Override
        protected void fillJSON(JSONObject obj)
        {
            JSONObject json_obj = new JSONObject();
            try
            {
                for (Entry<String, JsonValue> entry : entries.entrySet())
                {
                    json_obj.put(entry.getKey(), entry.getValue().toJSON());
                }
                obj.put(NativeReporter.get(4005), json_obj);
            }
            catch (JSONException jsex)
            {

            }
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonObject2 other = (JsonObject2)o;
            if(entries == null)
            {
                if(other.entries != null)
                {
                    return false;
                }
            }
            else if(!entries.equals(other.entries))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((entries == null) ? 0 : entries.hashCode());
            return result;
        }
    }

    /**
     * Represents a JSON string value.
     */
    public static final class JsonString extends JsonValue
    {
        public static final short TYPE = 0xC1;
        /**
         * The field is public and mutable. The null check applies only at construction, which is
         * why equals and hashCode still handle a null value.
         */
        public String value;

        public JsonString(String value)
        {
            super(TYPE);
            Preconditions.requireNonNull(NativeReporter.get(3952), value);
            this.value = value;
        }

        /**
         * Parses a JsonString from a JSONObject
         * 
         * @param jobj
         * @return JsonString
         * @throws JSONException
         */
        public static JsonString parseString(JSONObject jobj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3953), jobj);
            // getString throws JSONException if the field is absent.
            return new JsonString(jobj.getString(NativeReporter.get(3954)));
        }

        @Override
        protected void fillJSON(JSONObject obj) throws JSONException
        {
            obj.put(NativeReporter.get(3955), this.value);
        }

        @Override
        public String toIndentedString(String indent)
        {
            // The string is returned as is, without quotes or escaping, and the indent is ignored.
            return value;
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonString other = (JsonString)o;
            if(value == null)
            {
                if(other.value != null)
                {
                    return false;
                }
            }
            else if(!value.equals(other.value))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
        }
    }

    /**
     * Represents a JSON integer value.
     */
    public static final class JsonInt extends JsonValue
    {
        public static final short TYPE = 0xC0;
        public final int value;

        public JsonInt(int value)
        {
            super(TYPE);
            this.value = value;
        }

        @Override
        protected void fillJSON(JSONObject obj) throws JSONException
        {
            obj.put(NativeReporter.get(3977), this.value);
        }

        /**
         * Parses a JsonInt from a JSONObject
         * 
         * @param jobj
         * 
         * @return JsonInt
         * @throws JSONException
         */
        public static JsonInt parseInt(JSONObject jobj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3975), jobj);
            // org.json's getInt throws JSONException if the field is absent or not numeric.
            int slice = jobj.getInt(NativeReporter.get(3976));
            return new JsonInt(slice);
        }

        @Override
        public String toIndentedString(String indent)
        {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonInt other = (JsonInt)o;
            if(value != other.value)
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            // For example, JsonInt(5) hashes to 31 * (31 * 1 + 0xC0) + 5 = 31 * 223 + 5 = 6918.
            result = prime * result + value;
            return result;
        }
    }

    /**
     * Represents a JSON double value.
     */
    public static final class JsonDouble extends JsonValue
    {
        public static final short TYPE = 0x06;
        public final double value;

        public JsonDouble(double value)
        {
            super(TYPE);
            this.value = value;
        }

        @Override
        protected void fillJSON(JSONObject obj) throws JSONException
        {
            obj.put(NativeReporter.get(3973), this.value);
        }

        /**
         * Parses a JsonDouble from a JSONObject
         * 
         * @param jobj
         * 
         * @return JsonDouble
         * @throws JSONException
         */
        public static JsonDouble parseDouble(JSONObject jobj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3971), jobj);
            // org.json's getDouble throws JSONException if the field is absent or not numeric.
            double slice = jobj.getDouble(NativeReporter.get(3972));
            return new JsonDouble(slice);
        }

        @Override
        public String toIndentedString(String indent)
        {
            return String.valueOf(value);
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonDouble other = (JsonDouble)o;
            // With != a NaN value equals only itself through the identity check. 0.0 and -0.0
            // compare as equal.
            if(value != other.value)
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            // The sum is truncated to int, so equal doubles always hash alike. Values within the
            // same whole step collide: for JsonDouble(2.5), 31 * 37 + 2.5 = 1149.5 truncates to
            // 1149.
            result = (int) (prime * result + value);
            return result;
        }
    }

    /**
     * represents a JsonNull value.
     */
    public static final class JsonNull extends JsonValue
    {
        /**
         * fromJSON has no case for this tag. It lands in the default branch, which again yields a
         * JsonNull.
         */
        public static final short TYPE = 0x05;

        public JsonNull()
        {
            super(TYPE);
        }

        /**
         * There is no content, so toJSON writes only the type tag.
         */
        @Override
        protected void fillJSON(JSONObject obj)
        {
        }

        @Override
        public String toIndentedString(String indent)
        {
            return NativeReporter.get(3960);
        }
    }

    /**
     * represents a JsonObject value that holds an array of bytes
     */
    public static final class JsonBytes extends JsonValue
    {
        public static final short TYPE = 0x04;
        private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        public byte[] bytes;

        public JsonBytes(byte[] bytes)
        {
            super(TYPE);
            Preconditions.requireNonNull(NativeReporter.get(3982), bytes);
            // The input is copied, so later changes to the caller's array don't affect this value.
            // The public field can still be reassigned or modified directly.
            this.bytes = new byte[bytes.length];
            System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
        }

        /**
         * Parses a JsonBytes from a JSONObject
         * 
         * @param jobj
         * 
         * @return JsonBytes
         * @throws JSONException
         */
        public static JsonBytes parseBytes(JSONObject jobj) throws JSONException
        {
            Preconditions.requireJsonObject(NativeReporter.get(3983), jobj);
            String byteString = jobj.getString(NativeReporter.get(3984));
            // An empty string means zero bytes. It needs its own branch because splitting an empty
            // string yields one empty element, and Byte.parseByte would reject that.
            if(byteString.length() == 0)
            {
                return new JsonBytes(new byte[0]);
            }
            String[] byteArray = byteString.split(NativeReporter.get(3985));
            byte[] byteBoy = new byte[byteArray.length];
            for (int i = 0; i < byteBoy.length; ++i)
            {
                // Each element must be a signed decimal from -128 to 127. Anything else throws
                // NumberFormatException rather than JSONException.
                byteBoy[i] = Byte.parseByte(byteArray[i]);
            }
            return new JsonBytes(byteBoy);
        }

        @Override
        protected void fillJSON(JSONObject obj) throws JSONException
        {
            StringBuilder byteString = new StringBuilder();
            boolean first = true;
            // Bytes are written as signed decimals separated by commas, so {1, -1, 16} becomes
            // "1,-1,16". This is the form Byte.parseByte reads back.
            for (byte b2 : bytes)
            {
                if(!first)
                {
                    byteString.append(',');
                }
                byteString.append(b2);
                first = false;
            }
            obj.put(NativeReporter.get(3987), byteString.toString());
        }

        @Override
        public String toIndentedString(String indent)
        {
            StringBuilder builder = new StringBuilder();
            builder.append(NativeReporter.get(3986));
            byte hi, lo;
            for (byte b : bytes)
            {
                // b >> 4 sign-extends a negative byte, so the mask keeps only the high nibble and
                // the index stays within 0..15. For example, byte -1 gives hi = 15 and lo = 15,
                // which prints as "ff", and byte 0x3c prints as "3c".
                hi = (byte)((b >> 4) & 0x0f);
                lo = (byte)(b & 0x0f);
                builder.append(HEX_DIGITS[hi]);
                builder.append(HEX_DIGITS[lo]);
            }
            return builder.toString();
        }

        @Override
        public boolean equals(Object o)
        {
            if(this == o)
            {
                return true;
            }
            if(!super.equals(o))
            {
                return false;
            }
            if(getClass() != o.getClass())
            {
                return false;
            }
            JsonBytes other = (JsonBytes)o;
            // Contents are compared, not array identity. hashCode uses Arrays.hashCode to match.
            if(!Arrays.equals(bytes, other.bytes))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + Arrays.hashCode(bytes);
            return result;
        }
    }
}
