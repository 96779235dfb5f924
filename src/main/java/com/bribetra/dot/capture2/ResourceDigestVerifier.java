/*
 * Checks whether a file's content hashes to the digest stored in an Android raw resource, using
 * the MessageDigest held inside ResultHolder. The expected bytes are read from the resource, and
 * the file is streamed through the same digest instance before the two byte arrays are compared.
 */
package com.bribetra.dot.capture2;

import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ResourceDigestVerifier {
    public final Resources resources;
    public final ResultHolder resultHolder;

    public ResourceDigestVerifier(Resources resources, ResultHolder resultHolder) {
        this.resources = resources;
        this.resultHolder = resultHolder;
    }

    /**
     * Compares the digest stored in the raw resource with the digest of the file's content.
     */
    public final boolean matchesResource(File file, int rawResourceId) throws IOException {
        if (file.exists()) {
            // The expected-digest buffer is sized to the digest algorithm's output length.
            byte[] expectedDigest = new byte[this.resultHolder.wrapped.digest.getDigestLength()];
            try (InputStream openRawResource = resources.openRawResource(rawResourceId)) {
                openRawResource.read(expectedDigest);
            }
            byte[] digest;
            try (InputStream fileInputStream = new FileInputStream(file)) {
                ResultHolder resultHolder = this.resultHolder;
                // Streams the file in 32 KB chunks, so a large file is never held in memory whole.
                byte[] buffer = new byte[32768];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    resultHolder.wrapped.digest.update(buffer, 0, read);
                }
                // MessageDigest.digest returns the hash and resets the instance, so the shared
                // digest starts fresh on the next call.
                digest = resultHolder.wrapped.digest.digest();
            }
            return Arrays.equals(expectedDigest, digest);
        }
        // A missing file yields false without opening the resource.
        return false;
    }
}
