/*
 * Holds the props of a radio button group: option labels, optional parallel values, help text,
 * layouts and the selected index, where -1 means nothing is chosen. The output text and validation
 * both come from the selected index, and reset returns it to the default index set by
 * setDefaultSelected.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

import strings.NativeReporter;

public class RadioButtonProps extends PropsBase
{
    /**
     * Layout names declared null here and passed to NativeReporter.initConstants in the static
     * block.
     */
    public static final String DEFAULT = null;
    public static final String INLINE = null;
    public static final String INLINE_GROW = null;
    public static final String VERTICAL = null;

    private ArrayList<String> options;
    private ArrayList<String> values;
    private String helpText;
    private String layout;
    private int defaultSelected = -1;
    private int selectedIndex = -1;
    /**
     * The chained assignment gives layout and buttonLayout the same starting string; after that
     * setLayout and setButtonLayout change them separately.
     */
    private String buttonLayout = layout = NativeReporter.getString(66389);

    static {
        NativeReporter.initConstants(RadioButtonProps.class, 611);
    }

    /**
     * Returns null when no validator is set; otherwise the validator checks the selected index,
     * which is -1 when nothing is chosen.
     */
    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null)
            return null;

        return getValidator().runValidationSelect(selectedIndex);
    }

    @Override
    public String getOutputText()
    {
        return getSelectedText();
    }

    public static class Context
    {
        public final static String MARGIN_LEFT = null;

        static {
            NativeReporter.initConstants(Context.class, 1521);
        }
    }

    public ArrayList<String> getOptions()
    {
        return options;
    }

    public String getButtonLayout() {
        return buttonLayout;
    }

    public void setButtonLayout(String buttonLayout) {
        this.buttonLayout = buttonLayout;
    }

    public String getHelpText()
    {
        return helpText;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setLayout(String layout)
    {
        this.layout = layout;
    }

    /**
     * Goes back to the default index, which is -1 if setDefaultSelected was never called.
     */
    @Override
    public void reset()
    {
        selectedIndex = getDefaultSelected();
    }
    public String getLayout()
    {
        return layout;
    }

    public void setOptions(ArrayList<String> options)
    {
        this.options = options;
    }

    public void setHelpText(String helpText)
    {
        this.helpText = helpText;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }
    /**
     * -1 gives a fixed string; otherwise the value at the index wins over the option label.
     */
    public String getSelectedText()
    {
        if(selectedIndex == -1)
            return NativeReporter.getString( 66390 );

        // Example: options ["Red","Blue"], values ["r"], index 1: values has only one entry, so
        // "Blue" is returned.
        return values != null && values.size() > selectedIndex
                ? values.get(selectedIndex)
                : getOptions().get(selectedIndex);
    }

    /**
     * Returns the option label at the index, not the entry in values; null when no options are
     * set.
     */
    public String getValue() {
        return  options != null ? options.get(selectedIndex) : null;
    }

    public ArrayList<String> getValues()
    {
        return values;
    }
    public void setValues(ArrayList<String> values)
    {
        this.values = values;
    }

    public int getDefaultSelected()
    {
        return defaultSelected;
    }

    /**
     * Sets the current selection as well, so a default chosen after loading shows as selected.
     */
    public void setDefaultSelected(int defaultSelected)
    {
        this.defaultSelected = defaultSelected;
        this.selectedIndex = defaultSelected;
    }

}
