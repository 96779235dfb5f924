package sk.tb.ib.tatraandroid;

/**
 * The app's data-binding field ids, as the data-binding compiler would generate them. The
 * bindings compare only the id of a whole-object change, _all, which is 0 as in the library's
 * own BR, so that a change the library reports for the whole object matches it.
 */
public class BR {
    public static final int _all = 0;
}
