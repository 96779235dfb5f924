/*
 * Parses each JSON text message from the server and routes it by its top-level type to either
 * result handling or event handling. Results are dispatched by result type, and for recognition
 * and synthesis also by status, to the session, synthesis, dynamic vocabulary or recognition
 * manager. Each target builds its own typed result object from the raw text. Malformed JSON or
 * unknown values are dropped rather than thrown. The managers are injected through the setters and
 * must be set before a message that targets them arrives.
 */
package com.ixnotec.translator;

import android.util.Log;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.recognition.result.RecognitionCancelResult;
import com.ixnotec.translator.recognition.result.RecognitionResult;
import com.ixnotec.translator.session.result.EndSessionResult;
import com.ixnotec.translator.session.result.StartSessionResult;
import com.ixnotec.translator.synthesis.result.SynthesisCancelResult;
import com.ixnotec.translator.synthesis.result.SynthesisResult;
import com.ixnotec.translator.vocabulary.result.DynamicVocabularyResult;

import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

class NinaResultParser
{
    private static final String EVENT = null;
    private static final String RESULT = null;
    private NinaRecognitionManager ninaRecognitionManager;
    private NinaDynamicVocabularyManager ninaDynamicVocabularyManager;
    private NinaSessionManager ninaSessionManager;
    private NinaSynthesisManager ninaSynthesisManager;

    // Resolves this class's string constants at load time
    static
    { NativeReporter.loadStrings( NinaResultParser.class, 529 ); }

    /**
     * Returns null when the text is not valid JSON, lacks the result object, or that object lacks
     * the type field. The JSONException from a missing inner field is caught, and processResult
     * ignores a null return.
     */
    private String getResultType( final String text )
    {
        final String resultString = NativeReporter.getString( 40627 );
        try
        {
            final JSONObject json = new JSONObject( text );

            return json.has( resultString ) ? json.getJSONObject( resultString ).getString( NativeReporter.getString( 40628 ) ) : null;
        }
        catch ( JSONException e )
        { return null; }
    }

    /**
     * Reads a string field from a nested object. Any JSON failure, including a missing key, yields
     * null, which both status-based dispatchers treat as "ignore".
     */
    private String getStatus( final String text )
    {
        try
        {
            final JSONObject json = new JSONObject( text );

            return json.getJSONObject( NativeReporter.getString( 40629 ) ).getString( NativeReporter.getString( 40630 ) );
        }
        catch ( JSONException e )
        { return null; }
    }

    /**
     * Only two event ids are acted on, mapping to the recognition manager's start and end of
     * speech. Any other id is silently ignored, and parse errors are printed rather than
     * propagated.
     */
    private void processEvent( final String text )
    {
        try
        {
            final JSONObject json = new JSONObject( text );
            final JSONObject event = json.getJSONObject( NativeReporter.getString( 40631 ) );
            final String eventId = event.getString( NativeReporter.getString( 40632 ) );

            if ( eventId.equals( NativeReporter.getString( 40635 ) ) )
            { ninaRecognitionManager.onStart(); }
            else if ( eventId.equals( NativeReporter.getString( 40633 ) ) )
            { ninaRecognitionManager.onStop(); }
        }
        catch ( JSONException e )
        { e.printStackTrace(); }
    }

    /**
     * The text is re-parsed by whichever result class matches the type, and the result of
     * parseResult is cast to that class. A type matching none of the five branches is dropped.
     */
    private void processResult( final String text )
    {
        final String resultType = getResultType( text );
        if ( resultType == null )
        { return; }
        if ( resultType.equals( NativeReporter.getString( 40640 ) ) )
        {
            ninaSessionManager.onEnd( ( ( EndSessionResult ) EndSessionResult.getInstance( text ).parseResult() ) );
        }
        else if ( resultType.equals( NativeReporter.getString( 40639 ) ) )
        {
            processSpeechSynthesisResult( text );
        }
        else if ( resultType.equals( NativeReporter.getString( 40638 ) ) )
        {
            Log.i( NativeReporter.getString( 40641 ), NativeReporter.getString( 40642 ) );
            ninaDynamicVocabularyManager.onUploaded( ( ( DynamicVocabularyResult ) DynamicVocabularyResult.getInstance( text ).parseResult() ) );
        }
        else if ( resultType.equals( NativeReporter.getString( 40637 ) ) )
        {
            processSpeechRecognitionResult( text );
        }
        else if ( resultType.equals( NativeReporter.getString( 40636 ) ) )
        {
            ninaSessionManager.onStart( ( ( StartSessionResult ) StartSessionResult.getInstance( text ).parseResult() ) );
        }
    }

