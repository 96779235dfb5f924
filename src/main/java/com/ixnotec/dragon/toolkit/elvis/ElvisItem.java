package com.ixnotec.dragon.toolkit.elvis;

/** One model file that NativeElvisImpl.addWordSlots finds: its id, its language group (may be null) and its sample rate. */
final class ElvisItem {
    final String id;
    final String language;
    final int sampleRate;

    ElvisItem(String id, String language, int sampleRate) {
        this.id = id;
        this.language = language;
        this.sampleRate = sampleRate;
    }
}
