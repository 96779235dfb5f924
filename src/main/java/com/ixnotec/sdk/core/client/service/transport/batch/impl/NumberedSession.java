/*
 * A BasicRecord that acts as its own source. It stores an identifier, a namespace and a limit,
 * writes the namespace and limit into its header after the inherited fields, and hands out
 * increasing ids from nextId.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import com.ixnotec.codec.api.Settings2;
import com.ixnotec.asn1.api.AsnSequence;

import strings.NativeReporter;

public final class NumberedSession extends BasicRecord {
    private String name = null, identifier;
    private int limit, counter = 1;
    protected Settings2 settings;

    NumberedSession(String id, String namespace, String uri, int timeoutMultiplier, RecognitionSession parent, String label) {
        super(label, uri, null, null, parent);
        name = namespace;
        limit = timeoutMultiplier;
        settings = null;
        identifier = id;
        // Being its own source means records labelled from source.getIdentifier() carry this
        // session's identifier.
        source = this;
    }

    final public String getIdentifier() {
        return identifier;
    }

    /**
     * Synchronized so concurrent callers get distinct values: 1, 2, 3 and so on, since counter
     * starts at 1 and is post-incremented.
     */
    final public synchronized int nextId() {
        return counter++;
    }

    @Override
    protected final AsnSequence buildHeader() {
        AsnSequence header = super.buildHeader();
        writeField(header, NativeReporter.decode(22809), name);
        Integer timeout = new Integer(limit);
        writeField(header, NativeReporter.decode(22810), timeout);
        return header;
    }

    @Override
    protected final void computeIndex() {
        super.computeIndex();
    }
}
