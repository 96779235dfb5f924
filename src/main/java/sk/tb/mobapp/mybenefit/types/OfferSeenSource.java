/*
 * Lists the places where an offer was seen; each constant holds a fixed lowercase string that
 * getValue returns.
 */
package sk.tb.mobapp.mybenefit.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.7")
public enum OfferSeenSource {

    SEARCH("search"),
    NEARBY("nearby"),
    NOTIFICATION("notification"),
    OVERLAY("overlay"),
    BANNER("banner"),
    OTHER("other");

    private final String value;

    OfferSeenSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
