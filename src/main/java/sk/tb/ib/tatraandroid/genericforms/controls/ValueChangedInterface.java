/*
 * Callback for receiving a control's new value as an untyped Object.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

public interface ValueChangedInterface {
    void onValueChanged(Object value);
}
