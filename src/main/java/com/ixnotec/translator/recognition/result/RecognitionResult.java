/*
 * Turns a JSON speech recognition reply into a Result. getInstance parses the string and keeps
 * both the root object and a nested result object. parseResult always fills the id, the final flag
 * and the optional noise level. It then fills either errors, when isValid is false, or
 * transcriptions, confidences, words, best result and optional statistics, when it is true. A
 * JSONException is logged and the partly filled object is still returned, so any getter may give
 * null or a default. toString gives back the raw input string.
 */
package com.ixnotec.translator.recognition.result;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.result.NoiseLevel;
import com.ixnotec.translator.result.Result;
import com.ixnotec.translator.result.Statistics;
import com.ixnotec.translator.result.Word;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class RecognitionResult implements Result
{
    /**
     * Null when neither of the two accepted keys is present in the speech recognition object.
     */
    private int[] averageWeightedConfidences;
    private String bestResult;
    private int confidence;
    private com.ixnotec.translator.result.Error[] errors;
    private String[] transcriptions;
    private String id;
    private boolean isFinal;
    private NoiseLevel noiseLevel;
    private Statistics statistics;
    /**
     * Holds one Word array per position, each with that position's alternatives; null when the
     * words key is absent.
     */
    private List<Word[]> words;
    /**
     * Not final because it is assigned inside getResultJsonObject during construction; setId
     * depends on it being set.
     */
    private JSONObject rootJsonObject;
    private final String resultString;
    private final JSONObject resultJsonObject;

    private void setFinal(JSONObject resultJson) throws JSONException
    {
        isFinal = resultJson.getBoolean(NativeReporter.getString(15249));
    }

    /**
     * Lets callers override the flag that parseResult reads from the JSON; a later parseResult
     * call overwrites it again.
     */
    public void setFinal(boolean fin)
    {
        isFinal = fin;
    }

    private RecognitionResult(String result) throws JSONException
    {
        this.resultString = result;
        this.resultJsonObject = getResultJsonObject(result);
    }

    /**
     * Wraps a JSONException from a malformed string or a missing nested object into an unchecked
     * RuntimeException.
     */
    public static RecognitionResult getInstance(String result)
    {
        RecognitionResult recognitionResult;

        try
        {
            recognitionResult = new RecognitionResult(result);
        } catch (JSONException jsonException)
        {
            throw new RuntimeException(NativeReporter.getString(15240));
        }

        return recognitionResult;
    }

    private JSONObject getResultJsonObject(String result) throws JSONException
    {
        // Side effect: stores the root so that setId can reach the id object from the root rather
        // than from the nested result object.
        rootJsonObject = new JSONObject(result);
        return rootJsonObject.getJSONObject(NativeReporter.getString(15241));
    }

    private void setAverageWeightedConfidences(JSONObject resultJson) throws JSONException
    {
        JSONArray averageWeightedConfidencesJSONArray = null;
        String averageWeightedConfidencesString = NativeReporter.getString(15242);
        // The has check keeps a missing first key from throwing, so the second key still gets a
        // chance.
        if(resultJson.has(averageWeightedConfidencesString))
        {
            averageWeightedConfidencesJSONArray = resultJson.getJSONArray(averageWeightedConfidencesString);
        }
        // Fall back to the alternative key when the first one is absent
        if (averageWeightedConfidencesJSONArray == null)
        {
            String averageWeightedConfidence = NativeReporter.getString(15243);
            if (resultJson.has(averageWeightedConfidence))
                averageWeightedConfidencesJSONArray = resultJson.getJSONArray(averageWeightedConfidence);
        }

        // If both keys are absent, the field keeps its previous value, which is null on a fresh
        // object.
        if (averageWeightedConfidencesJSONArray != null)
        {
            // Example: a JSON array [80, 65] becomes an int array of length 2 holding 80 and 65;
            // getInt throws if an entry cannot be read as an int.
            averageWeightedConfidences = new int[averageWeightedConfidencesJSONArray.length()];
            for (int i = 0; i < averageWeightedConfidences.length; i++)
                averageWeightedConfidences[i] = averageWeightedConfidencesJSONArray.getInt(i);
        }
    }

    private void setBestResult(JSONObject resultJson) throws JSONException
    {
        bestResult = resultJson.getString(NativeReporter.getString(15244));
    }

    private void setConfidence(JSONObject resultJson) throws JSONException
    {
        confidence = resultJson.getInt(NativeReporter.getString(15245));
    }

    private void setError(JSONObject resultJsonObject) throws JSONException
    {
        final JSONArray errors = resultJsonObject.getJSONArray(NativeReporter.getString(15246));
        this.errors = new com.ixnotec.translator.result.Error[errors.length()];

        for (int i = 0; i < this.errors.length; i++)
        {
            JSONObject jsonError = errors.getJSONObject(i);
            com.ixnotec.translator.result.Error error = new com.ixnotec.translator.result.Error(
                                                        jsonError.getLong(NativeReporter.getString(15247)),
			                                            jsonError.getString(NativeReporter.getString(15248)));

            this.errors[i] = error;
        }
    }

    private void setId() throws JSONException
    {
        id = rootJsonObject.getJSONObject(NativeReporter.getString(15250)).getString(NativeReporter.getString(15251));
    }

    private void setNoiseLevel(JSONObject resultJson) throws JSONException
    {
        String noiseLevelString = NativeReporter.getString(15252);
        // Noise level is optional here, so its absence leaves the field null without throwing.
        if (resultJson.has(noiseLevelString))
        {
            JSONObject noiseLevelData = resultJson.getJSONObject(noiseLevelString);

            noiseLevel = new NoiseLevel();
            noiseLevel.setMean(noiseLevelData.getDouble(NativeReporter.getString(15253)));
            noiseLevel.setStandardDeviation(noiseLevelData.getDouble(NativeReporter.getString(15254)));
        }
    }

    private void setStatistics() throws JSONException
    {
        String statsString = NativeReporter.getString(15255);
        // Reads from the nested result object, not from the speech recognition object passed to
        // most other setters.
        if (resultJsonObject.has(statsString))
        {
            JSONObject statsData = resultJsonObject.getJSONObject(statsString);

            statistics = new Statistics();
            statistics.setEndTime(statsData.getString(NativeReporter.getString(15256)));
            statistics.setStartTime(statsData.getString(NativeReporter.getString(15257)));
            // Each of the four parameters is stored under the same key it is read from. Once the
            // statistics object exists, all four plus both times must be present, or parsing stops
            // here.
            statistics.setParameter(NativeReporter.getString(15258), statsData.getString(NativeReporter.getString(15258)));
            statistics.setParameter(NativeReporter.getString(15259), statsData.getString(NativeReporter.getString(15259)));
            statistics.setParameter(NativeReporter.getString(15260), statsData.getString(NativeReporter.getString(15260)));
            statistics.setParameter(NativeReporter.getString(15261), statsData.getString(NativeReporter.getString(15261)));
        }
    }

    private void setTranscriptions(JSONObject resultJson) throws JSONException
    {
        // Required: a missing transcriptions array throws. Because this runs first in the valid
        // branch, confidence, words and the other fields are then left unset.
        JSONArray transcriptionsData = resultJson.getJSONArray(NativeReporter.getString(15262));
        transcriptions = new String[transcriptionsData.length()];
        for (int i = 0; i < transcriptions.length; i++)
            transcriptions[i] = transcriptionsData.getString(i);
    }

    private void setWords(JSONObject resultJson) throws JSONException
    {
        String wordsString = NativeReporter.getString(15263);
        if (resultJson.has(wordsString))
        {
            JSONArray wordsData = resultJson.getJSONArray(wordsString);
            words = new ArrayList<Word[]>();
            // Example: [[{w1},{w2}],[{w3}]] gives a list of two arrays, of lengths 2 and 1; an
            // empty inner list gives an empty array.
            for (int i = 0; i < wordsData.length(); i++)
            {
                JSONArray alternativesData = wordsData.getJSONArray(i);
                Word[] alternatives = new Word[alternativesData.length()];
                for (int j = 0; j < alternatives.length; j++)
                {
                    JSONObject wordData = alternativesData.getJSONObject(j);
                    Word word = new Word();
                    word.setConfidence(wordData.getDouble(NativeReporter.getString(15264)));
                    word.setWord(wordData.getString(NativeReporter.getString(15265)));
                    alternatives[j] = word;
                }
                words.add(alternatives);
            }
        }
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
        return NativeReporter.getString(15266);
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
        try
        {
            return resultJsonObject.getString(NativeReporter.getString(15267));
        } catch (JSONException e)
        {
            return null;
        }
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
        try
        {
            return resultJsonObject.getString(NativeReporter.getString(15268)).equals(NativeReporter.getString(15269));
        } catch (JSONException e)
        {
            return false;
        }
    }

    @Override
    public Result parseResult()
    {
        final String audio_error = NativeReporter.getString(15270);
        final String no_result = NativeReporter.getString(15271);

        try
        {
            setId();
            setFinal(resultJsonObject);
            setNoiseLevel(resultJsonObject);

            // Errors are built only when the result is not valid; the id, final flag and noise
            // level above are set in both branches.
            if (!isValid())
            {
                // The errors array from the JSON is parsed only when the status matches this
                // value.
                if (NativeReporter.getString(15272).equals(getStatus()))
                    setError(resultJsonObject);
                // These two statuses get a synthetic single-entry error with code 1 or 2 and the
                // status text as its message. It is assigned as a new array, so whatever errors
                // held before is replaced.
                if (no_result.equals(getStatus()))
                {
                    errors =  new com.ixnotec.translator.result.Error[1];
                    errors[0] = new com.ixnotec.translator.result.Error(1, no_result);
                }
                else if (audio_error.equals(getStatus()))
                {
                    errors =  new com.ixnotec.translator.result.Error[1];
                    errors[0] = new com.ixnotec.translator.result.Error(2, audio_error);
                }
            } else
            {
                // Transcriptions, confidence, averages and words are read from this nested object,
                // while the best result and statistics come from the outer result object.
                JSONObject speechRecognition = resultJsonObject.getJSONObject(NativeReporter.getString(15273));

                setTranscriptions(speechRecognition);
                setConfidence(speechRecognition);
                setAverageWeightedConfidences(speechRecognition);
                setWords(speechRecognition);
                setBestResult(resultJsonObject);

                setStatistics();
            }
        } catch (JSONException e)
        {
            // The exception is only logged and the method still returns this, so callers cannot
            // tell a failed parse from a complete one by the return value.
            TLog.e(NativeReporter.getString(15274) + e);
        }

        return this;
    }

    @Override
    public String toString()
    {
        return resultString;
    }
}
