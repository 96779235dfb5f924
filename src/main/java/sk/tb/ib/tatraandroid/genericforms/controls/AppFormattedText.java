/*
 * Thin FormattedText subclass that only passes its value on.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import sk.tb.mobapp.types.forms.FormattedText;

public class AppFormattedText extends FormattedText {

    public AppFormattedText(String value) {
        super(value);
    }

}
