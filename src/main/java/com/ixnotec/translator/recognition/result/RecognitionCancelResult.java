/*
 * Parses a JSON reply for a cancelled recognition into a Result. getInstance keeps the root object
 * and a nested result object. parseResult must then be called to fill the id, the final flag, and
 * either an error list or a noise level. Until then those getters return null or false, while
 * getStatus and isValid read the nested object directly and work at any time.
 */
package com.ixnotec.translator.recognition.result;

import com.ixnotec.translator.result.NoiseLevel;
import com.ixnotec.translator.result.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class RecognitionCancelResult implements Result
{
    /**
     * Filled only when parseResult takes the error branch; otherwise it stays null.
     */
    private com.ixnotec.translator.result.Error[] errors;
    private String id;
    private boolean isFinal;
    private NoiseLevel noiseLevel;
    private final String resultString;
    /**
     * The nested object is read once, in the constructor. Status, validity, final flag, errors and
     * noise level all come from it, while the id is reached from the root instead.
     */
    private final JSONObject rootJsonObject, resultJsonObject;

    private RecognitionCancelResult(String result) throws JSONException
    {
        this.resultString = result;

        rootJsonObject = new JSONObject(result);
        resultJsonObject = rootJsonObject.getJSONObject(NativeReporter.getString(45696));
    }

    /**
     * A malformed string or a missing nested object surfaces here as an unchecked RuntimeException
     * instead of a JSONException.
     */
    public static RecognitionCancelResult getInstance(String result)
    {
        RecognitionCancelResult recognitionCancelResult;
        try
        {
            recognitionCancelResult = new RecognitionCancelResult(result);
        } catch (JSONException jsonException)
        {
            throw new RuntimeException(NativeReporter.getString(45697));
        }

        return recognitionCancelResult;
    }

    private void setError(JSONObject resultJsonObject) throws JSONException
    {
        final JSONArray errors = resultJsonObject.getJSONArray(NativeReporter.getString(45698));
        // Sized from the JSON array, so an empty JSON list yields an empty array rather than null.
        this.errors = new com.ixnotec.translator.result.Error[errors.length()];

        for (int i = 0; i < this.errors.length; i++)
        {
            JSONObject jsonError = errors.getJSONObject(i);
            // Each entry needs both a numeric code and a message; a missing one throws and makes
            // parseResult return null.
            com.ixnotec.translator.result.Error error = new com.ixnotec.translator.result.Error(
                                                         jsonError.getLong(NativeReporter.getString(45699)),
                                                         jsonError.getString(NativeReporter.getString(45700)));

            this.errors[i] = error;
        }
    }

    private void setFinal() throws JSONException
    {
        isFinal = resultJsonObject.getBoolean(NativeReporter.getString(45701));
    }

    private void setId() throws JSONException
    {
        id = rootJsonObject.getJSONObject(NativeReporter.getString(45702)).getString(NativeReporter.getString(45703));

    }

    private void setNoiseLevel() throws JSONException
    {
        JSONObject noiseLevelData = resultJsonObject.getJSONObject(NativeReporter.getString(45704));

        noiseLevel = new NoiseLevel();
        noiseLevel.setMean(noiseLevelData.getDouble(NativeReporter.getString(45705)));
        noiseLevel.setStandardDeviation(noiseLevelData.getDouble(NativeReporter.getString(45706)));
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
        return NativeReporter.getString(45707);
    }

    /**
     * Returns the parsed noise level, or null if none was parsed.
     * @return NoiseLevel
     */
    public NoiseLevel getNoiseLevel()
    {
        return noiseLevel;
    }

    @Override
    public String getStatus()
    {
        try
        {
            return resultJsonObject.getString(NativeReporter.getString(45708));
        } catch (JSONException e)
        {
            return null;
        }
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
            // Returns false both when the value differs and when the key is absent.
            return resultJsonObject.getString(NativeReporter.getString(45709)).equals(NativeReporter.getString(45710));
        } catch (JSONException e)
        {
            return false;
        }
    }

    @Override
    public Result parseResult()
    {
        try
        {
            // The id and final flag are set first, so they keep their values on the object even if
            // a later step throws.
            setId();
            setFinal();

            // Unlike getStatus, this reads the status without a guard, so a missing status key
            // sends control to the catch.
            if(resultJsonObject.getString(NativeReporter.getString(45708)).equals(NativeReporter.getString(45711)))
            {
                setError(resultJsonObject);
            } else
            {
                setNoiseLevel();
            }
        } catch (JSONException e)
        {
            // On any missing or mistyped field the caller gets null, not a partly filled object.
            return null;
        }

        return this;
    }
}
