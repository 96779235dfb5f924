/*
 * Wraps a single file source, either a File path or an Android AssetFileDescriptor; each
 * constructor sets one and leaves the other null. For a plain file the descriptor getters give
 * null, 0 and -1, and for an asset getFileName gives null, so which getter returns something shows
 * the kind of source.
 */
package com.ixnotec.dragon.toolkit.file;

import android.content.res.AssetFileDescriptor;

import com.ixnotec.dragon.toolkit.util.Logger2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import strings.NativeReporter;

final class FileJni {
    private AssetFileDescriptor assetFileDescriptor;
    private final File file;

    public FileJni(File file) {
        this.assetFileDescriptor = null;
        this.file = file;
    }

    public FileJni(AssetFileDescriptor afd) {
        this.assetFileDescriptor = afd;
        this.file = null;
    }

    public final String getFileName() {
        return this.file != null ? this.file.getAbsolutePath() : null;
    }

    public final FileDescriptor getFD() {
        return this.assetFileDescriptor != null ? this.assetFileDescriptor.getFileDescriptor() : null;
    }

    public final int getStartOffset() {
        return this.assetFileDescriptor != null ? (int) this.assetFileDescriptor.getStartOffset() : 0;
    }

    public final int getLength() {
        // -1 also matches AssetFileDescriptor.UNKNOWN_LENGTH, which getDeclaredLength returns when
        // no length was declared.
        return this.assetFileDescriptor != null ? (int) this.assetFileDescriptor.getDeclaredLength() : -1;
    }

    public final void close() {
        if (this.assetFileDescriptor != null) {
            try {
                this.assetFileDescriptor.close();
            } catch (IOException e) {
                Logger2.logError(this, NativeReporter.get(11808), e);
            }
            // Cleared even after a failed close, so later close calls do nothing.
            this.assetFileDescriptor = null;
        }
    }
}
