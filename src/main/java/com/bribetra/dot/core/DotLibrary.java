/*
 * Contract for a pluggable library module: it reports a LibraryId, is initialized with a Context
 * and a LicenseFile, and is later deinitialized.
 */
package com.bribetra.dot.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bribetra.dot.config.LibraryId;
import com.bribetra.dot.core.license.LicenseFile;

public interface DotLibrary {

    @NonNull
    LibraryId getId();

    /**
     * initialize and deinitialize form a pair. The interface itself doesn't enforce their order.
     */
    void initialize(@NonNull Context context, @NonNull LicenseFile licenseFile);

    void deinitialize();
}
