package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.audio.ResultEntry;

import java.util.ArrayList;
import java.util.List;

// Stub engine: every operation succeeds or returns an empty value without doing any recognition.
final class NullElvisRecognizer implements ElvisNativeEngine {
    /**
     * Set by either initialize overload and cleared by release; only processAudio reads it.
     */
    private boolean ready;

    @Override
    public final int addEntry(ResultEntry entry) {
        return 0;
    }

    @Override
    public final int processAdaptationAudio(short[] samples) {
        return 0;
    }

    @Override
    public final void setAdaptationEnabled(boolean enabled) {
    }

    @Override
    public final int removeGrammar(String grammarName) {
        return 0;
    }

    @Override
    public final boolean isAvailable() {
        // The stub always reports itself available, so it can stand in wherever the native engine
        // cannot load.
        return true;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final int loadConfiguration(String path) {
        return 0;
    }

    @Override
    public final int addWordSlot(WordSlot slot) {
        return 0;
    }

    @Override
    public final ElvisResult stopRecognition(boolean cancel) {
        // Returns null, unlike recognize, so callers of the stub must handle a missing result.
        return null;
    }

    @Override
    public final boolean isRecognizing() {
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
    public final int getWordCount(String grammarName) {
        return 0;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int startRecognition(String grammarName, int first, int second, boolean firstOption, boolean secondOption) {
        return 0;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean initialize(String path) {
        this.ready = true;
        return true;
    }

    @Override
    public final int saveEntry(String name, ResultEntry entry, boolean overwrite) {
        return 0;
    }

    @Override
    public final boolean clearGrammar(String grammarName) {
        return false;
    }

    @Override
    public final int addPronunciation(String grammarName, String word, String pronunciation, int weight) {
        return 0;
    }

    @Override
    public final boolean removeWord(String grammarName, int id, String word) {
        return false;
    }

    @Override
    public final int processAudioWithTime(short[] samples, long timestamp) {
        return 0;
    }

    @Override
    public final boolean removeWord(String grammarName, String word) {
        return false;
    }

    @Override
    public final boolean isReady() {
        // Always true, whatever the ready field holds.
        return true;
    }

    @Override
    public final boolean removeWord(String grammarName, String word, boolean flag) {
        return false;
    }

    @Override
    public final boolean configureAdaptation(int first, int second, boolean option, String name) {
        return true;
    }

    @Override
    public final boolean initialize(List<String> paths) {
        this.ready = true;
        return true;
    }

    @Override
    public final boolean addWord(String grammarName, int id, String word) {
        return true;
    }

    @Override
    public final boolean addEntry(String name, ResultEntry entry) {
        return true;
    }

    @Override
    public final boolean saveGrammar(String path, Grammar grammar) {
        return true;
    }

    @Override
    public final boolean containsWord(String grammarName, String word) {
        return false;
    }

    @Override
    public final boolean addWord(String grammarName, String word, boolean flag) {
        return true;
    }

    @Override
    public final boolean setGrammarStatic(String grammarName, boolean isStatic) {
        return true;
    }

    @Override
    public final boolean setItems(List<ElvisItem> items) {
        return true;
    }

    @Override
    public final boolean configure(List<String> names, boolean flag, int first, int second, int third, int fourth, int fifth, boolean option) {
        return true;
    }

    @Override
    public final int[] computeScores(List<String> words, int first, int second, int third, boolean option, int fourth) {
        // Returns null rather than an empty array.
        return null;
    }

    @Override
    public final int processAudio(short[] samples) {
        int length = samples.length;
        // The samples are never examined, but a null array still throws NullPointerException.
        // Returns 1 between initialize and release, and 2 otherwise.
        return this.ready ? 1 : 2;
    }

    @Override
    public final Grammar loadGrammar(String path) {
        // The path is ignored; each call returns a new, empty Grammar.
        return new Grammar();
    }

    @Override
    public final boolean release(boolean force) {
        // After this, processAudio returns 2 until initialize runs again.
        this.ready = false;
        return true;
    }

    @Override
    public final ElvisResult recognize(Grammar grammar) {
        ArrayList emptyList = new ArrayList(0);
        // Gives a non-null result with an empty n-best list and -1 in every numeric slot, so
        // callers see "no hypotheses" rather than null.
        return new ElvisResult(new ElvisNbestList(emptyList), -1, -1L, -1L, -1L, -1L, 1, null);
    }

    @Override
    public final int getErrorCode() {
        return 0;
    }

    @Override
    public final int getStatusCode() {
        return 0;
    }
}
