/*
 * Runs one speech-recognition exchange over the controller's WebSocket. startListening sends a
 * recognition request, starts the recorder and streams each collected audio chunk through the
 * socket. The result parser then reports server events back through the RecognitionResultListener
 * callbacks. Partial results restart an inactivity timer and go to update listeners, while a final
 * non-empty result goes to interpretation listeners at most once per session, tracked by
 * isSentOnce. stopListening and cancelListening send a stop or cancel command when connected and
 * recording, and then destroy resets state. Each listener list is guarded by synchronizing on the
 * list itself.
 */
package com.ixnotec.translator;

import android.util.Log;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.recognition.AudioCollectionListener;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecognitionUpdateListener;
import com.ixnotec.translator.recognition.RecognitionValues;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.recognition.result.RecognitionCancelResult;
import com.ixnotec.translator.recognition.result.RecognitionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import strings.NativeReporter;

class NinaRecognitionManager implements RecognitionResultListener
{
    private static final long FORCE_TASK_COMPLETION_TIME = 0;
    private static final String id = null;
    private final List<EndpointingListener> endpointingListeners = new ArrayList<>();
    private final List<InterpretationListener> interpretationListeners = new ArrayList<>();
    private final List<RecognitionUpdateListener> recognitionUpdateListeners = new ArrayList<>();
    private final Recorder recorder;
    private volatile boolean isCancelled;
    private InterruptSetting interruptSetting;
    /**
     * Holds the most recent result passed to onRecognitionResult; startListening clears it to null
     * at the start of each session.
     */
    private RecognitionResult recognitionResult;
    private Timer timer;
    /**
     * True once a final result has been delivered to interpretation listeners, so a later final
     * result in the same session is reported as an error instead. startListening, stopListening,
     * destroy and onError reset it.
     */
    private volatile boolean isSentOnce;
    /**
     * Forwards each raw audio chunk from the recorder straight to the WebSocket. startListening
     * registers it with the recorder before recording begins.
     */
    private AudioCollectionListener audioCollectionListener =
            new AudioCollectionListener()
            {
                @Override
                public void onAudioCollected( byte[] data )
                {
                    NinaMobileController.getInstance().getWebSocketInterface().send( data );
                }

                @Override
                public void onAudioCollectionCancelled()
                {
                    //Nothing to do
                }
            };

    // Resolves this class's string constants at load time
    static
    { NativeReporter.loadStrings( NinaRecognitionManager.class, 890 ); }

    /**
     * The recorder comes from the Recorder service and is kept for the life of this manager.
     */
    public NinaRecognitionManager()
    { this.recorder = Recorder.getService(); }

    private void broadcastCancel()
    {
        synchronized ( interpretationListeners )
        {
            for ( InterpretationListener interpretationListener : interpretationListeners )
            { interpretationListener.onInterpretationCancel(); }
        }
    }

    /**
     * Callers pass a result only after checking that its error array is non-null and non-empty, so
     * index 0 exists. A null argument, used when a final result is empty or repeated, reaches
     * listeners as a null error.
     */
    private void broadcastError( final RecognitionResult recognitionResult )
    {
        synchronized ( interpretationListeners )
        {
            for ( InterpretationListener interpretationListener : interpretationListeners )
            { interpretationListener.onInterpretationError( recognitionResult != null ? recognitionResult.getErrors() [ 0 ] : null ); }
        }
    }

    private void broadcastInterpretation( final RecognitionResult result )
    {
        synchronized ( interpretationListeners )
        {
            for ( InterpretationListener interpretationListener : interpretationListeners )
            { interpretationListener.onInterpretation( result ); }
        }
    }

    private void broadcastRecognitionUpdate( final RecognitionResult result )
    {
        synchronized ( recognitionUpdateListeners )
        {
            for ( RecognitionUpdateListener recognitionUpdateListener : recognitionUpdateListeners )
            { recognitionUpdateListener.onRecognitionUpdate( result ); }
        }
    }

    /**
     * Shares one InterruptSetting instance with getStopPayload. Each call overwrites action,
     * command name, id and session id, so the returned string reflects only the latest call.
     */
    private String getCancelPayload()
    {
        if ( interruptSetting == null )
        { interruptSetting = new InterruptSetting(); }
        interruptSetting.setAction( NativeReporter.getString( 1949 ) );
        interruptSetting.setCommandName( NativeReporter.getString( 1950 ) );
        interruptSetting.setId( NativeReporter.getString( 1951 ) );
        interruptSetting.setSessionId( NinaMobileController.getInstance().getSessionId() );
        return interruptSetting.toString();
    }

    /**
     * Sets the request id and the current session id on the recognition values taken from the
     * controller's settings. The caller serializes the result with toString to build the start
     * payload.
     */
    private RecognitionValues getRecordingNinaPayload()
    {
        RecognitionValues recognitionValues = NinaMobileController.getInstance().getNinaSetting().getRecognitionValues();
        recognitionValues.setId( NativeReporter.getString( 1952 ) );
        recognitionValues.setSessionId( NinaMobileController.getInstance().getSessionId() );
        return recognitionValues;
    }

