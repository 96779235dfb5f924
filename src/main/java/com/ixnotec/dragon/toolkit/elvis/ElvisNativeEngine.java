/*
 * Declares what the recognizer layer needs from a recognition engine: managing grammars, words,
 * pronunciations and slots, feeding audio, starting, endpointing and finishing recognition, and
 * querying state, latency and sample rate. Every method except cancel, flush and setSaveAudio
 * returns a boolean, a number or an object such as ElvisResult or Grammar for callers to check.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.List;

import com.ixnotec.dragon.toolkit.audio.ResultEntry;

interface ElvisNativeEngine {
    public int addTransition(String name, String word, String pronunciation, int options);

    public int addWordSlot(WordSlot wordSlot);

    public boolean addWordSlots(List<ElvisItem> wordSlots);

    public boolean addGrammarFile(String name, String fileName, boolean enabled);

    public boolean addWordWithPronunciation(String word, String pronunciation, boolean replace);

    public boolean activateGrammar(String name);

    public void cancel();

    public void flush();

    /**
     * startValue and endValue are both int and the two flags both boolean, so each pair must be
     * passed in declared order.
     */
    public int addConstraint(String name, int startValue, int endValue, boolean startEnabled, boolean endEnabled);

    /**
     * Four int parameters sit around one boolean, so start, count, threshold and limit must be
     * given in declared order because the compiler cannot tell them apart.
     */
    public int[] createBlob(List<String> words, int start, int count, int threshold, boolean normalize, int limit);

    public int feedAudio(short[] samples);

    public int feedAudioAt(short[] samples, long timestamp);

    public ElvisResult finishRecognition(boolean wakeupFlag);

    public int getGrammarId(String name);

    public int getLatency();

    public int getSampleRate();

    public int getState();

    public boolean hasGrammar(String name);

    public ElvisAdaptationResult getAdaptationResult();

    public boolean resetIfDirty();

    public boolean isRunning();

    public boolean loadVocabulary(String name, ResultEntry entry);

    public Grammar loadGrammar(String name);

    public ElvisResult recognize(Grammar grammar);

    public int loadGrammarSource(String name, ResultEntry entry, boolean enabled);

    public boolean logMiscInfo(String name, String word);

    public boolean removeWords(List<String> words);

    public int setAudioSource(ResultEntry entry);

    public boolean setGrammarActive(String name, boolean active);

    public boolean saveGrammar(String name, Grammar grammar);

    public void setSaveAudio(boolean enabled);

    public boolean startEndpointing(int start, int end, boolean enabled, String name);

    public boolean setVocabularyItem(String languageName, int frequencyHz, String config);

    public boolean setPaused(boolean cancelled);

    public boolean setPronunciation(String word, String pronunciation);

    /**
     * Five int parameters in a row share one type, so swapping startTimeout, endTimeout,
     * maxDuration, minDuration or sampleRate still compiles; implementations and callers must keep
     * this order.
     */
    public boolean startRecognition(List<String> grammarNames, boolean useEndpointer, int startTimeout, int endTimeout, int maxDuration, int minDuration, int sampleRate, boolean saveAudio);

    public boolean endpoint();

    public int getSlotId(String name);

    public int getWordIndex(String word);

    public int feedEndpointingAudio(short[] samples);

    public boolean unloadGrammar(String name);

    public boolean enableRecognitionLogging(String languageName, int frequencyHz, String config);
}
