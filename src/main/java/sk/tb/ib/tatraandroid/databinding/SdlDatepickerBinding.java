/*
 * Binding whose root is a DatePicker; it is kept in one field and getRoot returns it as that type.
 */
package sk.tb.ib.tatraandroid.databinding;

public final class SdlDatepickerBinding implements androidx.viewbinding.ViewBinding {

    private android.widget.DatePicker datePicker;

    @Override
    public android.widget.DatePicker getRoot() {
        return datePicker;
    }

}
