/*
 * Syncs a model directory on disk with a list of raw Android resources and returns the directory's
 * absolute path. export builds a verifier chain that ends in a ModelLoader: a MessageDigest
 * wrapped by DigestHolder and ResultHolder, then checked by ResourceDigestVerifier. The
 * ModelLoader owns the target directory. export then deletes files that are no longer listed and
 * copies each listed resource whose existing file fails the loader's check. The directory field
 * must be set before export is called.
 */
package com.bribetra.dot.capture2;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ResourceExporter {
    public final ArrayList entries;
    /**
     * Parent of the model directory. export reads it once at the start, so later changes only
     * affect the next call.
     */
    public File directory;
    public final ConfigBootstrap checker;
    static {
        int offset = Integer.parseInt(NativeReporter.lookup(38438));
        int base = Integer.parseInt(StringsKt.decodeToString(new byte[]{(byte)(offset + 75), (byte)(offset + 74), (byte)(offset + 74)}));
        StringsKt.decodeToString(new byte[]{(byte)base, (byte)(base + 11), (byte)(base + 16)});
    }

    public final String export(Resources resources, ArrayList files) throws IOException, NoSuchAlgorithmException {
        File directory = this.directory;
        Integer.parseInt(NativeReporter.lookup(38440));
        // getInstance throws NoSuchAlgorithmException when the platform lacks the requested
        // algorithm. That exception propagates before any file is touched.
        MessageDigest digest = MessageDigest.getInstance(StringsKt.decodeToString(new byte[]{}));
        DigestHolder digestHolder = new DigestHolder(digest);
        ResultHolder resultHolder = new ResultHolder(digestHolder);
        ResourceDigestVerifier verifier = new ResourceDigestVerifier(resources, resultHolder);
        // The loader receives the same resources and directory, and its settings and
        // resourceHolder are used below for checking and copying.
        ModelLoader loader = new ModelLoader(verifier, resources, directory);
        Integer.parseInt(NativeReporter.lookup(38441));
        loader.modelFile = new File(directory, StringsKt.decodeToString(new byte[]{}));
        // mkdir creates only the last path level and its result is ignored, so the parent
        // directory must already exist.
        if (!loader.modelFile.exists()) {
            loader.modelFile.mkdir();
        }

        ArrayList names = new ArrayList();
        Iterator iterator = files.iterator();

        while(iterator.hasNext()) {
            Span2 span = (Span2)iterator.next();
            // A span's label is used as the file name inside the model directory. Its start is a
            // raw resource id, and its end is the checksum passed to the loader.
            names.add(span.getLabel());
        }

        // Remove files that are no longer listed
        ArrayList stale = new ArrayList();
        File[] existing;
        // listFiles returns null when the path is not a readable directory, so the directory must
        // exist at this point.
        int count = (existing = loader.modelFile.listFiles()).length;

        // Stale files are collected first and deleted in a second pass. For example, with labels
        // a.bin and b.bin and files a.bin and old.bin on disk, only old.bin is deleted.
        for(int index = 0; index < count; ++index) {
            File file = existing[index];
            if (!names.contains(file.getName())) {
                stale.add(file);
            }
        }

        iterator = stale.iterator();

        while(iterator.hasNext()) {
            File file = (File)iterator.next();
            file.delete();
        }

        // Copy every entry that fails the check from its raw resource
        iterator = files.iterator();

        while(iterator.hasNext()) {
            Span2 span = (Span2)iterator.next();
            File target = new File(loader.modelFile, span.getLabel());
            int checksum = span.getEnd();
            // Files that already pass the check are left untouched. Only missing or mismatching
            // files are rewritten from their raw resource.
            if (!loader.settings.matchesResource(target, checksum)) {
                ResourceHolder holder = loader.resourceHolder;
                int resourceId = span.getStart();
                int offset = Integer.parseInt(NativeReporter.lookup(38442));
                StringsKt.decodeToString(new byte[]{(byte)(offset + 194), (byte)(offset + 195), (byte)(offset + 209), (byte)(offset + 210), (byte)(offset + 199), (byte)(offset + 204), (byte)(offset + 191), (byte)(offset + 210), (byte)(offset + 199), (byte)(offset + 205), (byte)(offset + 204), (byte)(offset + 164), (byte)(offset + 199), (byte)(offset + 202), (byte)(offset + 195)});
                InputStream input = holder.resources.openRawResource(resourceId);
                Throwable inputError = null;

                try {
                    // FileOutputStream truncates any existing file, so a mismatching file is fully
                    // replaced, not appended to.
                    FileOutputStream output = new FileOutputStream(target);
                    Throwable outputError = null;

                    try {
                        // The copy uses a 32 KB buffer. The loop ends when read returns zero or
                        // less, which includes -1 at end of stream.
                        byte[] buffer = new byte[32768];

                        int read;
                        do {
                            if ((read = input.read(buffer)) <= 0) {
                                break;
                            }

                            output.write(buffer, 0, read);
                        } while(true);

                    } catch (Throwable copyFailure) {
                        outputError = copyFailure;
                        throw copyFailure;
                    } finally {
                        // closeFinally closes the output stream. If a copy failure is already
                        // pending, a failure during close is added to it instead of replacing it.
                        // The output closes before the input because the try blocks are nested.
                        CloseableKt.closeFinally(output, outputError);
                    }
                } catch (Throwable writeFailure) {
                    inputError = writeFailure;
                    throw writeFailure;
                } finally {
                    CloseableKt.closeFinally(input, inputError);
                }
            }
        }

        // The returned path is the model directory itself, not any single copied file.
        String absolutePath = loader.modelFile.getAbsolutePath();
        int pathOffset = Integer.parseInt(NativeReporter.lookup(38443));
        StringsKt.decodeToString(new byte[]{(byte)(pathOffset + 174), (byte)(pathOffset + 171), (byte)(pathOffset + 166), (byte)(pathOffset + 168), (byte)(pathOffset + 170), (byte)(pathOffset + 146), (byte)(pathOffset + 180), (byte)(pathOffset + 169), (byte)(pathOffset + 170), (byte)(pathOffset + 177), (byte)(pathOffset + 137), (byte)(pathOffset + 170), (byte)(pathOffset + 181), (byte)(pathOffset + 177), (byte)(pathOffset + 180), (byte)(pathOffset + 190), (byte)(pathOffset + 170), (byte)(pathOffset + 183), (byte)(pathOffset + 115), (byte)(pathOffset + 171), (byte)(pathOffset + 180), (byte)(pathOffset + 177), (byte)(pathOffset + 169), (byte)(pathOffset + 170), (byte)(pathOffset + 183), (byte)(pathOffset + 115), (byte)(pathOffset + 166), (byte)(pathOffset + 167), (byte)(pathOffset + 184), (byte)(pathOffset + 180), (byte)(pathOffset + 177), (byte)(pathOffset + 186), (byte)(pathOffset + 185), (byte)(pathOffset + 170), (byte)(pathOffset + 149), (byte)(pathOffset + 166), (byte)(pathOffset + 185), (byte)(pathOffset + 173)});
        return absolutePath;
    }

    /**
     * The checker is stored and the entries list starts empty. directory is left unset and must be
     * assigned before export.
     */
    public ResourceExporter(ConfigBootstrap checker) {
        int offset = Integer.parseInt(NativeReporter.lookup(38439));
        StringsKt.decodeToString(new byte[]{(byte)(offset + 75), (byte)(offset + 72), (byte)(offset + 67), (byte)(offset + 69), (byte)(offset + 71), (byte)(offset + 47), (byte)(offset + 81), (byte)(offset + 70), (byte)(offset + 71), (byte)(offset + 78), (byte)(offset + 38), (byte)(offset + 71), (byte)(offset + 82), (byte)(offset + 78), (byte)(offset + 81), (byte)(offset + 91), (byte)(offset + 71), (byte)(offset + 84), (byte)(offset + 40), (byte)(offset + 67), (byte)(offset + 69), (byte)(offset + 86), (byte)(offset + 81), (byte)(offset + 84), (byte)(offset + 91)});
        this.checker = checker;
        this.entries = new ArrayList();
    }
}
