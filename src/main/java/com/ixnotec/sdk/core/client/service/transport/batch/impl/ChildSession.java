/*
 * A BasicRecord derived from an existing record: it passes that record, plus that record's source
 * and sink, to the base constructor and keeps the inherited header.
 */
package com.ixnotec.sdk.core.client.service.transport.batch.impl;

import com.ixnotec.asn1.api.AsnSequence;

public final class ChildSession extends BasicRecord {
    ChildSession(BasicRecord recognition, String id, String label) {
        super(id, label, recognition, recognition.source, recognition.sink);
    }

    @Override
    protected final AsnSequence buildHeader() {
        return super.buildHeader();
    }
}
