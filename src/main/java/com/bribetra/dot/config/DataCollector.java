/*
 * Builds the collaborators the config layer shares: a Gson with default settings, a CheckList and
 * a NativeBridge, each kept in a final field. The constructor leaves libraries and dotSdkContext
 * null until other code assigns them. Creating an instance means handling the checked
 * NoSuchAlgorithmException that the constructor declares.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.DotLibrary;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DataCollector {
    /**
     * Public, mutable and never set here, so it stays null until assigned from outside; readers
     * must handle null.
     */
    public List<DotLibrary> libraries;
    public LicenseClient dotSdkContext;
    /**
     * GsonBuilder defaults apply: no pretty printing, null fields dropped when serializing, and no
     * custom type adapters.
     */
    public final Gson gson;
    public final CheckList checkList;
    public final NativeBridge nativeBridge;

    public DataCollector()
            throws NoSuchAlgorithmException {
        Gson gson = new GsonBuilder().create();
        // Integer.parseInt throws NumberFormatException if the value for this index is not a
        // decimal integer, which aborts construction.
        int b = Integer.parseInt(NativeReporter.a(1131));
        StringsKt.decodeToString(new byte[]{(byte) (b + 174), (byte) (b + 218), (byte) (b + 214), (byte) (b + 213),
                (byte) (b + 169), (byte) (b + 220), (byte) (b + 208), (byte) (b + 211), (byte) (b + 203),
                (byte) (b + 204), (byte) (b + 217), (byte) (b + 143), (byte) (b + 144), (byte) (b + 149),
                (byte) (b + 202), (byte) (b + 217), (byte) (b + 204), (byte) (b + 200), (byte) (b + 219),
                (byte) (b + 204), (byte) (b + 143), (byte) (b + 144)});
        CheckList checkList = new CheckList();
        NativeBridge nativeBridge = new NativeBridge();
        b = Integer.parseInt(NativeReporter.a(1132));
        StringsKt.decodeToString(new byte[]{});
        b = Integer.parseInt(NativeReporter.a(1133));
        StringsKt.decodeToString(new byte[]{(byte) (b + 5), (byte) (b + 2), (byte) (b - 4), (byte) (b - 2),
                (byte) (b + 7), (byte) (b + 12), (byte) (b - 2), (byte) (b - 17), (byte) (b - 2), (byte) (b + 11),
                (byte) (b + 2), (byte) (b - 1), (byte) (b + 2), (byte) (b - 2), (byte) (b + 11)});
        b = Integer.parseInt(NativeReporter.a(1134));
        StringsKt.decodeToString(new byte[]{(byte) (b + 62), (byte) (b + 77), (byte) (b + 77), (byte) (b + 73),
                (byte) (b + 70), (byte) (b + 64), (byte) (b + 62), (byte) (b + 81), (byte) (b + 70), (byte) (b + 76),
                (byte) (b + 75), (byte) (b + 38), (byte) (b + 65), (byte) (b + 51), (byte) (b + 66), (byte) (b + 79),
                (byte) (b + 70), (byte) (b + 67), (byte) (b + 70), (byte) (b + 66), (byte) (b + 79)});
        // The fields are assigned only after every earlier step has succeeded.
        this.gson = gson;
        this.checkList = checkList;
        this.nativeBridge = nativeBridge;
    }
}
