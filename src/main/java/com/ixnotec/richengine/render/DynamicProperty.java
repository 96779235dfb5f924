package com.ixnotec.richengine.render;

/**
 * One style or layout property to apply to a view: the attribute's name, how its value is typed
 * and the value.
 */
public class DynamicProperty {

    public enum TYPE {
        NO_VALID, DIMEN, INTEGER, DRAWABLE
    }

    public final String name;
    public final TYPE type;
    public final Object value;

    public DynamicProperty(String name, TYPE type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
