package com.ixnotec.dragon.toolkit.recognition;

/** A parameter that a recognition request carries with it (see RecognitionRequest). */
public abstract class RecognitionPayload extends RecognitionParameter {
    protected RecognitionPayload(String name) {
        super(name);
    }
}
