// Stands in for com.radaee.pdf.Document (Radaee PDF, a vendor SDK with a native engine, no public
// coordinates): a PDF opened from memory. It checks the PDF header and keeps the bytes; it parses
// no pages.
package com.radaee.pdf;

import java.nio.charset.StandardCharsets;

public class Document {
    /** OpenMem's answer for data that is not a PDF. */
    public static final int ERROR_INVALID = -3;

    private byte[] data;

    /** 0 when [data] is a PDF (starts with "%PDF-"), else a negative error code. */
    public int OpenMem(byte[] data, String password) {
        byte[] header = "%PDF-".getBytes(StandardCharsets.US_ASCII);
        if (data == null || data.length < header.length) return ERROR_INVALID;
        for (int i = 0; i < header.length; i++) {
            if (data[i] != header[i]) return ERROR_INVALID;
        }
        this.data = data;
        return 0;
    }

    public boolean IsOpened() {
        return data != null;
    }

    public void Close() {
        data = null;
    }
}
