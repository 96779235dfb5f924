/*
 * Enumerates four corner positions; by default Jackson reads and writes them by constant name.
 */
package sk.tb.mobapp.clid.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.9")
public enum ClidTrackingPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
}
