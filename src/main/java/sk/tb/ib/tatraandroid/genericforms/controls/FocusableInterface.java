package sk.tb.ib.tatraandroid.genericforms.controls;

/**
 * Single focus hook that form controls implement.
 */
public interface FocusableInterface {

    void focus();
}
