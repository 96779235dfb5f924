/*
 * Extends the button props with an icon and an ImageContext that adds label colour and text
 * alignment to the button context. The constructor installs an ImageContext with a default colour,
 * and setIcon reads the icon's position, alignment and name from a JSON object. setContext accepts
 * either a single colour string or an object of style keys, and stores known keys both in typed
 * fields and in the context's generic property store.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import java.io.IOException;

import strings.NativeReporter;

public class ImageButtonProps   extends ButtonProps {
    private Icon icon;

     
    /**
     * Adds label colour and text alignment to the button context; inner, like the context it
     * extends. setContext casts the context to this type.
     */
    public class ImageContext extends ButtonProps.Context
    {
        /**
         * Key-name constants, null in the source and set by the static block below. Label colour
         * and text alignment also have matching instance fields.
         */
        public static final String LABEL_COLOR = null;

        public static final String TEXT_ALIGNMENT = null;

        public static final String TITLE_COLOR = null;

        private String labelColor;

        private String textAlignment;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(ImageContext.class, 1283);
        }

        public ImageContext() {
            super();
        }

        public  String getLabelColor() {
            return labelColor;
        }


        public String getTextAlignment() {
            return textAlignment;
        }



        public  void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public void setTextAlignment(String textAlignment) {
            this.textAlignment = textAlignment;
        }

    }


    /**
     * The Icon details which are retrieved from the Model
     *
     */
    public static class Icon {

        static final String ALIGNMENT = null;
        static final String NAME = null;
        static final String POSITION = null;

        private String name;
        private String position;
        private String alignment;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Icon.class, 1207);
        }

        /**
         * Returns the icon alignment
         * @return alignment of the icon
         */
        public String getAlignment() {
            return alignment;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
        /**
         * Sets the icon alignment
         * @param alignment alignment of the icon
         */
        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * It initializes the context related to image button, for default configurations of the image button
     */
    public ImageButtonProps() {
        // This must replace the BaseContext created by PropsBase before any setContext call,
        // because the casts to ImageContext in setContext would otherwise throw
        // ClassCastException. The default colour is set right away, so a button with no context
        // JSON still has a colour.
        context = new ImageContext();
        context.setColor(NativeReporter.getString(62604));
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(JsonReader reader) {
        try {
            // A new Icon is created before reading, so a read error leaves a partly filled icon
            // rather than the previous one. Unknown keys are skipped.
            icon = new Icon();
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                if (key.equals(NativeReporter.getString(62610))) {
                    icon.setPosition(reader.nextString());
                } else if (key.equals(NativeReporter.getString(62611))) {
                    icon.setAlignment(reader.nextString());
                } else if (key.equals(NativeReporter.getString(62612))) {
                    icon.setName(reader.nextString());
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        catch (IOException exception) {
            // The read error is logged at info level and is not rethrown.
            Log.i(NativeReporter.getString(62613), exception.getMessage());
        }
    }


    /**
     * Sets the icon related properties
     * @param icon icon details
     */
    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    @Override
    public void setContext(JsonReader reader) {
        try {
            // Compares token names to tell an object from a bare value. A bare value is read with
            // nextString, so in that case the whole context is just a colour.
            if (reader.peek().name().equals(JsonToken.BEGIN_OBJECT.name())) {
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if (key.equals(NativeReporter.getString(62605))) {
                                String color = reader.nextString();
                                // The colour is stored twice: in the typed colour field and under
                                // its JSON key in the generic property store, so lookups by key
                                // find it as well.
                                context.setColor(color);
                                context.setProperty(key, color);

                    } else if (key.equals(NativeReporter.getString(62608))) {
                            // The cast below works only because the constructor installed an
                            // ImageContext.
                            String labelColor = reader.nextString();
                            ((ImageContext)context).setLabelColor(labelColor);
                            context.setProperty(key,labelColor);
                    } else if (key.equals(NativeReporter.getString(62606))) {
                            // The title-colour value is written through setTextColor, so it lands
                            // in the text-colour field, and it is also kept under its own key in
                            // the property store.
                            String titleColor = reader.nextString();
                            ((ImageContext)context).setTextColor(titleColor);
                            context.setProperty(key,titleColor);
                    } else if (key.equals(NativeReporter.getString(62607))) {
                            String textAlignment = reader.nextString();
                            ((ImageContext)context).setTextAlignment(textAlignment);
                            context.setProperty(key, textAlignment);
                    } else {
                            // Unknown keys pass the reader itself to setProperty, which has to
                            // consume that key's value before the loop reads the next name.
                            context.setProperty(key, reader);
                     }
                }
                reader.endObject();
            } else {
                // Sets only the typed colour; unlike the object branch, it adds no entry to the
                // property store.
                String color = reader.nextString();
                context.setColor(color);
            }
        } catch (IOException exception) {
            // Errors are logged at error level and swallowed, so keys read before the failure stay
            // applied.
            Log.e(NativeReporter.getString(62609), exception.getMessage());
        }
    }
}
