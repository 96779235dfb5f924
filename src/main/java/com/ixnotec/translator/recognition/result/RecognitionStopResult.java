package com.ixnotec.translator.recognition.result;

import com.ixnotec.translator.result.NoiseLevel;
import com.ixnotec.translator.result.Result;
import com.ixnotec.translator.result.Statistics;
import com.ixnotec.translator.result.Word;

import java.util.List;

import strings.NativeReporter;

/**
 * Delegates all parsing to a RecognitionResult. Construction parses the JSON at once, so malformed
 * input throws a RuntimeException here. Until parseResult runs, the getters return null, 0 or
 * false; only getStatus and isValid delegate live.
 */
public class RecognitionStopResult implements Result
{
    private final RecognitionResult speechRecognitionResult;
    private int[] averageWeightedConfidences;
    private String bestResult;
    private int confidence;
    private com.ixnotec.translator.result.Error[] errors;
    private String id;
    private boolean isFinal;
    private NoiseLevel noiseLevel;
    private Statistics statistics;
    private String[] transcriptions;
    private List<Word[]> words;

    private RecognitionStopResult(String result)
    {
        speechRecognitionResult = RecognitionResult.getInstance(result);
    }

    public static RecognitionStopResult getInstance(String result)
    {
        return new RecognitionStopResult(result);
    }

    /**
     * Returns the average weighted confidences, or null if none were parsed.
     * @return int[]
     */
    public int[] getAverageWeightedConfidences()
    {
        return averageWeightedConfidences;
    }

    /**
     * Returns the best recognition result.
     * @return String
     */
    public String getBestResult()
    {
        return bestResult;
    }

    /**
     * Returns the confidence value.
     * @return int
     */
    public int getConfidence()
    {
        return confidence;
    }

    /**
     * Returns the parsed errors, or null if none were parsed.
     * @return Error[]
     */
    public com.ixnotec.translator.result.Error[] getErrors()
    {
        return errors;
    }

    /**
     * Returns the recognition ID.
     * @return String
     */
    public String getId()
    {
        return id;
    }

    /**
     * Returns the name of this result type.
     * @return String
     */
    @Override
    public String getName()
    {
        return NativeReporter.getString(30862);
    }

    /**
     * Returns the parsed noise level, or null if none was parsed.
     * @return NoiseLevel
     */
    public NoiseLevel getNoiseLevel()
    {
        return noiseLevel;
    }

    /**
     * @return the parsed statistics, or null if none were parsed.
     */
    public Statistics getStatistics()
    {
        return statistics;
    }

    @Override
    public String getStatus()
    {
        return speechRecognitionResult.getStatus();
    }

    /**
     * Returns the transcriptions.
     * @return String[]
     */
    public String[] getTranscriptions()
    {
        return transcriptions;
    }

    /**
     * Returns the recognized words, one array of alternatives per entry.
     * @return List&lt;Word[]&gt;
     */
    public List<Word[]> getWords()
    {
        return words;
    }

    /**
     * Returns whether the result is marked as final.
     * @return boolean
     */
    public boolean isFinal()
    {
        return isFinal;
    }

    @Override
    public boolean isValid()
    {
        return speechRecognitionResult.isValid();
    }

    @Override
    public Result parseResult()
    {
        // The return value is ignored because the inner parse always returns itself. Its errors
        // are logged there, so the copied fields below may be partly null.
        speechRecognitionResult.parseResult();

        this.id = speechRecognitionResult.getId();
        this.isFinal = speechRecognitionResult.isFinal();
        this.transcriptions = speechRecognitionResult.getTranscriptions();
        this.confidence = speechRecognitionResult.getConfidence();
        this.words = speechRecognitionResult.getWords();
        this.bestResult = speechRecognitionResult.getBestResult();
        this.noiseLevel = speechRecognitionResult.getNoiseLevel();
        this.statistics = speechRecognitionResult.getStatistics();
        this.averageWeightedConfidences = speechRecognitionResult.getAverageWeightedConfidences();
        // Arrays and the list are the inner result's own references, so changes through either
        // object show in both.
        this.errors =  speechRecognitionResult.getErrors();

        return this;
    }
}
