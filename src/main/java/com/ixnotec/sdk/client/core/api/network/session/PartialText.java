package com.ixnotec.sdk.client.core.api.network.session;

import com.ixnotec.asn1.api.AsnDictionary;

/** A recognition result that the server sent for a running request, as its dictionary. */
public final class PartialText {
    private final AsnDictionary content;

    public PartialText(AsnDictionary content) {
        this.content = content;
    }

    public AsnDictionary getContent() {
        return content;
    }
}
