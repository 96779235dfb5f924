/*
 * Holds the settings of one button: its text, click flag, action type, style, alignment, and a
 * Context with fill color, text color and outline text color. setContext fills that Context from a
 * JsonReader, taking either an object of keyed entries or a single string as the color.
 * processContext must run afterwards with an Android Context to turn a recognised color name into
 * hex strings built from color resources. getAction exposes the text only while the button is
 * marked clicked, and reset clears that mark. ButtonIcon separately describes an icon and writes
 * itself as JSON.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

@SuppressWarnings("UnusedDeclaration")
public class ButtonProps extends PropsBase {

    /**
     * Created in the constructor; setContext and processContext both mutate this one instance in
     * place.
     */
    protected Context context;

    @SuppressWarnings("AccessStaticViaInstance")
    public ButtonProps() {
        context = new Context();
        // A default color is seeded here because processContext calls equals on the color, so it
        // has a value even if setContext never runs or the JSON object has no color key.
        context.color = NativeReporter.lookup(14162);
    }
    private String text;
    /**
     * False until setClicked(true); getAction reads it, and reset puts it back to false.
     */
    private boolean isClicked;
    private String actionType;
    private String style;
    private String alignment;

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    @Override
    public void setContext(final JsonReader jsonReader) {
        try {

            // Token types are compared by name. Only BEGIN_OBJECT takes the keyed path, and any
            // other token is read with nextString as the color itself.
            if (jsonReader.peek().name().equals(JsonToken.BEGIN_OBJECT.name())) {
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String currentNode = jsonReader.nextName();
                    // The color key's value is kept in the typed field and also passed to
                    // setProperty under the same key, so both views of the context hold the same
                    // string.
                    if (currentNode.equals(NativeReporter.lookup(14174))) {
                        context.setColor(jsonReader.nextString());
                        context.setProperty(currentNode, context.color);
                    } else if (currentNode.equals(NativeReporter.lookup(14175))) {
                        context.setTextColor(jsonReader.nextString());
                        context.setProperty(currentNode, context.textColor);
                    } else {
                        // Other keys hand over the reader itself, so setProperty has to consume
                        // exactly one value; otherwise the next nextName call would land on the
                        // wrong token.
                        context.setProperty(currentNode, jsonReader);
                    }
                }
                // Closing the object leaves the reader positioned after the context value, ready
                // for the caller.
                jsonReader.endObject();
            } else {
                context.setColor(jsonReader.nextString());
            }


        } catch (IOException e) {
            // Read errors are only logged; any colors set before the failure stay in the context.
            Log.e(NativeReporter.lookup(14176), e.getMessage());
        }

    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public boolean isClicked() {
        return this.isClicked;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction() {
        // Yields the text only while clicked: with text "Yes" and setClicked(true) it returns
        // "Yes", and after reset it returns null.
        return isClicked ? text : null;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    @Override
    public void reset() {
        // Only the click flag is cleared; text, style, action type and context keep their values.
        this.isClicked = false;
    }

    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Expects setContext to have run first, since it reads the parsed color and text color. The
     * color is matched against nine looked-up names, and each branch sets fill, outline and text
     * color together.
     */
    public void processContext(android.content.Context context){
        // Captured before the branches below overwrite the text color, so an explicit value can be
        // restored at the end.
        String textColor = this.context.textColor;
        String color = this.context.getColor();
        // Prefixed to each Integer.toHexString of a resource color. An opaque black 0xFF000000
        // gives "ff000000"; an alpha below 0x10 would give fewer than eight digits, because
        // toHexString drops leading zeros.
        String hexValue=NativeReporter.lookup(14163);
        if(color.equals(NativeReporter.lookup(14164))){
            // This branch and the next use their own resource for fill and outline with black
            // text. The info, dark, primary, secondary, danger and success branches further down
            // use white text instead.
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonWarning)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonWarning)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.black)));
        }else if(color.equals(NativeReporter.lookup(14165))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonLight)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonLight)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.black)));
        }else if(color.equals(NativeReporter.lookup(14166))){
            // Unlike the other branches, the fill here is a looked-up string rather than a
            // resource color; the outline is black and the text takes the link resource color.
            this.context.setColor(NativeReporter.lookup(14173));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.black)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonLink)));
        }else if(color.equals(NativeReporter.lookup(14167))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonInfo)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonInfo)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else if(color.equals(NativeReporter.lookup(14168))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonDark)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonDark)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else if(color.equals(NativeReporter.lookup(14169))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonPrimary)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonPrimary)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else if(color.equals(NativeReporter.lookup(14170))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonSecondary)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonSecondary)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else if(color.equals(NativeReporter.lookup(14171))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonDanger)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonDanger)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else if(color.equals(NativeReporter.lookup(14172))){
            this.context.setColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonSuccess)));
            this.context.setTextColorOutline(hexValue+ Integer.toHexString(ContextCompat.getColor(context,R.color.guideButtonSuccess)));
            this.context.setTextColor(hexValue+ Integer.toHexString(ContextCompat.getColor(context,android.R.color.white)));
        }else{
            // A color matching no name, for instance one given directly, is copied unchanged to
            // fill, outline and text color.
            this.context.setColor(color);
            this.context.setTextColorOutline(color);
            this.context.setTextColor(color);
        }
        // an explicitly given text color wins over the resolved one
        if(textColor!=null){
            this.context.setTextColor(textColor);
        }
    }

    /**
     * Describes an icon with its name, position and alignment. Position starts from a looked-up
     * default, and toJson writes only the fields that are set.
     */
    public static class ButtonIcon{
        public static final String ALIGN = null;
        public static final String NAME = null;
        public static final String POSITION = null;
        private String icon;
        private String position;
        private String alignment;

        static {
            NativeReporter.initConstants(ButtonIcon.class, 490);
        }

        public ButtonIcon(){
            position = NativeReporter.lookup(30590);
        }

        public String getAlignment() {
            return alignment;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public String getIcon(){
            return this.icon;
        }

        public String getPosition(){
            return this.position;
        }

        public void setIcon(String icon){
            this.icon = icon;
        }

        public void setPosition(String position){
            this.position = position;
        }
        @Override
        public String toString(){
            return toJson().toString();
        }


        public JSONObject toJson(){
            JSONObject json = new JSONObject();
            try{
                // org.json's put removes the key when the value is null, so an icon without a name
                // writes no icon entry.
                json.put(NativeReporter.lookup(30591), icon);
                if(position!=null){
                    json.put(NativeReporter.lookup(30592), position);
                }
                if(alignment!=null){
                    json.put(NativeReporter.lookup(30593), alignment);
                }
            }catch(JSONException e){
                // A JSONException is only printed; the object is returned with whatever entries
                // were written before it.
                e.printStackTrace();
            }
            return json;
        }
    }

    /**
     * A non-static inner class, so each instance belongs to a ButtonProps; the outer class reads
     * its private color and textColor fields directly.
     */
    public class Context extends BaseContext{
        public static final String BORDER_WIDTH = null;
        public static final String COLOR = null;
        public static final String TEXT_COLOR = null;
        public static final String BORDER_RADIUS = null;
        public static final String BORDER = null;
        private String color;

        static {
            NativeReporter.initConstants(Context.class, 523);
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTextColorOutline() {
            return textColorOutline;
        }

        public void setTextColorOutline(String textColorOutline) {
            this.textColorOutline = textColorOutline;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        /**
         * Null until a text color is read or set; processContext treats null as meaning no
         * explicit text color was given.
         */
        private String textColor;
        /**
         * Set only through its setter, which every branch of processContext calls.
         */
        private String textColorOutline;

    }

}