    /**
     * Three different status values all map to onError, one maps to a normal result and one to a
     * cancel. Any other status is ignored.
     */
    private void processSpeechRecognitionResult( final String text )
    {
        final String status = getStatus( text );
        if ( status == null )
        { return; }
        if ( status.equals( NativeReporter.getString( 40647 ) ) )
        {
            ninaRecognitionManager.onResult( ( ( RecognitionResult ) RecognitionResult.getInstance( text ).parseResult() ) );
        }
        else if ( status.equals( NativeReporter.getString( 40646 ) )
                || status.equals( NativeReporter.getString( 40644 ) )
                || status.equals( NativeReporter.getString( 40643 ) ) )
        {
            ninaRecognitionManager.onError( ( ( RecognitionResult ) RecognitionResult.getInstance( text ).parseResult() ) );
        }
        else if ( status.equals( NativeReporter.getString( 40645 ) ) )
        {
            ninaRecognitionManager.onCancel( ( ( RecognitionCancelResult ) RecognitionCancelResult.getInstance( text ).parseResult() ) );
        }
    }

    /**
     * Follows the same pattern as recognition, with one status each for result, error and cancel.
     */
    private void processSpeechSynthesisResult( final String text )
    {
        final String status = getStatus( text );
        if ( status == null )
        { return; }
        if ( status.equals( NativeReporter.getString( 40650 ) ) )
        {
            ninaSynthesisManager.onResult( ( ( SynthesisResult ) SynthesisResult.getInstance( text ).parseResult() ) );
        }
        else if ( status.equals( NativeReporter.getString( 40649 ) ) )
        {
            ninaSynthesisManager.onError( ( ( SynthesisResult ) SynthesisResult.getInstance( text ).parseResult() ) );
        }
        else if ( status.equals( NativeReporter.getString( 40648 ) ) )
        {
            ninaSynthesisManager.onCancel( ( ( SynthesisCancelResult ) SynthesisCancelResult.getInstance( text ).parseResult() ) );
        }
    }

    /**
     * get throws JSONException when the type field is absent. That exception is caught here and
     * logged only in debug mode. toString lets a non-string type value still be compared as text.
     */
    public void processText( final String text )
    {
        try
        {
            String type = new JSONObject( text ).get( NativeReporter.getString( 40651 ) ).toString();
            if ( type.equals( NativeReporter.getString( 40653 ) ) )
            {
                processResult( text );
            }
            else if ( type.equals( NativeReporter.getString( 40652 ) ) )
            {
                processEvent( text );
            }
        }
        catch ( JSONException e )
        {
            if ( NinaMobileController.getInstance().debugLog() )
            { TLog.d( e.getMessage() ); }
        }
    }

    /**
     * All four managers are stored without null checks. A dispatch to a manager that was never set
     * would fail at the call site.
     */
    public void setNinaDynamicVocabularyManager( final NinaDynamicVocabularyManager ninaDynamicVocabularyManager )
    { this.ninaDynamicVocabularyManager = ninaDynamicVocabularyManager; }

    void setNinaRecognitionManager( final NinaRecognitionManager ninaRecognitionManager )
    { this.ninaRecognitionManager = ninaRecognitionManager; }

    public void setNinaSessionManager( final NinaSessionManager ninaSessionManager )
    { this.ninaSessionManager = ninaSessionManager; }

    void setNinaSynthesisManager( final NinaSynthesisManager ninaSynthesisManager )
    { this.ninaSynthesisManager = ninaSynthesisManager; }
}
