/*
 * Wraps a picker item so it can travel in a Serializable list to the spinner dialog. toString
 * gives the row text, appending the item's info after a separator when info exists.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import java.io.Serializable;

import sk.tb.mobapp.types.forms.controls.PickerItem;

import strings.NativeReporter;

public class PickerItemWrapper implements Serializable{
    private PickerItem item;

    public PickerItemWrapper(PickerItem item) {
        this.item = item;
    }

    public PickerItem getItem() {
        return item;
    }

    @Override
    public String toString() {
        if (item.getInfo() != null) {
            return item.getValue() + NativeReporter.decode(21583) + item.getInfo();
        } else {
            return item.getValue();
        }
    }
}
