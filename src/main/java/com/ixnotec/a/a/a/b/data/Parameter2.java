package com.ixnotec.a.a.a.b.data;

import com.ixnotec.sdk.client.core.common.util.ShortEnum;
import com.ixnotec.sdk.client.core.common.util.StringCodec;

import strings.NativeReporter;

/**
 * Represents a Parameter in the Client Framework.
 */

public final class Parameter2 implements Cloneable {
    /**
     * The constructor is private, so these ten constants are the only instances and callers can
     * compare types with ==. Codes run from 0 (UNKNOWN) to 9 (ADDRESS).
     */
    public static final class ParameterType extends ShortEnum {

        /**
         * The unknown type.
         */
        public static final ParameterType UNKNOWN = new ParameterType((short) 0);
        /**
         * The text type.
         */
        public static final ParameterType TEXT = new ParameterType((short) 1);
        /**
         * The integer type.
         */
        public static final ParameterType INTEGER = new ParameterType((short) 2);
        /**
         * The boolean type.
         */
        public static final ParameterType BOOLEAN = new ParameterType((short) 3);
        /**
         * The binary type.
         */
        public static final ParameterType BINARY = new ParameterType((short) 4);
        /**
         * The date type.
         */
        public static final ParameterType DATE = new ParameterType((short) 5);
        /**
         * The list type.
         */
        public static final ParameterType LIST = new ParameterType((short) 6);
        /**
         * The map type.
         */
        public static final ParameterType MAP = new ParameterType((short) 7);
        /**
         * The float type.
         */
        public static final ParameterType FLOAT = new ParameterType((short) 8);
        /**
         * The address type.
         */
        public static final ParameterType ADDRESS = new ParameterType((short) 9);

        /**
         * The constructor.
         * 
         * @param type
         */
        private ParameterType(short type) {
            super(type);
        }

        /**
         * The string representation.
         * 
         * @return the string representation
         */
        @Override
		public final String toString() {
            // A type that matches none of the ten codes yields null.
            String result = null;

            if (this.matches(ParameterType.TEXT)) {
                result = NativeReporter.getString(17945);
            } else if (this.matches(ParameterType.INTEGER)) {
                result = NativeReporter.getString(17946);
            } else if (this.matches(ParameterType.BOOLEAN)) {
                result = NativeReporter.getString(17947);
            } else if (this.matches(ParameterType.BINARY)) {
                result = NativeReporter.getString(17948);
            } else if (this.matches(ParameterType.DATE)) {
                result = NativeReporter.getString(17949);
            } else if (this.matches(ParameterType.LIST)) {
                result = NativeReporter.getString(17950);
            } else if (this.matches(ParameterType.MAP)) {
                result = NativeReporter.getString(17951);
            } else if (this.matches(ParameterType.FLOAT)) {
                result = NativeReporter.getString(17952);
            } else if (this.matches(ParameterType.ADDRESS)) {
                result = NativeReporter.getString(17953);
            } else if (this.matches(ParameterType.UNKNOWN)) {
                result = NativeReporter.getString(17954);
            }

            return result;
        }
    }

    /**
     * The parameter name.
     */
    private String name;
    /**
     * The parameter value.
     */
    private Object value;
    /**
     * The parameter type.
     */
    private ParameterType type;

    /**
     * Creates an instance of <code>Parameter2</code> with the given name, value, and type.
     * 
     * @param name  The name of the parameter.
     * @param value The value of the parameter.
     * @param type  The type to set.
     */
    public Parameter2(String name, Object value, ParameterType type) {
        // Nothing is checked here, so name, value and type may all be null. A null name on an
        // UNKNOWN parameter makes Request2 throw when it calls equals on the name.
        this.name = name;
        this.value = value;
        this.type = type;
    }

    /**
     * Creates an instance of <code>Parameter2</code> with the given name, and type. The Parameter's value defaults to 0
     * bytes.
     * 
     * @param name  The name of the parameter.
     * @param type  The type to set.
     */
    public Parameter2(String name, ParameterType type) {
        this.name = name;
        // An empty array rather than null, so getBytes returns it instead of the encoded fallback.
        this.value = new byte[0];
        this.type = type;
    }

    /**
     * Gets the name.
     * 
     * @return the name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Gets the value as bytes; a value that is not a byte array yields a fixed encoded fallback.
     * 
     * @return the bytes
     */
    public final byte[] getBytes() {
        // A null value also fails instanceof and gets the fallback. A byte array is returned as
        // is, so changing it changes this parameter.
        if (value instanceof byte[]) {
            return (byte[]) this.value;
        } else {
            return StringCodec.encode(NativeReporter.getString(68170));
        }
    }

    /**
     * Gets the value.
     * 
     * @return the value
     */
    public final Object getValue() {
        return this.value;
    }

    /**
     * Create a copy of this <code>Parameter2</code>. A byte array value is copied as well.
     * 
     * @return a copy
     */
    @Override
    public final Object clone() {
        // Delegates to copy instead of super.clone, so no CloneNotSupportedException can arise.
        return copy();
    }

    /**
     * Gets the type.
     * 
     * @return the type
     */
    public final ParameterType getType() {
        return this.type;
    }

    /**
     * Create a copy of this <code>Parameter2</code>. A byte array value is copied as well.
     * 
     * @return a copy
     */
    public final Parameter2 copy() {
        // Only a byte array value is duplicated. Any other value, and the name and type, are
        // shared between the original and the copy.
        Object newValue = value;
        if (newValue instanceof byte[]) {
            byte[] array = (byte[]) newValue;
            byte[] newArray = new byte[array.length];
            System.arraycopy(array, 0, newArray, 0, array.length);
            newValue = newArray;

        }

        Parameter2 newParam = new Parameter2(name, newValue, type);
        return newParam;
    }
}
