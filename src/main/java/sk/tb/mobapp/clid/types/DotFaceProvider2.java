/*
 * Lists three face provider choices: STANDARD, PASSIVE_LIVENESS and ICAO.
 */
package sk.tb.mobapp.clid.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.17")
public enum DotFaceProvider2 {
    STANDARD,
    PASSIVE_LIVENESS,
    ICAO;

    private DotFaceProvider2() {
    }
}
