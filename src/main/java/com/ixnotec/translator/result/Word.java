/*
 * Holds one word with its confidence score, writable through setters but with no getters.
 */
package com.ixnotec.translator.result;

public class Word {

    private double confidence;
    private String word;

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
