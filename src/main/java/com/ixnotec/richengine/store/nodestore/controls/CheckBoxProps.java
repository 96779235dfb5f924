/*
 * Keeps the checkbox items with their checked flags, an optional list of submitted values and a
 * help text. Output text lists the checked entries, and validation passes the items to the
 * validator.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.util.ArrayList;

import strings.NativeReporter;

@SuppressWarnings({"MismatchedReadAndWriteOfArray", "RedundantIfStatement"})
public class CheckBoxProps extends PropsBase {

    // Null until setItems is called; reset and getCheckedItemsText iterate it and need it set
    // first.
    private ArrayList<Item> items;
    // Matched to items by position, and used instead of an item's own value wherever an entry
    // exists.
    private ArrayList<String> values;
    private String helpText;

    public ArrayList<Item> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<Item> value) {
        this.items = value;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public void reset() {

        for (Item item : this.items) {
            item.isChecked = false;
        }

    }

    @Override
    public String getOutputText() {
        return this.getCheckedItemsText();
    }

    @Override
    public ValidationResult executeValidation() {
        // Without a validator there is nothing to check, so null is returned.
        if (getValidator() == null) {
            return null;
        }
        return getValidator().runValidation(this.items);
    }

    public String getHelpText() {
        return this.helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getCheckedItemsText() {

        StringBuilder sb = new StringBuilder();

        // Counts every item, checked or not, so it stays equal to the item's position in values.
        int counterBeforeChange = 0;

        for (Item item : this.items) {

            // With items a, b and c where b and c are checked and values [x, y], b is written as y
            // and c falls back to its own value, since values has no third entry. A separator
            // follows each written entry.
            if (item.isChecked) {
                if(values != null && values.size() > counterBeforeChange) {
                    sb.append(values.get(counterBeforeChange));
                }else{
                    sb.append(item.value);
                }
                sb.append(NativeReporter.lookup(27341));
            }

            counterBeforeChange++;
        }

        // No checked item gives null rather than an empty string.
        if (sb.length() == 0) return null;

        String result = sb.toString();

        // Only a trailing comma is stripped.
        if (result.charAt(result.length() - 1) == ',') {
            return result.substring(0, result.length() - 1);
        }
        return result;
    }

    public class Item {

        public String value;
        /**
         * Boxed, and started as false by the constructor; the checks above unbox it.
         */
        public Boolean isChecked;

        public Item(String itemValue) {

            this.value = itemValue;
            this.isChecked = false;
        }
    }

}
