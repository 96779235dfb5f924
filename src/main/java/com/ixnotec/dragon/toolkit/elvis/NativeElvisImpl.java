/*
 * Wraps a native engine reached through JNI. It holds an opaque native handle, and most methods
 * check that handle, forward their arguments to one native call and turn its integer status into a
 * boolean or a small status code. setVocabularyItem creates the handle, either from a language
 * code and sample rate or from a bin file whose parameters it checks first. cancel destroys it,
 * while addWordWithPronunciation and resetIfDirty destroy it and rebuild it from the stored
 * language, rate and bin path; calls that change the grammar set grammarDirty so resetIfDirty
 * knows to rebuild. feedAudioAt and getSlotId drive recognitionState, which finishRecognition
 * reads to build a fresh wakeup result or to extend the one kept in lastResult.
 */
package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.audio.ResultEntry;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.file.FileManager;
import com.ixnotec.dragon.toolkit.util.JsonStreams;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import strings.E;

/* package */ class NativeElvisImpl implements ElvisNativeEngine {
    /**
     * Native engine handle, where 0 means no engine exists. Nearly every method checks it first
     * and returns a failure value (false, null, -1, 2, 3 or 4, depending on the method) without
     * calling native code. setVocabularyItem refuses to run while it is non-zero, so the old
     * engine must be destroyed before a rebuild.
     */
    private long handle;
    /**
     * Passed to elvisCreate and elvisGetParamsFromBinFile, and used to find, open and delete the
     * files whose names this class builds.
     */
    private final FileManager fileManager;
    /**
     * Set only by a successful setVocabularyItem. It is part of every file name built from a name,
     * language, rate and suffix, and it is reused when the engine is rebuilt.
     */
    private String languageCode;
    /**
     * Set together with languageCode. Besides appearing in file names, it sets the AudioFormat
     * that finishRecognition uses to turn sample offsets into milliseconds.
     */
    private int sampleRate;
    /**
     * Bin path given to the last successful setVocabularyItem, possibly null. Rebuilds pass it
     * back in, so a null here means the rebuilt engine is created from language and rate alone.
     */
    private String binFilePath;
    /**
     * Set by setAudioSource, addConstraint, addWordSlot and a successful loadGrammar, and cleared
     * only by a successful setVocabularyItem; resetIfDirty rebuilds the engine only while it is
     * true.
     */
    private boolean grammarDirty;

    /**
     * Result of the previous finishRecognition call. States 3, 4 and 5 copy its choice list and
     * timestamps, so a null here makes those states return null. startRecognition clears it.
     */
    private ElvisResult lastResult;
    /**
     * Holds the raw return of elvisProcessWakeupAudio from feedAudioAt, which getSlotId then
     * adjusts. finishRecognition acts only on values 2 to 5; any other value yields a null result.
     */
    private int recognitionState;
    /**
     * Timestamp given to the last feedAudioAt call. finishRecognition subtracts sample offsets,
     * converted to milliseconds, from it to place wakeup and command boundaries.
     */
    private long audioTime;

    /* package */ static boolean libraryLoaded;
    static {
        // Runs once when the class is loaded. A link failure is logged and recorded in
        // libraryLoaded instead of being thrown, so instances can still be constructed; any native
        // method called afterwards throws UnsatisfiedLinkError.
        try {
            E.a(NativeElvisImpl.class, 792);
            System.loadLibrary(E.a(20564));
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError error) {
            Logger2.logError(NativeElvisImpl.class, E.a(20565), error);
            libraryLoaded = false;
        }
    }

    /**
     * Only stores the file manager. No engine exists until setVocabularyItem succeeds.
     */
    NativeElvisImpl(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * Copies the words into an array and hands them, with the timing and mode settings, to
     * elvisStartWakeupMode; -1 is passed as the index argument. It returns true only for native
     * status 0. A null or empty list is logged and rejected before any native call.
     */
    @Override
    public boolean startRecognition(List<String> words, boolean softLanguageModeEnabled, int interpretationLevel, int timeout, int freezeDuration, int maxBlobLength, int timeBetweenResetsAndBlobs, boolean grammarIsImplicit) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20643));
            return false;
        }
        if (words == null || words.isEmpty()) {
            Logger2.logErrorMessage(this, E.a(20644));
            return false;
        }

        String[] keywords = new String[words.size()];
        int i = 0;
        for (String word : words) {
            keywords[i] = word;
            i++;
        }
        // Cleared before starting so that finishRecognition states 3 to 5 cannot extend a result
        // left over from an earlier session.
        lastResult = null;
        return elvisStartWakeupMode(handle, softLanguageModeEnabled, keywords, -1, interpretationLevel, timeout, freezeDuration, maxBlobLength,
                timeBetweenResetsAndBlobs, grammarIsImplicit) == 0;
    }

    /**
     * Builds the same keyword array as startRecognition but calls elvisStartRecognizing with flag
     * true and returns true only for status 0. After the loop, i equals the list size; for
     * example, three words give an array of length 3 and a count of 3.
     */
    @Override
    public boolean removeWords(List<String> words) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20660));
            return false;
        }
        if (words == null || words.isEmpty()) {
            Logger2.logErrorMessage(this, E.a(20661));
            return false;
        }

        String[] keywords = new String[words.size()];
        int i = 0;
        for (String word : words) {
            keywords[i] = word;
            String string = keywords[i];
            i++;
        }
        return elvisStartRecognizing(handle, keywords, i, true) == 0;
    }

    /**
     * Returns the native int array exactly as elvisCreateBlob produced it, or null when there is
     * no handle or the list is null or empty. The native side takes optimize as an int, so true
     * becomes 1 and false becomes 0.
     */
    @Override
    public int[] createBlob(List<String> words, int language, int frequency, int mode, boolean optimize, int maxSize) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20645));
            return null;
        }
        if (words == null || words.isEmpty()) {
            Logger2.logErrorMessage(this, E.a(20646));
            return null;
        }

        String[] keywords = new String[words.size()];
        int i = 0;
        for (String word : words) {
            keywords[i] = word;
            i++;
        }
        return elvisCreateBlob(handle, keywords, language, frequency, mode, optimize ? 1 : 0, maxSize);
    }

    /**
     * Rebuilds the engine after deleting files. If isModifiable is true, every file that findFiles
     * reports for the pronunciation argument is deleted; otherwise one file is deleted, named word
     * + languageCode + sampleRate + pronunciation. For example, "go", "enUS", 16000 and ".x" give
     * "goenUS16000.x". The engine is then recreated from the stored language, rate and bin path,
     * and that result is returned.
     */
    @Override
    public boolean addWordWithPronunciation(String word, String pronunciation, boolean isModifiable) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20659));
            return false;
        }
        // Must come before setVocabularyItem, which refuses to create an engine while the handle
        // is non-zero. If the rebuild fails, the instance is left without an engine.
        elvisDestroy(handle);
        handle = 0;
        if (isModifiable) {
            String[] files = fileManager.findFiles(pronunciation);
            if (files != null) {
                for (String file : files) {
                    fileManager.delete(file);
                }
            }
        } else {
            fileManager.delete((new StringBuilder()).append(word).append(languageCode).append(sampleRate).append(pronunciation).toString());
        }
        return setVocabularyItem(languageCode, sampleRate, binFilePath);
    }

    /**
     * Builds a file name from word, language, rate and a suffix, passes it to elvisStopWakeupMode,
     * and uses the returned code to move recognitionState. The native code is returned unchanged;
     * with no handle it returns 3 without logging.
     */
    @Override
    public int getSlotId(String word) {
        String phone = (new StringBuilder()).append(word).append(languageCode).append(sampleRate).append(E.a(20666)).toString();
        if (handle != 0) {
            int slotId = elvisStopWakeupMode(handle, phone);
            // Code 2 moves state 0 or 1 (or any value below 2) to 2, moves state 3 to 4, and moves
            // every other value of 2 or more to 5. For example, after feedAudioAt returned 3, a
            // code of 2 makes finishRecognition take the state 4 branch.
            if (slotId == 2) {
                if (recognitionState < 2) {
                    recognitionState = 2;
                } else if (recognitionState == 3) {
                    recognitionState = 4;
                } else {
                    recognitionState = 5;
                }
            } else if (slotId == 0) {
                if (recognitionState == 2) {
                    recognitionState = 5;
                } else if (recognitionState == 3) {
                    recognitionState = 4;
                }
            } else if (slotId == 1) {
                if (recognitionState == 2) {
                    recognitionState = 5;
                } else if (recognitionState == 3) {
                    recognitionState = 4;
                }
            }
            return slotId;
        }
        return 3;
    }

    /**
     * Answers by calling elvisClearGrammar and reporting whether it returned 0. With no handle it
     * logs and returns false.
     */
    @Override
    public boolean isRunning() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20662));
            return false;
        }
        int err = elvisClearGrammar(handle);
        if (err != 0) {
            Logger2.logErrorMessage(this, E.a(20663));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Destroys the engine and zeroes the handle so that later calls see no engine and
     * setVocabularyItem may create one again. The stored language, rate and bin path are kept.
     */
    @Override
    public void cancel() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20653));
            return;
        }
        elvisDestroy(handle);
        handle = 0;
    }

    /**
     * When grammarDirty is set, destroys any engine and returns the result of recreating it from
     * the stored settings; a successful recreate clears the flag. Otherwise nothing is rebuilt and
     * the method only reports whether an engine exists.
     */
    @Override
    public boolean resetIfDirty() {
        if (grammarDirty) {
            if (handle != 0) {
                elvisDestroy(handle);
                handle = 0;
            }
            return setVocabularyItem(languageCode, sampleRate, binFilePath);
        }
        return handle != 0;
    }

    /**
     * The status returned by elvisReleaseUnusedMemory is discarded, so callers cannot tell whether
     * it succeeded.
     */
    @Override
    public void flush() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20671));
            return;
        }
        elvisReleaseUnusedMemory(handle);
    }

    /**
     * Returns the native boolean from elvisCheckWakeupPhrase unchanged, or false with no engine.
     */
    @Override
    public boolean activateGrammar(String word) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20667));
            return false;
        }
        return elvisCheckWakeupPhrase(handle, word);
    }

    /**
     * Passes the file argument to elvisSetTargetCPU and returns its value as is; -1 means there is
     * no engine.
     */
    @Override
    public int getGrammarId(String file) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20669));
            return -1;
        }
        return elvisSetTargetCPU(handle, file);
    }

    /**
     * Returns the value of elvisEvaluateWakeupPhrase for the given name as is; -1 means there is
     * no engine.
     */
    @Override
    public int getWordIndex(String phoneFileName) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20670));
            return -1;
        }
        return elvisEvaluateWakeupPhrase(handle, phoneFileName);
    }

    /**
     * Returns true only when elvisDeleteConstraint returns 0 for the given id. With no engine, the
     * id is included in the logged message.
     */
    @Override
    public boolean hasGrammar(String grammarId) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20654)).append(grammarId).append(E.a(20655)).toString());
            return false;
        }
        return elvisDeleteConstraint(handle, grammarId) == 0;
    }

    /**
     * A null or empty id is rejected before elvisStartAdaptation is called. True means status 0.
     */
    @Override
    public boolean unloadGrammar(String grammarId) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20664));
            return false;
        }
        if (grammarId == null || grammarId.length() == 0) {
            Logger2.logErrorMessage(this, E.a(20665));
            return false;
        }
        return elvisStartAdaptation(handle, grammarId) == 0;
    }

    /**
     * Builds the file name from name + languageCode + sampleRate + suffix. Because of the &&
     * short-circuit, a missing engine returns false without a native call and without logging.
     */
    @Override
    public boolean setGrammarActive(String name, boolean save) {
        String fileName = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(E.a(20641)).toString();
        return handle != 0 && elvisEndAdaptationSession(handle, fileName, save) == 0;
    }

    /**
     * With no engine it returns 4 instead of asking the native side; otherwise it returns the
     * elvisGetRecognitionLoggingStatus value.
     */
    @Override
    public int getState() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20672));
            return 4;
        }
        return elvisGetRecognitionLoggingStatus(handle);
    }

    /**
     * Returns the value from elvisGetSoundLevel; the stored sampleRate field is not read here. -1
     * means there is no engine.
     */
    @Override
    public int getSampleRate() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20668));
            return -1;
        }
        return elvisGetSoundLevel(handle);
    }

    /**
     * Returns the elvisForgetBlob value directly, or -1 with no engine.
     */
    @Override
    public int getLatency() {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20673));
            return -1;
        }
        return elvisForgetBlob(handle);
    }

    /**
     * True only when elvisEnableRecognitionLogging returns 0.
     */
    @Override
    public boolean enableRecognitionLogging(String grammarName, int numMessagesToDisplay, String fileName) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20656));
            return false;
        }
        return elvisEnableRecognitionLogging(handle, grammarName, numMessagesToDisplay, fileName) == 0;
    }

    /**
     * Key and value are checked for null before the native call. Unlike most methods, the handle
     * is not checked and is passed as it stands.
     */
    @Override
    public boolean logMiscInfo(String key, String value) {
        Preconditions.requireNonNull(E.a(20657), key);
        Preconditions.requireNonNull(E.a(20658), value);
        return elvisLogMiscInfo(handle, key, value);
    }

    /**
     * Returns 0 on success and 1 when the native side reports 6, which is logged only as a
     * warning. It returns 2 for a null source, a missing engine or any other native status. The
     * source's name and value are sent as the word and pronunciation.
     */
    @Override
    public int setAudioSource(ResultEntry source) {
        if (source == null) {
            Logger2.logErrorMessage(this, E.a(20573));
            return 2;
        }
        String messagePrefix = E.a(20574);
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(source.toString()).append(E.a(20575)).toString());
            return 2;
        }
        // Set before the native call, so even a failed add makes resetIfDirty rebuild the engine.
        grammarDirty = true;
        final String tag = source.getName();
        String audioSrc = source.getValue();
        int err = elvisAddExternalPronunciation(handle, tag, audioSrc);
        if (err == 6) {
            Logger2.logWarning(this, (new StringBuilder()).append(messagePrefix).append(source.toString()).append(E.a(20576)).toString());
            return 1;
        }
        if (err != 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(source.toString()).append(E.a(20577)).toString());
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Returns 2 when there is no engine; otherwise it marks the grammar dirty and returns the
     * elvisAddConstraint status unchanged.
     */
    @Override
    public int addConstraint(String constraintName, int type, int weight, boolean isActive, boolean isExclusive) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20583)).append(constraintName).append(E.a(20584)).toString());
            return 2;
        }
        grammarDirty = true;
        return elvisAddConstraint(handle, constraintName, type, weight, isActive, isExclusive);
    }

    /**
     * Returns 0 on success and 1 when there is no engine or the native call fails. A null
     * fromToken or toToken is replaced before the call, so the failure log shows the replaced
     * values. Unlike addConstraint, this method leaves grammarDirty unchanged.
     */
    @Override
    public int addTransition(String className, String fromToken, String toToken, int prob) {
        String toSeparator = E.a(20592);
        String fromSeparator = E.a(20593);
        String messagePrefix = E.a(20594);
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(className).append(fromSeparator).append(fromToken)
                    .append(toSeparator).append(toToken).append(E.a(20595)).toString());
            return 1;
        }
        if (fromToken == null) {
            fromToken = E.a(20596);
        }
        if (toToken == null) {
            toToken = E.a(20597);
        }
        if (elvisAddTransition(handle, className, fromToken, toToken, prob) != 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(className).append(fromSeparator).append(fromToken)
                    .append(toSeparator).append(toToken).toString());
            return 1;
        }
        return 0;
    }

    /**
     * Returns 3 when there is no engine. Null audio returns 0 without any native call; otherwise
     * the whole array length is passed and the native status is returned.
     */
    @Override
    public int feedAudio(short[] audio) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20598));
            return 3;
        }
        if (audio != null) {
            return elvisProcessAudio(handle, audio, audio.length);
        }
        return 0;
    }

    /**
     * Same contract as feedAudio, but the samples go to the endpointing path.
     */
    @Override
    public int feedEndpointingAudio(short[] audio) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20647));
            return 3;
        }
        if (audio != null) {
            return elvisProcessEndpointingAudio(handle, audio, audio.length);
        }
        return 0;
    }

    /**
     * Unlike the other feed methods, this one records state for later calls: the native return
     * becomes recognitionState and the timestamp becomes audioTime. Both are overwritten on every
     * call, so getSlotId and finishRecognition always act on the latest chunk.
     */
    @Override
    public int feedAudioAt(short[] audio, long timestamp) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20599));
            return 3;
        }
        // Null audio leaves term at 0, so the state is reset to 0 and the timestamp is still
        // recorded.
        int term = 0;
        if (audio != null) {
            term = elvisProcessWakeupAudio(handle, audio, audio.length);
        }
        recognitionState = term;
        audioTime = timestamp;
        return term;
    }

    /**
     * True only when elvisStartEndpointing returns 0. The timeouts, the enabled flag and the
     * config are passed through unchanged.
     */
    @Override
    public boolean startEndpointing(int beginTimeout, int endTimeout, boolean enabled, String config) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20611));
            return false;
        }
        return elvisStartEndpointing(handle, beginTimeout, endTimeout, enabled, config) == 0;
    }

    /**
     * Because of the && short-circuit, a missing engine returns false without logging.
     */
    @Override
    public boolean endpoint() {
        return handle != 0 && elvisStopEndpointing(handle) == 0;
    }

    /**
     * The discard flag goes straight to elvisStopRecognizing. True means there is an engine and
     * the call returned 0.
     */
    @Override
    public boolean setPaused(boolean discard) {
        return handle != 0 && elvisStopRecognizing(handle, discard) == 0;
    }

    /**
     * Reads the choice count and gate confidence, fetches each choice entry, converts each one
     * with the given grammar, and wraps them in a result that DefaultResultFilter then processes.
     * A negative count is logged as an error; zero entries give a warning and a null result.
     */
    @Override
    public ElvisResult recognize(Grammar grammar) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20600));
            return null;
        }
        int entryCount = elvisGetChoiceCount(handle);
        int gateConfidence = elvisGetGateConfidence(handle);
        ElvisNbestList nbestList = null;
        if (entryCount < 0) {
            Logger2.logErrorMessage(this, E.a(20601));
        } else if (entryCount != 0 && entryCount > 0) {
            List<NbestEntryJni> rawEntries = new ArrayList<NbestEntryJni>(entryCount);
            int i;
            for (i = 0; i < entryCount; i++) {
                // Each call receives the index and the shared list, which fills rawEntries. The
                // loop stops at the first non-zero status, and the second loop walks
                // rawEntries.size() rather than entryCount, so only entries fetched before a
                // failure become part of the result.
                int err = elvisGetChoiceListEntry(handle, i, rawEntries);
                if (err != 0) {
                    Logger2.logErrorMessage(this, E.a(20602));
                    break;
                }
            }
            List<ElvisNbestList.Entry> entries = new ArrayList<ElvisNbestList.Entry>(entryCount);
            for (i = 0; i < rawEntries.size(); i++) {
                NbestEntryJni rawEntry = rawEntries.get(i);
                ElvisNbestList.Entry entry = rawEntry.createRealEntry(grammar);
                entries.add(entry);
            }
            nbestList = new ElvisNbestList(entries);
        }
        ElvisResult result = null;
        if (nbestList == null || nbestList.isEmpty()) {
            Logger2.logWarning(this, E.a(20603));
        } else {
            // This path has no wakeup timing, so all four timestamps are -1 and the type is 1; the
            // native misc logging string is attached.
            result = new ElvisResult(nbestList, gateConfidence, -1L, -1L, -1L, -1L, 1, getMiscLoggingString());
            DefaultResultFilter filter = new DefaultResultFilter();
            result = filter.applyFilter(result);
        }
        return result;
    }

    /**
     * Builds a result according to recognitionState. State 2 makes a new wakeup result. States 3,
     * 4 and 5 copy the choices, confidence and timestamps of lastResult and add the command start
     * timestamp (3), the command end timestamp (4) or nothing (5). Any other state, or a missing
     * lastResult in states 3 to 5, gives null.
     */
    @Override
    public ElvisResult finishRecognition(boolean isImplicitOverride) {
        if (handle == 0) {
            Logger2.logErrorMessage(this, E.a(20648));
            return null;
        }
        AudioFormat.Encoding encoding = AudioFormat.Encoding.PCM_16;
        // Offsets from the native side are in samples, so a 16-bit PCM format at the stored
        // sampleRate converts them to milliseconds.
        AudioFormat audioFormat = new AudioFormat(encoding, sampleRate);

        ElvisResult result = null;
        // Wakeup mode
        int startTime;
        int endTime;
        switch (recognitionState) {
        case 2:
            // Unverified offsets (false). If samplesToMs gives 500 for the start offset and
            // audioTime is 10000, the start timestamp is 9500. An offset of -1 is logged and
            // leaves that timestamp at -1.
            startTime = elvisGetWakeupStartTime(handle, false);
            endTime = elvisGetWakeupEndTime(handle, false);
            result = null;

            List<NbestEntryJni> rawEntries = new ArrayList<NbestEntryJni>(1);
            int err = elvisGetWakeupEntry(handle, rawEntries);
            if (err == 0 && !rawEntries.isEmpty()) {
                long startTimestamp = -1L;
                if (startTime != -1) {
                    startTimestamp = (audioTime - audioFormat.samplesToMs(startTime));
                } else {
                    Logger2.logErrorMessage(this, E.a(20650));
                }
                long endTimestamp = -1L;
                if (endTime != -1) {
                    endTimestamp = (audioTime - audioFormat.samplesToMs(endTime));
                } else {
                    Logger2.logErrorMessage(this, E.a(20651));
                }
                NbestEntryJni rawEntry = rawEntries.get(0);
                ElvisNbestList.Entry entry = rawEntry.createRealEntry(null);
                ElvisNbestList nbestList = new ElvisNbestList(entry);
                // Gate confidence is -1 here. The type is 0 when isImplicitOverride is set and 1
                // otherwise.
                result = new ElvisResult(nbestList, -1, startTimestamp, endTimestamp, -1L, -1L,
                        isImplicitOverride ? 0 : 1, getMiscLoggingString());
            } else {
                Logger2.logErrorMessage(this, E.a(20652));
            }
            break;
        case 3:
            if (lastResult != null) {
                // Verified offset (true), converted the same way to give the command start
                // timestamp. A -1 offset is logged and stored as -1.
                int wakeupStartIndex = elvisGetWakeupStartTime(handle, true);
                long wsTimestamp = -1L;
                if (wakeupStartIndex != -1) {
                    wsTimestamp = (audioTime - audioFormat.samplesToMs(wakeupStartIndex));
                } else {
                    Logger2.logErrorMessage(this, E.a(20649));
                }
                result = new ElvisResult(lastResult.getChoiceList(), lastResult.getGateConfidence(), lastResult.getWakeupStartTimestamp(), lastResult.getWakeupEndTimestamp(),
                        wsTimestamp, -1L, 2, getMiscLoggingString());
            }
            break;
        case 4:
            if (lastResult != null) {
                long wceTimestamp;
                int wakeupEndIndex = elvisGetWakeupEndTime(handle, true);
                if (wakeupEndIndex != -1) {
                    // A -1 end offset is not logged; audioTime itself is used as the command end.
                    wceTimestamp = (audioTime - audioFormat.samplesToMs(wakeupEndIndex));
                } else {
                    wceTimestamp = this.audioTime;
                }
                result = new ElvisResult(lastResult.getChoiceList(), lastResult.getGateConfidence(), lastResult.getWakeupStartTimestamp(), lastResult.getWakeupEndTimestamp(),
                        lastResult.getWakeupCommandStartTimestamp(), wceTimestamp, 3, getMiscLoggingString());
            }
            break;
        case 5:
            if (lastResult != null) {
                result = new ElvisResult(lastResult.getChoiceList(), lastResult.getGateConfidence(), lastResult.getWakeupStartTimestamp(), lastResult.getWakeupEndTimestamp(),
                        lastResult.getWakeupCommandStartTimestamp(), lastResult.getWakeupCommandEndTimestamp(), 1, getMiscLoggingString());
            }
            break;
        }
        // Always overwrites lastResult, so a null outcome breaks the chain. The next state 3, 4 or
        // 5 call then returns null until a state 2 call produces a result again.
        lastResult = result;
        return result;
    }

    /**
     * The boolean passed on is true only when elvisProcessAdaptation returns 0, paired with the
     * native misc logging string. With no engine the pair is false and null.
     */
    @Override
    public ElvisAdaptationResult getAdaptationResult() {
        boolean err;
        String uploadStr;
        if (handle != 0) {
            err = elvisProcessAdaptation(handle) == 0;
            uploadStr = getMiscLoggingString();
        } else {
            err = false;
            uploadStr = null;
        }
        return new ElvisAdaptationResult(err, uploadStr);
    }

    /**
     * Both paths are name + languageCode + sampleRate + suffix. The JSON description is read and
     * parsed first, and any failure or missing file returns null before the engine is touched.
     * Then elvisLoad loads the bin path with merging off; a non-zero status is logged with its
     * code and returns null.
     */
    @Override
    public Grammar loadGrammar(String name) {
        String binPath = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(E.a(20604)).toString();
        String jsonPath = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(E.a(20605)).toString();
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20606)).append(name).append(E.a(20607)).toString());
            return null;
        }
        FileInputStream inStream = fileManager.openFileForReading(jsonPath);
        Grammar grammar;
        if (inStream != null) {
            try {
                JSONObject json = JsonStreams.readJson(inStream);
                inStream.close();
                grammar = Grammar.createFromJSON(json);
            } catch (Exception e) {
                Logger2.logError(this, E.a(20608), e);
                grammar = null;
            }
        } else {
            grammar = null;
        }
        if (grammar == null) {
            return null;
        }
        int err = elvisLoad(handle, binPath, null, false);
        if (err != 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20609)).append(binPath).append(E.a(20610)).append(err).toString());
            return null;
        }
        // Loading changes the engine's grammar, so a later resetIfDirty rebuilds from the stored
        // settings.
        grammarDirty = true;
        return grammar;
    }

    /**
     * Saves the native data first and writes the JSON only if that succeeded. True means both
     * files were written. A failed native save, a stream the file manager could not open, or any
     * write exception returns false.
     */
    @Override
    public boolean saveGrammar(String name, Grammar grammar) {
        String sndPath = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(E.a(20624)).toString();
        String jsonPath = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(E.a(20625)).toString();
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20626)).append(name).append(E.a(20627)).toString());
            return false;
        }
        int err = elvisSave(handle, sndPath);
        if (err != 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20628)).append(sndPath).append(E.a(20629)).append(err).toString());
            return false;
        }
        FileOutputStream outStream = fileManager.openFileForWriting(jsonPath);
        if (outStream != null) {
            try {
                JsonStreams.writeJson(grammar.toJSON(), outStream);
                outStream.close();
                return true;
            } catch (Exception e) {
                Logger2.logError(this, E.a(20630), e);
                return false;
            }
        }
        return false;
    }

    /**
     * The path is name + languageCode + sampleRate + suffix. A missing file is not treated as an
     * error: the method returns true without loading. An existing file is passed as elvisLoad's
     * second file argument with the caller's allowMerge flag.
     */
    @Override
    public boolean addGrammarFile(String name, String suffix, boolean allowMerge) {
        String path = (new StringBuilder()).append(name).append(languageCode).append(sampleRate).append(suffix).toString();
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20637)).append(name).append(E.a(20638)).toString());
            return false;
        }
        if (fileManager.exists(path)) {
            int err = elvisLoad(handle, null, path, allowMerge);
            if (err != 0) {
                Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20639)).append(path).append(E.a(20640)).append(err).toString());
                return false;
            }
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.ixnotec.dragon.toolkit.elvis.ElvisNativeEngine#addWordSlot(com.ixnotec.dragon.toolkit.elvis.WordSlot)
     */
    @Override
    public int addWordSlot(WordSlot slot) {
        // Returns 2 for a null slot or a missing engine; otherwise it returns the
        // elvisAddWordClass status unchanged. Rebuild type 0 maps to keepOriginal true and every
        // other type to false. Status 2 is additionally logged, and grammarDirty is set whatever
        // the status.
        if (slot == null) {
            Logger2.logErrorMessage(this, E.a(20578));
            return 2;
        }
        final String sourceGrammarId = slot.getId();
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20579)).append(sourceGrammarId)
                    .append(E.a(20580)).toString());
            return 2;
        }
        boolean keepOriginal = (slot.getRebuildType() == 0);
        int err = elvisAddWordClass(handle, sourceGrammarId, slot.getType(), keepOriginal);
        if (err == 2) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20581)).append(sourceGrammarId)
                    .append(E.a(20582)).toString());
        }
        grammarDirty = true;
        return err;
    }

    /* (non-Javadoc)
     * @see com.ixnotec.dragon.toolkit.elvis.ElvisNativeEngine#loadGrammarSource(java.lang.String, com.ixnotec.dragon.toolkit.Vocabulary.ResultEntry, boolean)
     */
    @Override
    public int loadGrammarSource(String sourceGroupId, ResultEntry source, boolean setAsDefault) {
        // Adds the source as a member of the group through elvisAddClassMember, with the source's
        // name, value and code and a fixed weight of 10. Status is mapped as in setAudioSource: 0
        // stays 0, 6 becomes 1 with a warning, and any other value becomes 2.
        String messagePrefix = E.a(20585);
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(sourceGroupId)
                    .append(E.a(20586)).toString());
            return 2;
        }
        if (source == null) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(sourceGroupId)
                    .append(E.a(20587)).toString());
            return 2;
        }
        final String tag = source.getName();
        String wordPronunciationPair = source.getValue();
        int err = elvisAddClassMember(handle, sourceGroupId, tag, wordPronunciationPair,
                source.getCode(), setAsDefault, 10);
        String valueSeparator = E.a(20588);
        String tagSeparator = E.a(20589);
        if (err == 6) {
            Logger2.logWarning(this, (new StringBuilder()).append(E.a(20590)).append(sourceGroupId).append(tagSeparator).append(tag).append(valueSeparator).append(wordPronunciationPair)
                    .toString());
            return 1;
        }
        if (err != 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20591)).append(sourceGroupId).append(tagSeparator).append(tag).append(valueSeparator).append(wordPronunciationPair)
                    .toString());
            return 2;
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see com.ixnotec.dragon.toolkit.elvis.ElvisNativeEngine#loadVocabulary(java.lang.String, com.ixnotec.dragon.toolkit.Vocabulary.ResultEntry)
     */
    @Override
    public boolean loadVocabulary(String sourceGrammarId, ResultEntry source) {
        // Calls elvisRemoveClassMember with the group id and the source's name and returns its
        // boolean. grammarDirty is left unchanged.
        String messagePrefix = E.a(20621);
        if (handle == 0) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(sourceGrammarId)
                    .append(E.a(20622)).toString());
            return false;
        }
        if (source == null) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(messagePrefix).append(sourceGrammarId)
                    .append(E.a(20623)).toString());
            return false;
        }
        return elvisRemoveClassMember(handle, sourceGrammarId, source.getName());
    }

    /**
     * Lists the stored files matching one pattern and turns each into an ElvisItem appended to the
     * caller's list. Capture groups 2, 3 and 4 give the id, language and rate; an item is added
     * only when id and rate are non-null, while the language may be null. It returns true in every
     * case, including when nothing matched.
     */
    @Override
    public boolean addWordSlots(List<ElvisItem> writeTo) {
        Pattern filePattern = Pattern.compile(E.a(20642));
        String[] files = fileManager.findFiles(filePattern);
        if (files != null && files.length > 0) {
            for (String filename : files) {
                Matcher matcher = filePattern.matcher(filename);
                // The names were already filtered by the pattern, but each is matched again
                // because a Matcher must succeed with matches() before its groups can be read.
                if (matcher.matches()) {
                    String id = ElvisLanguages.getGroup2(matcher);
                    String lang = ElvisLanguages.getGroup3(matcher);
                    String sr = ElvisLanguages.getGroup4(matcher);
                    if (id != null && sr != null) {
                        int sampleRate = Integer.parseInt(sr);
                        ElvisItem item = new ElvisItem(id, lang, sampleRate);
                        writeTo.add(item);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Asks the native side for the size, fills a buffer of that size and decodes the bytes before
     * the first zero byte, or the whole buffer when there is none. For example, size 8 with bytes
     * "abc" followed by zero gives i = 3 and a 3-byte string. It returns null when the size is 0
     * or less, the fetch fails or the charset is unsupported.
     */
    private String getMiscLoggingString() {
        String logMessageFromGetMisc = null;
        int misc_size = elvisGetMiscLoggingSize(this.handle);
        if(misc_size > 0) {
            byte[] misc_buffer = new byte[misc_size];
            Arrays.fill(misc_buffer, (byte) 0);
            int err = elvisGetMiscLogging(handle, misc_buffer);
            if ( err == 0) {
               int i = 0;
                try {
                    for (; i < misc_size; ++i) {
                        if (misc_buffer[i] == 0) {
                            break;
                        }
                    }
                    logMessageFromGetMisc = new String(misc_buffer, 0, i, E.a(20571));
                } catch (UnsupportedEncodingException exc) {
                    Logger2.logError(this, E.a(20572), exc);
                }
            }
        }
        return logMessageFromGetMisc;
    }

    // Signal library to log verbose recognition messages
    @Override
    public void setSaveAudio(boolean enabled) {
        // Takes no handle, so it can be called before any engine exists.
        elvisEnableVerboseLogging(enabled);
    }

    // Copies a file opened through the file manager to the given destination path
    private boolean copyFile(String srcName, String dstName) {
        // The source is opened through the file manager by name, while the destination is a plain
        // filesystem path.
        FileInputStream inStream = fileManager.openFileForReading(srcName);
        if (inStream == null) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20566)).append(srcName).toString());
            return false;
        }
        File dstFile = new File(dstName);
        FileOutputStream outStream = null;
        try {
            // We will assume that the file needs to be replaced no matter what so go ahead and delete it if it exists
            if (dstFile.exists() && !dstFile.delete()) {
                Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20567)).append(dstName).toString());
                inStream.close();
                return false;
            }
            // Fails if the file could not be created, for example because it reappeared after the
            // delete.
            if (!dstFile.createNewFile()) {
                Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20568)).append(dstName).toString());
                inStream.close();
                return false;
            }
            outStream = new FileOutputStream(dstFile);
            int numBytes = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, so the loop copies the data in chunks of up to
            // 1024 bytes until then.
            while ((numBytes = inStream.read(buffer)) >= 0) {
                // Write pronunciation data
                outStream.write(buffer, 0, numBytes);
            }
            inStream.close();
            // Nulled so that, if closing the output throws, the catch block does not close the
            // input a second time.
            inStream = null;
            outStream.close();
            return true;
        } catch (IOException e) {
            Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20569)).append(e.toString()).toString());
            String closeErrorMessage = E.a(20570);
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from being closed.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException closeException) {
                    Logger2.logErrorMessage(this, (new StringBuilder()).append(closeErrorMessage).append(closeException.toString()).toString());
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException closeException) {
                    Logger2.logErrorMessage(this, (new StringBuilder()).append(closeErrorMessage).append(closeException.toString()).toString());
                }
            }
            return false;
        }
    }

    /**
     * Copies four files, named grammarId plus one of four suffixes, from file-manager storage into
     * pronunciationDirectory.
     */
    @Override
    public boolean setPronunciation(String pronunciationDirectory, String grammarId) {
        File dir;
        // Determine file names
        String firstFileName = (new StringBuilder()).append(grammarId).append(E.a(20631)).toString();
        String firstFilePath = (new StringBuilder()).append(pronunciationDirectory).append(File.separator).append(firstFileName).toString();
        String secondFileName = (new StringBuilder()).append(grammarId).append(E.a(20632)).toString();
        String secondFilePath = (new StringBuilder()).append(pronunciationDirectory).append(File.separator).append(secondFileName).toString();
        String thirdFileName = (new StringBuilder()).append(grammarId).append(E.a(20633)).toString();
        String thirdFilePath = (new StringBuilder()).append(pronunciationDirectory).append(File.separator).append(thirdFileName).toString();
        String fourthFileName = (new StringBuilder()).append(grammarId).append(E.a(20634)).toString();
        String fourthFilePath = (new StringBuilder()).append(pronunciationDirectory).append(File.separator).append(fourthFileName).toString();
        // Create the pronunciation directory if it does not exist
        dir = new File(pronunciationDirectory);
        // mkdir creates only the last level, so the parent must already exist. An existing path
        // that is not a directory fails.
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                Logger2.logErrorMessage(this, E.a(20635));
                return false;
            }
        } else {
            if (!dir.isDirectory()) {
                Logger2.logErrorMessage(this, E.a(20636));
                return false;
            }
        }
        // Copy each file into the pronunciation directory
        return copyFile(firstFileName, firstFilePath) && copyFile(secondFileName, secondFilePath) && copyFile(thirdFileName, thirdFilePath)
                && copyFile(fourthFileName, fourthFilePath);
    }

    /**
     * Fills output from the bin file's parameters; setVocabularyItem treats only a return of 0 as
     * a filled result.
     */
    public static native int elvisGetParamsFromBinFile(FileManager fileManager, String binFilePath, BinFileParametersJni output);

    /**
     * Three paths. Without a bin path, the engine is created from the caller's language and rate,
     * and a null language is logged and leaves no engine. With unreadable bin parameters, it warns
     * and falls back to the same language and rate creation. With readable parameters, a caller's
     * language must equal the file's and the rates must match exactly; a null language adopts the
     * file's values. The engine is then created from the bin path alone.
     */
    @Override
    public boolean setVocabularyItem(String expectedLanguageCode, int expectedFrequency, String binFilePath) {
        if (handle != 0) {
            Logger2.logErrorMessage(this, E.a(20612));
            return false;
        }
        if (binFilePath == null) {
            if (expectedLanguageCode != null) {
                this.handle = elvisCreate(this.fileManager, null, new String(expectedLanguageCode), expectedFrequency);
            } else {
                Logger2.logErrorMessage(this, E.a(20613));
            }
        } else {
            BinFileParametersJni file = null;
            BinFileParametersJni params = new BinFileParametersJni();
            int err = elvisGetParamsFromBinFile(this.fileManager, binFilePath, params);
            if (err == 0) {
                file = params;
            }
            if (file == null) {
                Logger2.logWarning(this, (new StringBuilder()).append(E.a(20614)).append(binFilePath).toString());
                if (expectedLanguageCode != null) {
                    this.handle = elvisCreate(this.fileManager, null, new String(expectedLanguageCode), expectedFrequency);
                }
            } else {
                if (expectedLanguageCode != null) {
                    // For example, a caller asking for 16000 with a file recorded at 8000 logs
                    // both pairs and returns false, and no engine is created.
                    if (!expectedLanguageCode.equals(file._languageCode) || file._sampleRate != expectedFrequency) {
                        Logger2.logErrorMessage(this, E.a(20615));
                        String valueSeparator = E.a(20617);
                        Logger2.logErrorMessage(this, (new StringBuilder()).append(E.a(20616)).append(file._languageCode)
                                .append(valueSeparator).append(file._sampleRate).append(E.a(20618)).append(expectedLanguageCode).append(valueSeparator)
                                .append(expectedFrequency).toString());
                        Logger2.logErrorMessage(this, E.a(20619));
                        return false;
                    }
                } else {
                    expectedLanguageCode = file._languageCode;
                    expectedFrequency = file._sampleRate;
                }
                // Passes a null language and the fixed value 1234 as the rate argument. The rate
                // stored afterwards is the caller's or the file's, not this value.
                this.handle = elvisCreate(this.fileManager, new String(binFilePath), null, 1234);
            }
        }
        // Settings are stored only when creation succeeded, and that is the only place
        // grammarDirty is cleared. On failure the previous settings stay in place.
        if (this.handle != 0) {
            this.languageCode = expectedLanguageCode;
            this.sampleRate = expectedFrequency;
            // Stored as given, even when its parameters could not be read and the engine was
            // created from language and rate, so a later rebuild tries the file again.
            this.binFilePath = binFilePath;
            this.grammarDirty = false;
            return true;
        } else {
            Logger2.logErrorMessage(this, E.a(20620));
            return false;
        }
    }

    /**
     * The instance natives below take the handle as their first argument. The wrappers above treat
     * an int status of 0 as success.
     */
    public native int elvisAddClassMember(long handle, String className, String memberName, String pronunciation, int code, boolean setAsDefault, int weight);

    public native int elvisAddConstraint(long handle, String constraintName, int type, int weight, boolean isActive, boolean isExclusive);

    public native int elvisAddExternalPronunciation(long handle, String word, String pronunciation);

    public native int elvisAddTransition(long handle, String className, String fromToken, String toToken, int prob);

    public native int elvisAddWordClass(long handle, String className, int type, boolean keepOriginal);

    public native boolean elvisCheckWakeupPhrase(long handle, String phrase);

    public native int elvisClearGrammar(long handle);

    /**
     * A return of 0 means creation failed; setVocabularyItem checks for it before storing any
     * settings.
     */
    public native long elvisCreate(FileManager fileManager, String binFilePath, String languageCode, int sampleRate);

    public native int[] elvisCreateBlob(long handle, String[] words, int language, int frequency, int mode, int optimize, int maxSize);

    public native int elvisDeleteConstraint(long handle, String constraintName);

    public native void elvisDestroy(long handle);

    public native int elvisEnableRecognitionLogging(long handle, String grammarName, int numMessagesToDisplay, String fileName);

    public native void elvisEnableVerboseLogging(boolean enabled);

    public native int elvisEndAdaptationSession(long handle, String fileName, boolean save);

    public native int elvisEvaluateWakeupPhrase(long handle, String phrase);

    public native int elvisForgetBlob(long handle);

    public native int elvisGetChoiceCount(long handle);

    /**
     * Adds the entry at index to output. recognize relies on this, reading entries from the list
     * rather than from a return value.
     */
    public native int elvisGetChoiceListEntry(long handle, int index, List<NbestEntryJni> output);

    public native int elvisGetGateConfidence(long handle);

    public native int elvisGetMiscLogging(long handle, byte[] buffer);

    public native int elvisGetMiscLoggingSize(long handle);

    public native int elvisGetRecognitionLoggingStatus(long handle);

    public native int elvisGetSoundLevel(long handle);

    public native int elvisGetWakeupEndTime(long handle, boolean verified);

    /**
     * Adds the detected entry to output. finishRecognition uses only the first element and
     * requires status 0 and a non-empty list.
     */
    public native int elvisGetWakeupEntry(long handle, List<NbestEntryJni> output);

    public native int elvisGetWakeupStartTime(long handle, boolean verified);

    public native int elvisLoad(long handle, String binFileName, String sndFileName, boolean allowMerge);

    public native boolean elvisLogMiscInfo(long handle, String key, String value);

    public native int elvisProcessAdaptation(long handle);

    public native int elvisProcessAudio(long handle, short[] audio, int length);

    public native int elvisProcessEndpointingAudio(long handle, short[] audio, int length);

    public native int elvisProcessWakeupAudio(long handle, short[] audio, int length);

    public native int elvisReleaseUnusedMemory(long handle);

    public native boolean elvisRemoveClassMember(long handle, String className, String memberName);

    public native int elvisSave(long handle, String sndFileName);

    public native int elvisSetTargetCPU(long handle, String cpu);

    public native int elvisStartAdaptation(long handle, String grammarName);

    public native int elvisStartEndpointing(long handle, int beginTimeout, int endTimeout, boolean enabled, String config);

    public native int elvisStartRecognizing(long handle, String[] grammars, int count, boolean flag);

    /**
     * startRecognition always passes -1 for index. The remaining arguments are the caller's values
     * unchanged.
     */
    public native int elvisStartWakeupMode(long handle, boolean softLanguageModeEnabled, String[] keywords, int index, int interpretationLevel,
            int timeout, int freezeDuration, int maxBlobLength, int timeBetweenResetsAndBlobs, boolean grammarIsImplicit);

    public native int elvisStopEndpointing(long handle);

    public native int elvisStopRecognizing(long handle, boolean discard);

    /**
     * getSlotId acts on results 0, 1 and 2; any other value it returns leaves recognitionState
     * unchanged.
     */
    public native int elvisStopWakeupMode(long handle, String fileName);
}