    private String getStopPayload()
    {
        if ( interruptSetting == null )
        { interruptSetting = new InterruptSetting(); }
        interruptSetting.setAction( NativeReporter.getString( 1953 ) );
        interruptSetting.setCommandName( NativeReporter.getString( 1954 ) );
        interruptSetting.setId( NativeReporter.getString( 1955 ) );
        interruptSetting.setSessionId( NinaMobileController.getInstance().getSessionId() );
        return interruptSetting.toString();
    }

    /**
     * Requires both the WebSocket and the session manager to report state 1. A start, stop or
     * cancel request is sent only when this holds.
     */
    private boolean isConnected()
    {
        return ( NinaMobileController.getInstance().getWebSocketInterface().getConnectionState() == 1 ) &&
                ( NinaMobileController.getInstance().getNinaSessionManager().getConnectionState() == 1 );
    }

    private void log( final String id, final String message )
    {
        if ( NinaMobileController.getInstance().debugLog() )
        { Log.i( id, message ); }
    }

    /**
     * Errors take priority: if the result carries any error, nothing else is done, including no
     * timer change. Otherwise the result goes to update listeners, and the final flag decides
     * between delivering it and restarting the timeout.
     */
    private void onRecognitionResult( final RecognitionResult result )
    {
        recognitionResult = result;
        if ( ( result.getErrors() != null ) && ( result.getErrors().length > 0 ) )
        {
            broadcastError( result );
        }
        else
        {
            // A missing best result is replaced by a resolved string, and that replacement is what
            // the emptiness check below tests.
            String currentResults = result.getBestResult() == null ? NativeReporter.getString( 1956 ) : result.getBestResult();
            TLog.d( currentResults );
            broadcastRecognitionUpdate( result );
            if ( result.isFinal() )
            {
                stopTimer();
                TLog.d( NativeReporter.getString( 1957 ) + currentResults );
                // For example, the first final result with text is delivered as an interpretation.
                // A second final result in the same session, or a final result whose text is
                // empty, produces broadcastError(null).
                if ( !isSentOnce && !currentResults.isEmpty() )
                {
                    isSentOnce = true;
                    broadcastInterpretation( result );
                }
                else
                {
                    broadcastError( null );
                }
            }
            else
            {
                // A partial result restarts the countdown, so the timeout runs from the latest
                // partial result rather than from the start of listening.
                resetTimer();
            }
        }
    }

    /**
     * Stopping first ensures at most one timer task is ever pending.
     */
    private void resetTimer()
    {
        stopTimer();
        startTimer();
    }

    /**
     * The delay is the configured start-of-speech timeout plus 10 when that value exceeds 10000,
     * and 10000 otherwise. For example, 12000 gives 12010 ms and 5 gives 10000 ms. When the task
     * fires on the timer's thread, it ends the session as if stopListening had been called.
     */
    private void startTimer()
    {
        timer = new Timer();
        timer.schedule
                (
                        new TimerTask()
                        {
                            @Override
                            public void run()
                            {
                                TLog.d( NativeReporter.getString( 15965 ) );
                                stopListening();
                                // stopListening stops the recorder only when it was connected and
                                // recording, or through destroy when it is recording. This call
                                // makes sure the recorder is stopped regardless.
                                if ( recorder != null )
                                { recorder.stopRecording(); }
                            }
                        }, NinaMobileController.getInstance().getNinaSetting().getRecognitionValues().getStartOfSpeechTimeoutSeconds() > 10000 ? NinaMobileController.getInstance().getNinaSetting().getRecognitionValues().getStartOfSpeechTimeoutSeconds() + 10 : 10000
                );
    }

