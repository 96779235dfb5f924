package sk.tb.ib.tatraandroid.genericforms.controls;

import sk.tb.ib.tatraandroid.view.iface.IErrorable;

/**
 * Extends IErrorable with an error setter that takes a message.
 */
public interface ErrorableInterface extends IErrorable {

    void setError(String message);
}
