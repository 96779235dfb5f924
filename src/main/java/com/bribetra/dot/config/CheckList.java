/*
 * Builds the fixed set of checks that callers reach through the public checks field.
 */
package com.bribetra.dot.config;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class CheckList {

    public final List<Check> checks;

    public CheckList() throws NoSuchAlgorithmException {
        // There are exactly three checks, in this order: LicenseValidator, ExpiryDateValidator,
        // then SignatureVerifier, so anything walking the list meets them in this sequence.
        List<Check> list = CollectionsKt.listOf(new Check[]{new LicenseValidator(), new ExpiryDateValidator(), new SignatureVerifier()});
        int offset = Integer.parseInt(NativeReporter.value(1317));
        StringsKt.decodeToString(new byte[]{(byte) (offset + 135), (byte) (offset + 146), (byte) (offset + 131), (byte) (offset + 139), (byte) (offset + 116), (byte) (offset + 131), (byte) (offset + 144), (byte) (offset + 135), (byte) (offset + 132), (byte) (offset + 135), (byte) (offset + 131), (byte) (offset + 144), (byte) (offset + 145)});
        this.checks = list;
    }
}
