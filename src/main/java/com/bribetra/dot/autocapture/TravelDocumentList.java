/*
 * Wraps a raw, untyped List of document types. The list is assigned directly, not copied.
 */
package com.bribetra.dot.autocapture;

import java.util.List;

public final class TravelDocumentList {
    public final List types;

    public TravelDocumentList(List list) {
        this.types = list;
    }
}
