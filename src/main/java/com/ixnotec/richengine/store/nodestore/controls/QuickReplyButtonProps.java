/*
 * Holds the props of a group of quick-reply buttons: lists of button texts, values and icons, plus
 * the current selection. The lists are read index by index with one shared selected index, so
 * entries at the same position belong to the same button. Setting a selected index other than -1
 * fills in the selected text and value from those lists and refreshes a QuickReplyButtonSnapshot,
 * whose toString is what getSnapShot returns. The nested snapshot class can also be built from a
 * JSON string kept in the engine's constant store. Icons can be added one at a time or read as a
 * whole array from a JsonReader.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class QuickReplyButtonProps extends ImageButtonProps
{
    /**
     * Optional per-button values, parallel to buttonTexts; a button with no entry here falls back
     * to its text as its selected value.
     */
    private List<String> values;
    private ArrayList<String> titles;
    private String selectedText;
    private String selectedValue;

    /**
     * Returns this class's own alignment field, which only setAlignment below writes.
     */
    @Override
    public String getAlignment()
    {
        return alignment;
    }

    private String alignment;
    /**
     * Button labels in display order; setButtonText appends, and every selection lookup indexes
     * into this list.
     */
    List<String> buttonTexts = new ArrayList<String>();
    private List<ButtonIcon> icons;
    private QuickReplyButtonSnapshot buttonSnapshot;
    /**
     * -1 means no button is selected; hasSelectedIndex and onButtonSelection both test against it.
     */
    private int selectedIndex = -1;

    public List<String> getButtonTexts()
    {
        return buttonTexts;
    }

    public List<ButtonIcon> getIcons()
    {
        return icons;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }
    public String getSelectedText()
    {
        return selectedText;
    }

    public String getSelectedValue() {

        return selectedValue;
    }


    /**
     * A snapshot of QuickReplyButton on its native state
     * This includes buttonIcon, Text and Value
     * and is used to get readable JSON from Button properties
     * String format should be gotten from toString()
     * To get a correct snapshot use getQuickReplyButtonSnapshot
     * To set a value use setValue
     */
    public static class QuickReplyButtonSnapshot
    {
        /**
         * Declared null here; the static block below passes the class to
         * NativeReporter.initConstants.
         */
        public final static String TEXT = null;
        public final static String VALUE = null;
        private ButtonProps.ButtonIcon buttonIcon;
        private String text;
        private String value;

        static {
            NativeReporter.initConstants(QuickReplyButtonSnapshot.class, 1011);
        }


        /**
         * Creates a new Snapshot for a given Quick Reply Button,
         * Use the generated object to get properties from.
         * @param key constant store key
         * @param context props whose engine holds the constant store
         * @return QuickReplyButtonSnapshot
         */
        public static QuickReplyButtonSnapshot getQuickReplyButtonSnapshot(String key, PropsBase context) {
            // This local VALUE hides the static field of the same name, so the key used below is
            // the string looked up here.
            final String VALUE = NativeReporter.getString(28012);
            QuickReplyButtonSnapshot snapshot = new QuickReplyButtonSnapshot();
            // The key is rewritten with a string replacement before the lookup, so the store entry
            // is found under the changed key.
            String constant = (String) context.getEngine().getConstantStore().getFromStore(key.replace(NativeReporter.getString(28013), NativeReporter.getString(28014)));

            try {
                JSONObject object = new JSONObject(constant);

                // The icon is optional and stored under the simple class name of ButtonIcon, the
                // same key toString writes.
                if (object.has(ButtonIcon.class.getSimpleName())) {
                    JSONObject iconJSON = object.getJSONObject(ButtonIcon.class.getSimpleName());
                    ButtonProps.ButtonIcon icon = new ButtonIcon();
                    icon.setIcon(iconJSON.getString(NativeReporter.getString(28015)));
                    icon.setPosition(iconJSON.getString(NativeReporter.getString(28016)));
                    snapshot.setButtonIcon(icon);
                }

                // The text is read with getString, which throws when it is missing; the catch then
                // returns the snapshot with only the icon set.
                snapshot.setText(object.getString(NativeReporter.getString(28017)));

                // The value is optional, so a constant without it leaves the snapshot value null.
                if (object.has(VALUE))
                    snapshot.setValue(object.getString(VALUE));

            } catch (JSONException e) {
                // Parse errors are only printed, and the caller still gets a snapshot filled up to
                // the field that failed.
                e.printStackTrace();
            }

            return snapshot;
        }

        private void setButtonIcon(ButtonProps.ButtonIcon buttonIcon)
        {
            this.buttonIcon = buttonIcon;
        }


        private void setText(String text)
        {
            this.text = text;
        }


        public void setValue(String value) {
            this.value = value;
        }

        public ButtonProps.ButtonIcon getButtonIcon()
        {
            return buttonIcon;
        }

        public String getText()
        {
            return text;
        }

        public String getValue() {
            return value;
        }

        /**
         * Serialises the snapshot to JSON: the icon and value are written only when set, while the
         * text is always put.
         */
        @Override
        public String toString()
        {
            JSONObject object = new JSONObject();

            try {
                if (buttonIcon != null)
                    object.put(ButtonProps.ButtonIcon.class.getSimpleName(), buttonIcon.toJson());

                if (this.value != null)
                    object.put(NativeReporter.getString(28018), this.value);

                object.put(NativeReporter.getString(28019), this.text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }
    }


    /**
     * Appends one icon, creating the list on first use, so each call adds the icon for the next
     * button.
     */
    public void setIcon(ButtonProps.ButtonIcon icon)
    {
        if (icons == null)
            icons = new ArrayList<ButtonProps.ButtonIcon>();

        icons.add(icon);
    }

    public void setIcons(JsonReader reader)
    {
        // Replaces any earlier icons; if reading fails midway the list keeps the icons parsed so
        // far.
        icons = new ArrayList<ButtonProps.ButtonIcon>();
        try
        {
            reader.beginArray();
            while (reader.hasNext())
            {
                reader.beginObject();
                ButtonProps.ButtonIcon icon = new ButtonProps.ButtonIcon();
                while (reader.hasNext())
                {
                    String name = reader.nextName();
                    // Each object can give an icon, a position and an alignment; any other name is
                    // skipped so unknown keys do not break the loop.
                    if (name.equals(NativeReporter.getString(43138)))
                        icon.setIcon(reader.nextString());
                    else if (name.equals(NativeReporter.getString(43136)))
                        icon.setPosition(reader.nextString());
                    else if (name.equals(NativeReporter.getString(43137)))
                        icon.setAlignment(reader.nextString());
                    else
                        reader.skipValue();
                }
                reader.endObject();
                icons.add(icon);
            }
            reader.endArray();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Appends a label; the order of calls sets the index that each button is selected by.
     */
    public void setButtonText(String text)
    {
        buttonTexts.add(text);
    }


    @Override
    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Every call goes through onButtonSelection, so the derived text, value and snapshot follow
     * the index.
     */
    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        onButtonSelection();
    }

    private void onButtonSelection()
    {
        // -1 clears only the index; the selected text, value and snapshot from the last real
        // selection stay as they were.
        if (selectedIndex == -1)
            return;

        setSnapShot();
        // Must run before setSelectedValue, which falls back to selectedText.
        setSelectedText();
        setSelectedValue();
    }

    private void setSelectedText() {
        selectedText = buttonTexts.get(selectedIndex);
    }

    private void setSelectedValue() {
        // Example: texts ["Yes","No"], values ["y"], index 1: 1 < 1 is false, so the selected
        // value becomes the text "No".
        selectedValue = values != null && selectedIndex < values.size() ? values.get(selectedIndex) : selectedText;
    }

    /**
     * Reuses a single snapshot object and overwrites its fields on each selection.
     */
    private void setSnapShot() {
        if (buttonSnapshot == null)
            buttonSnapshot = new QuickReplyButtonSnapshot();

        buttonSnapshot.setText(buttonTexts != null ? buttonTexts.get(selectedIndex) : null);
        // Unlike the selected value, the snapshot value stays null when values has no entry at the
        // index.
        buttonSnapshot.setButtonIcon(icons != null ? icons.get(selectedIndex) : null);
        buttonSnapshot.setValue(values != null && selectedIndex < values.size() ? values.get(selectedIndex) : null);
    }

    /**
     * Reads the snapshot built by the last selection with an index other than -1, so a button must
     * be selected first.
     */
    public String getSnapShot() {
        return buttonSnapshot.toString();
    }

    public boolean hasSelectedIndex() {
        return selectedIndex != -1 ;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Appends one value; call it in the same order as setButtonText so values line up with their
     * buttons.
     */
    public void setValue(String value) {

        if (this.values == null)
            this.values = new ArrayList<>();

        this.values.add(value);
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Property names, declared null and passed to NativeReporter.initConstants in the static
     * block.
     */
    public final static class Property
    {
        public static final String QUICK_REPLY_BUTTON_INDEX = null;
        public static final String QUICK_REPLY_TEXT = null;

        static {
            NativeReporter.initConstants(Property.class, 1460);
        }
    }

    /**
     * Style keys for the selected state of a button, set up by the same initConstants call as the
     * other constant holders.
     */
    public class QuickButtonContext extends ButtonProps.Context
    {
        public final static String SELECTED_BORDER_COLOR = null;
        public final static String SELECTED_COLOR = null;
        public final static String SELECTED_TEXT_COLOR = null;

        static {
            NativeReporter.initConstants(QuickButtonContext.class, 1351);
        }
    }
}
