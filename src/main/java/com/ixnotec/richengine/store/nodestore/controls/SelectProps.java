/*
 * Holds the props of a drop-down select: item labels, optional parallel values, header, help text
 * and the selected index, where -1 means nothing is chosen. The output text and validation come
 * from the selected index, and reset returns it to the default set by setDefaultSelected. Context
 * lists the style keys for the control.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

import strings.NativeReporter;

public class SelectProps extends PropsBase
{
    /**
     * Both indexes start at -1, meaning no item is selected.
     */
    protected int defaultSelected = -1;
    protected int selectedIndex = -1;
    private ArrayList<String> items;
    private ArrayList<String> values;
    private String header;
    private String helpText;

    /**
     * Returns null when no validator is set; otherwise the selected index, possibly -1, is
     * checked.
     */
    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null)
            return null;

        return getValidator().runValidationSelect(selectedIndex);
    }

    public static class Context
    {
        public final static String BORDER_COLOR = null;
        public final static String BORDER_RADIUS = null;
        public final static String BORDER_WIDTH = null;
        public final static String MARGIN_LEFT = null;
        public final static String MARGIN_RIGHT = null;

        static {
            NativeReporter.initConstants(Context.class, 631);
        }
    }

    public ArrayList<String> getItems()
    {
        return items;
    }

    public String getHeader()
    {
        return header;
    }

    public String getHelpText()
    {
        return helpText;
    }

    public void setItems(ArrayList<String> items)
    {
        this.items = items;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public void setHelpText(String helpText)
    {
        this.helpText = helpText;
    }

    public int getDefaultSelected()
    {
        return defaultSelected;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    /**
     * -1 gives a fixed string; otherwise a value at the index wins over the item label.
     */
    public String getSelectedText()
    {
        if(selectedIndex == -1)
            return  NativeReporter.getString( 28427 );

        // Example: items ["A","B","C"], values ["a","b"], index 2: values has two entries, so "C"
        // is returned.
        return values != null && values.size() > selectedIndex
                ? values.get(selectedIndex)
                : getItems().get(selectedIndex);
    }

    /**
     * Returns the item label at the index, not the value; null when no items are set.
     */
    public String getValue() {
        return  items != null ? items.get(selectedIndex) : null;
    }

    @Override
    public String getOutputText()
    {
        return getSelectedText();
    }

    /**
     * Also sets the current selection, so the default shows until the user picks another item.
     */
    public void setDefaultSelected(int defaultSelected)
    {
        this.defaultSelected = defaultSelected;
        this.selectedIndex = defaultSelected;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void reset()
    {
        selectedIndex = getDefaultSelected();
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public ArrayList<String> getValues() {
        return values;
    }
}
