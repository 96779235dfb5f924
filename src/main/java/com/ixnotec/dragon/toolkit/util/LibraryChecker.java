package com.ixnotec.dragon.toolkit.util;

import android.os.Bundle;

import com.ixnotec.dragon.toolkit.audio.util.AudioLibraryStatus;
import com.ixnotec.dragon.toolkit.audio.util.SpeexEncoder;
import com.ixnotec.dragon.toolkit.edr.internal.EdrRecognizerImpl;
import com.ixnotec.dragon.toolkit.elvis.ElvisRecognizer;
import com.ixnotec.dragon.toolkit.nativearch.NativeArchFlags;
import com.ixnotec.dragon.toolkit.nativelib.NativeSupport;
import com.ixnotec.dragon.toolkit.nativeloader.NativeFlags;
import com.ixnotec.dragon.toolkit.util.internal.NativeUtils;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * Use this class to check whether all needed libraries have been loaded properly.
 *
 */
public final class LibraryChecker {
    /**
     * <p>
     * Checks whether the libraries requested in the bundle have been properly loaded.
     * </p>
     * <p>
     * Each library is only checked if its boolean flag is set to <code>true</code> in the bundle.
     * The shared native utility library is always checked.
     * </p>
     *
     * @param bundle
     *            Bundle containing the check flags.
     * @return Whether all requested libraries have been properly loaded.
     */
    public static boolean checkLibraries(final Bundle bundle) {
        // A null bundle fails here with a logged IllegalArgumentException, before any flag is
        // read.
        Preconditions.requireNonNull(NativeReporter.a(19207), bundle);
        // Starts true and only ever turns false, so every requested check still runs and logs
        // after the first failure. An empty bundle checks only the shared utility library.
        boolean allLoaded = true;

        // A missing key reads as false, so a library is skipped unless the caller asks for it
        // explicitly.
        if (bundle.getBoolean(NativeReporter.a(19208), false)) {
            if (!ElvisRecognizer.LOAD_NATIVE_LIBRARY_SUCCESS) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19209));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19210), false)) {
            if (!NativeArchFlags.loaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19211));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19212), false)) {
            if (!NativeSupport.loaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19213));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19214), false)) {
            if (!NativeFlags.coreLoaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19215));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19216), false)) {
            if (!NativeFlags.extraLoaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19217));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19218), false)) {
            if (!SpeexEncoder.loaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19219));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19220), false)) {
            if (!AudioLibraryStatus.loaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19221));
            }
        }
        if (bundle.getBoolean(NativeReporter.a(19222), false)) {
            if (!EdrRecognizerImpl.nativeLoaded) {
                allLoaded = false;
                Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19223));
            }
        }
        // Checked with no bundle flag, so no caller can skip it, and it reports last.
        if (!NativeUtils.libraryLoaded) {
            allLoaded = false;
            Logger2.logErrorMessage(LibraryChecker.class, NativeReporter.a(19224));
        }
        return allLoaded;
    }

}
