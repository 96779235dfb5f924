package com.ixnotec.dragon.toolkit.edr.internal.jni;

/**
 * The dictation recognizer's native entry points, in the libraries that EdrRecognizerImpl loads.
 * Each returns an EdrReturnCode value.
 */
final class edrJNI {

    private edrJNI() {
    }

    static native int DictationRecognizer_destroy(long handle, DictationRecognizer recognizer);

    static native int DictationRecognizer_stopRecognition(long handle, DictationRecognizer recognizer);

    static native int JNIPushShortAudio(long handle, DictationRecognizer recognizer, short[] samples);
}
