/*
 * Implements ElvisNativeEngine with no recognizer behind it: no argument value changes any
 * returned value, and every non-void method except feedAudio returns the same result on each call.
 * The ready flag is the only state; unloadGrammar and removeWords set it, setPaused clears it, and
 * feedAudio turns it into 1 or 2. finishRecognition, getAdaptationResult and createBlob return
 * null, while recognize and loadGrammar build new empty objects, so only the first three need null
 * checks. A true from setup calls such as startRecognition or loadVocabulary therefore never means
 * that anything was loaded or started.
 */
package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.audio.ResultEntry;

import java.util.ArrayList;
import java.util.List;

// Stub engine: every operation succeeds or returns an empty value without doing any recognition.
final class NullElvisRecognizer implements ElvisNativeEngine {
    /**
     * Set by unloadGrammar or removeWords (each starts a session) and cleared by setPaused; only feedAudio reads it.
     */
    private boolean ready;

    @Override
    public final int setAudioSource(ResultEntry entry) {
        // Accepts any entry, null included, and reports 0 without storing it.
        return 0;
    }

    @Override
    public final int feedEndpointingAudio(short[] samples) {
        return 0;
    }

    @Override
    public final void setSaveAudio(boolean enabled) {
    }

    @Override
    public final int getGrammarId(String grammarName) {
        return 0;
    }

    @Override
    public final boolean endpoint() {
        return true;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final int getSlotId(String path) {
        return 0;
    }

    @Override
    public final int addWordSlot(WordSlot slot) {
        return 0;
    }

    @Override
    public final ElvisResult finishRecognition(boolean cancel) {
        // Null rather than an empty ElvisResult, so callers must check it before reading;
        // recognize is the call that yields an empty result object.
        return null;
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final ElvisAdaptationResult getAdaptationResult() {
        return null;
    }

    @Override
    public final boolean hasGrammar(String grammarName) {
        return false;
    }

    @Override
    public final int getWordIndex(String grammarName) {
        return 0;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int addConstraint(String grammarName, int first, int second, boolean firstOption, boolean secondOption) {
        return 0;
    }

    @Override
    public final void cancel() {
    }

    /**
     * The path is never read, so a null or unknown path still succeeds and opens a session.
     */
    @Override
    public final boolean unloadGrammar(String path) {
        this.ready = true;
        return true;
    }

    @Override
    public final int loadGrammarSource(String name, ResultEntry entry, boolean overwrite) {
        return 0;
    }

    @Override
    public final boolean activateGrammar(String grammarName) {
        return false;
    }

    @Override
    public final int addTransition(String grammarName, String word, String pronunciation, int weight) {
        return 0;
    }

    @Override
    public final boolean enableRecognitionLogging(String grammarName, int id, String word) {
        return false;
    }

    @Override
    public final int feedAudioAt(short[] samples, long timestamp) {
        return 0;
    }

    @Override
    public final boolean logMiscInfo(String grammarName, String word) {
        return false;
    }

    @Override
    public final boolean resetIfDirty() {
        return true;
    }

    @Override
    public final boolean addWordWithPronunciation(String grammarName, String word, boolean flag) {
        return false;
    }

    @Override
    public final boolean startEndpointing(int first, int second, boolean option, String name) {
        return true;
    }

    /**
     * Like unloadGrammar, this starts a session even when the list is null or empty.
     */
    @Override
    public final boolean removeWords(List<String> paths) {
        this.ready = true;
        return true;
    }

    @Override
    public final boolean setVocabularyItem(String grammarName, int id, String word) {
        return true;
    }

    @Override
    public final boolean loadVocabulary(String name, ResultEntry entry) {
        return true;
    }

    @Override
    public final boolean saveGrammar(String path, Grammar grammar) {
        return true;
    }

    @Override
    public final boolean setPronunciation(String grammarName, String word) {
        return false;
    }

    @Override
    public final boolean addGrammarFile(String grammarName, String word, boolean flag) {
        return true;
    }

    @Override
    public final boolean setGrammarActive(String grammarName, boolean isStatic) {
        return true;
    }

    @Override
    public final boolean addWordSlots(List<ElvisItem> items) {
        return true;
    }

    @Override
    public final boolean startRecognition(List<String> names, boolean flag, int first, int second, int third, int fourth, int fifth, boolean option) {
        return true;
    }

    @Override
    public final int[] createBlob(List<String> words, int first, int second, int third, boolean option, int fourth) {
        // Null, not an empty array, whatever words are given.
        return null;
    }

    @Override
    public final int feedAudio(short[] samples) {
        int length = samples.length;
        // The samples are never examined, but a null array still throws NullPointerException.
        // Returns 1 between the start of a session and setPaused, and 2 otherwise.
        return this.ready ? 1 : 2;
    }

    @Override
    public final Grammar loadGrammar(String path) {
        // A new empty Grammar on each call; path is ignored, so a missing file still yields a
        // Grammar.
        return new Grammar();
    }

    @Override
    public final boolean setPaused(boolean force) {
        // After this, feedAudio returns 2 until a session starts again.
        this.ready = false;
        // True regardless of force, and calling it twice is harmless.
        return true;
    }

    @Override
    public final ElvisResult recognize(Grammar grammar) {
        // Capacity 0; the list is never filled, so the n-best list has no entries.
        ArrayList emptyList = new ArrayList(0);
        // A new result on each call, so a caller that changes it does not affect later calls; the
        // -1 and null arguments carry no data from any recognition.
        return new ElvisResult(new ElvisNbestList(emptyList), -1, -1L, -1L, -1L, -1L, 1, null);
    }

    @Override
    public final int getLatency() {
        return 0;
    }

    @Override
    public final int getSampleRate() {
        // Zero rather than a real rate, so code that divides by the sample rate must treat this
        // engine specially.
        return 0;
    }
}
