package com.ixnotec.a.a.a.b.c.c;

import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;

/** A server session; it makes the empty dictionaries and sequences that its messages are built from. */
public interface SessionManager {
    AsnDictionary getCodec();

    AsnSequence getSettings();
}
