package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

/**
 * Props for a list of items, one of which may be picked. selectedIndex -1 means nothing is
 * picked, and reset returns to defaultSelected.
 */
public class ListProps extends PropsBase {
    private ArrayList<String> items;
    private String header;
    private int defaultSelected = -1;
    private int selectedIndex = -1;

    @Override
    public ValidationResult executeValidation() {
        if (getValidator() == null)
            return null;

        return getValidator().runValidationSelect(selectedIndex);
    }

    @Override
    public String getOutputText() {
        return getSelectedText();
    }

    @Override
    public void reset() {
        selectedIndex = defaultSelected;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(int defaultSelected) {
        this.defaultSelected = defaultSelected;
        this.selectedIndex = defaultSelected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Null while nothing is picked.
     */
    public String getSelectedText() {
        return selectedIndex >= 0 && items != null && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }
}
