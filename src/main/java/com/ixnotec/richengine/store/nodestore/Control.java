/*
 * Holds one parsed control of a node, made of either a single property set or a list of them, and
 * classifies it into a numeric theme. getTheme takes the first list entry, or the single property
 * when there is no list, and returns a theme code. As a side effect it tags the list entries, or a
 * single button, with a control-type string chosen by entry count and style, so calling it changes
 * those entries. The button and image-button checks match the exact class name, while the image
 * and calendar checks use instanceof.
 */
package com.ixnotec.richengine.store.nodestore;

import android.text.TextUtils;

import com.ixnotec.richengine.store.nodestore.controls.CalendarProps;
import com.ixnotec.richengine.store.nodestore.controls.ImageProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.io.Serializable;
import java.util.ArrayList;

import strings.NativeReporter;

public class Control implements Serializable {
    private String id;
    private String label;
    private String elementName;
    /**
     * When both this and the list are set, getTheme uses the list but reset and getQuestion use
     * this.
     */
    private PropsBase property;
    /**
     * The first entry decides how getTheme classifies the whole list.
     */
    private ArrayList<PropsBase> properties;

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public String getElementName() {
        // Upper-cases only the first character, so "box" becomes "Box"; an empty or null name
        // throws.
        return this.elementName.substring(0, 1).toUpperCase() + this.elementName.substring(1);
    }

    public PropsBase getProperty() {
        return this.property;
    }

    public ArrayList<PropsBase> getProperties() {
        return this.properties;
    }

    /**
     * Precondition: property or properties must be set, since every path calls getClass or
     * getControlType on the chosen entry, and an empty list throws on get(0). For a list led by a
     * button: three entries with no style return 400020, two entries with no style return 400019,
     * and one or two entries with a style return 400015.
     */
    public int getTheme() {
        PropsBase control = this.property;

        if ( this.properties != null ) {
            control = this.properties.get(0);

            if (isButton(control)) {
                // With more than two entries, every entry is tagged with one type and then
                // retagged with another only when the first entry's style is neither empty nor
                // equal to the string treated like an empty one. Without such a style the method
                // returns 400020 at once.
                if (this.properties.size() > 2) {
                    for (PropsBase property : this.properties) {
                        property.setControlType(NativeReporter.getString(15484));
                    }
                    if ( !TextUtils.isEmpty(control.getStyle()) && !control.getStyle().equals(NativeReporter.getString(15483)) )
                        for (PropsBase property : this.properties) {
                            property.setControlType(NativeReporter.getString(15485));
                        }
                    else
                        return 400020;
                } else if (this.properties.size() == 2 || this.properties.size() == 1 ) {
                    for (PropsBase property : this.properties) {
                        property.setControlType(NativeReporter.getString(15486));
                    }
                }


                // With three or more entries only a styled list gets here, so only the one-or-two
                // path can still return 400019.
                if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals(NativeReporter.getString(15483))) {
                    return 400019;
                }
            } else if ( isImageButton(control)) {
                // Mirrors the button branch with its own type strings: three or more entries with
                // no style return 400022, and one or two with no style return 400021.
                if (this.properties.size() > 2) {
                        for (PropsBase property : this.properties) {
                            property.setControlType(NativeReporter.getString(15487));
                        }
                        if ( !TextUtils.isEmpty(control.getStyle()) && !control.getStyle().equals(NativeReporter.getString(15483)) )
                        for (PropsBase property : this.properties) {
                            property.setControlType(NativeReporter.getString(15488));
                        }
                        else
                    return 400022;
                } else if (this.properties.size() == 2 || this.properties.size() == 1) {
                    for (PropsBase property : this.properties) {
                        property.setControlType(NativeReporter.getString(15489));
                    }
                }


                if (TextUtils.isEmpty(control.getStyle()) || control.getStyle().equals(NativeReporter.getString(15483))) {
                    return 400021;
                }
            }

            // isButton was already false for an image-button first entry, so a styled image-button
            // list falls through to the checks below.
            if (isButton(control)) {
                return 400015;
            }
        }

        // Reached for a single property, for a list whose first entry is neither kind of button,
        // or for a styled image-button list. The first matching test wins, so the order of these
        // checks decides the theme.
        if (isButton(control)) {
            // Only a single button property can reach this line, because a list led by a button
            // has already returned.
            control.setControlType(NativeReporter.getString(15490));
            return 400015;
        } else if ( isImage(control)) {
            return 400016;
        } else if ( isCalendar(control)) {
            return 400017;
        } else if ( isShortInput(control)) {
            return 400018;
        } else if( isCard(control)) {
            return 400023;
        }

        // No test matched.
        return -1;
    }

    private boolean isImage(PropsBase control) {
        return control instanceof ImageProps;
    }

    private boolean isCalendar(PropsBase control) {
        return control instanceof CalendarProps;
    }

    private boolean isImageButton(PropsBase control) {
        // Compares the exact runtime class name, so a subclass of the matching class is not
        // treated as an image button; isButton works the same way.
        return control.getClass().getName().equals(NativeReporter.getString(15482));
    }

    boolean isCard(PropsBase control) {
        // Needs a non-null control type on the entry, as isShortInput does; the match ignores
        // case.
        return control.getControlType().equalsIgnoreCase(NativeReporter.getString(15492));
    }

    boolean isButton(PropsBase control) {
        return control.getClass().getName().equals(NativeReporter.getString(15491));
    }

    boolean isShortInput(PropsBase control) {
        return control.getControlType().equalsIgnoreCase(NativeReporter.getString(15493));
    }

    /**
     * Only the single property's label serves as the fallback; the list entries are never
     * consulted.
     */
    public String getQuestion() {
        if (this.label != null)
            return this.label;
        if (this.property != null && this.property.getLabel() != null)
            return this.property.getLabel();
        return null;
    }

    public void setProperty(PropsBase property) {
        this.property = property;
    }

    public void setProperties(ArrayList<PropsBase> properties) {
        this.properties = properties;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The list is reset only when no single property is set, the reverse of getTheme, which
     * prefers the list.
     */
    public void reset() {
        if ( this.property != null )
            this.property.reset();
        else if ( this.properties != null && this.properties.size() > 0 )
            for ( PropsBase property : this.properties )
                property.reset();
    }

    public static final class Theme {
        public static final int BUTTON = 0;
        public static final int BUTTON_ARRAY = 0;
        public static final int IMAGE = 0;
        public static final int CALENDAR = 0;
        public static final int SHORT_INPUT = 0;
        public static final int TWO_BUTTON = 0;
        public static final int IMAGE_BUTTON_ARRAY = 0;
        public static final int TWO_IMAGE_BUTTON = 0;
        public static final int CARD = 0;

        static {
            NativeReporter.initFields(Theme.class, 382);
        }
    }
}
