/*
 * Immutable holder of a label, a counter kept as its decimal string, and a key that joins the
 * context, a decoded piece, the counter and another decoded piece.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import strings.NativeReporter;

public final class SessionKey {
    private String key, count, label;

    SessionKey(String context, int counter, String label) {
        this.count = String.valueOf(counter);
        this.label = label;
        this.key = new StringBuilder().append(context).append(NativeReporter.decode(22832)).append(this.count).append(NativeReporter.decode(22833)).toString();
    }

    final String getKey() {
        return key;
    }

    final String getCount() {
        return count;
    }

    final String getLabel() {
        return label;
    }
}
