/*
 * Immutable record of a model's language, quality and frequency in hertz. toString joins the
 * language description, quality and frequency with separator strings from NativeReporter.
 */
package com.ixnotec.dragon.toolkit.elvis;

import strings.NativeReporter;

public final class ElvisModelInfo {
    public final ElvisLanguage language;
    public final String quality;
    public final int frequencyHz;

    ElvisModelInfo(ElvisLanguage language, String quality, int frequencyHz){
        this.language = language;
        this.quality = quality;
        this.frequencyHz = frequencyHz;
    }

    @Override
    public final String toString() {
        return language.toString() + NativeReporter.a(19668) + quality + NativeReporter.a(19668) + frequencyHz + NativeReporter.a(19669);
    }
}