    /**
     * A cancelled java.util.Timer cannot schedule again. Nulling the field lets the next
     * startTimer create a fresh one and makes repeated calls harmless.
     */
    private void stopTimer()
    {
        if ( timer != null )
        {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The cancel command is sent only when connected and recording. destroy runs in every case, so
     * local state is reset even when offline.
     */
    void cancelListening()
    {
        if ( ( isConnected() ) && ( recorder.isRecording() ) )
        {
            String payload = getCancelPayload();

            TLog.d( NativeReporter.getString( 1958 ) + payload );

            NinaMobileController.getInstance().getWebSocketInterface().send( payload );
        }

        destroy();
    }

    /**
     * Clears the delivered flag, stops the recorder only if it is recording, and cancels any
     * pending timeout.
     */
    void destroy()
    {
        isSentOnce = false;
        if ( recorder != null )
        {
            if ( recorder.isRecording() )
            { recorder.stopRecording(); }
        }
        stopTimer();
    }

    /**
     * Stops the recorder and notifies interpretation listeners of the cancel. Unlike onError and
     * onStop, it leaves any pending timer running.
     */
    @Override
    public void onCancel( final RecognitionCancelResult cancelResult )
    {
        TLog.d( cancelResult.toString() );
        if ( recorder != null )
        { recorder.stopRecording(); }
        broadcastCancel();
    }

    /**
     * Stops the timer and the recorder and clears the delivered flag before reporting. Listeners
     * hear about it only when the result actually carries errors.
     */
    @Override
    public void onError( final RecognitionResult result )
    {
        TLog.d( NativeReporter.getString( 1959 ) + result.toString() );
        stopTimer();
        isSentOnce = false;
        if ( recorder != null )
        { recorder.stopRecording(); }
        if ( ( result.getErrors() != null ) && ( result.getErrors().length > 0 ) )
        { broadcastError( result ); }
    }

    @Override
    public void onResult( final RecognitionResult result )
    { onRecognitionResult( result ); }

    /**
     * Called by the parser when the server signals start of speech. It only notifies endpointing
     * listeners and does not touch the timer or the recorder.
     */
    @Override
    public void onStart()
    {
        synchronized ( endpointingListeners )
        {
            for ( EndpointingListener endpointingListener : endpointingListeners )
            { endpointingListener.onStartOfSpeech(); }
        }
    }

    /**
     * On the server's end-of-speech event, the timeout is cancelled and recording stops before
     * endpointing listeners are told. No stop command is sent to the server from here.
     */
    @Override
    public void onStop()
    {
        TLog.d( NativeReporter.getString( 1960 ) );
        stopTimer();
        if ( recorder != null )
        { recorder.stopRecording(); }
        synchronized ( endpointingListeners )
        {
            for ( EndpointingListener endpointingListener : endpointingListeners )
            { endpointingListener.onEndOfSpeech(); }
        }
    }

    /**
     * Audio collection, energy level and recording listeners are kept by the recorder itself, not
     * by this manager.
     */
    void registerAudioCollectionListener( final AudioCollectionListener audioCollectionListener )
    { recorder.registerAudioCollectionListener( audioCollectionListener ); }

    /**
     * Duplicates are ignored, so a listener registered twice is still notified only once per
     * event.
     */
    void registerEndpointingListener( final EndpointingListener endpointingListener )
    {
        synchronized ( endpointingListeners )
        {
            if ( !endpointingListeners.contains( endpointingListener ) )
            { endpointingListeners.add( endpointingListener ); }
        }
    }

    void registerEnergyLevelListener( final EnergyLevelListener energyLevelListener )
    { recorder.registerEnergyLevelListener( energyLevelListener ); }

    void registerInterpretationListener( final InterpretationListener interpretationListener )
    {
        synchronized ( interpretationListeners )
        {
            if ( !interpretationListeners.contains( interpretationListener ) )
            { interpretationListeners.add( interpretationListener ); }
        }
    }

    void registerRecognitionUpdateListener( final RecognitionUpdateListener recognitionUpdateListener )
    {
        synchronized ( recognitionUpdateListeners )
        {
            if ( !recognitionUpdateListeners.contains( recognitionUpdateListener ) )
            { recognitionUpdateListeners.add( recognitionUpdateListener ); }
        }
    }

    void registerRecordingListener( final RecordingListener recordingListener )
    { recorder.registerRecordingListener( recordingListener ); }

    /**
     * Does nothing unless connected. Per-session state is cleared and the timeout is armed before
     * the recorder starts and the request payload is sent.
     */
    void startListening()
    {
        if ( isConnected() )
        {
            recorder.registerAudioCollectionListener( audioCollectionListener );
            final String payload = getRecordingNinaPayload().toString();

            TLog.d( NativeReporter.getString( 1961 ) + payload );

            recognitionResult = null;
            isSentOnce = false;
            isCancelled = false;
            resetTimer();
            recorder.start( NinaMobileController.getInstance().getNinaSetting().getRecognitionValues().getAudioType() );
            NinaMobileController.getInstance().getWebSocketInterface().send( payload );
        }
    }

    /**
     * Sends the stop command only while connected and recording, then always falls through to
     * destroy.
     */
    void stopListening()
    {
        if ( ( isConnected() ) && ( recorder.isRecording() ) )
        {
            isSentOnce = false;
            String payload = getStopPayload();

            TLog.d( NativeReporter.getString( 1962 ) + payload );

            NinaMobileController.getInstance().getWebSocketInterface().send( payload );
        }

        destroy();
    }

    void unregisterAudioCollectionListener( final AudioCollectionListener audioCollectionListener )
    { recorder.unregisterAudioCollectionListener( audioCollectionListener ); }

    /**
     * Removing a listener that was never registered has no effect.
     */
    void unregisterEndpointingListener( final EndpointingListener endpointingListener )
    { synchronized ( endpointingListeners ) { endpointingListeners.remove( endpointingListener ); } }

    void unregisterEnergyLevelListener( final EnergyLevelListener energyLevelListener )
    { recorder.unregisterEnergyLevelListener( energyLevelListener ); }

    void unregisterInterpretationListener( final InterpretationListener interpretationListener )
    { synchronized ( interpretationListeners ) { interpretationListeners.remove( interpretationListener ); } }

    void unregisterRecognitionUpdateListener( final RecognitionUpdateListener recognitionUpdateListener )
    { synchronized ( recognitionUpdateListeners ) { recognitionUpdateListeners.remove( recognitionUpdateListener ); } }

    void unregisterRecordingListener( final RecordingListener recordingListener )
    { recorder.unregisterRecordingListener( recordingListener ); }
}
