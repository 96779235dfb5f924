/*
 * Drives a voice session through the NinaMobileController singleton: it connects a web socket,
 * hands queued prompts to the controller, starts and cancels listening, and keeps a
 * NinaAnimatedIcon and a status label in step. Public requests such as playPrompt and
 * startRecording check permission, network and ninaSessionState, and when they cannot run yet they
 * store one pending task code in interruptedTask. processInterruptedTask runs that task later,
 * after a connection, a stopped recording or a stopped playback. Six controller listener fields
 * update the isPlaying and isRecording flags, and those flags decide when wake-word detection may
 * resume. Two broadcast receivers, registered in onResume, track network state and requests to
 * connect, disconnect or resume.
 */
package com.ixnotec.translatorpersona;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixnotec.logger.NTLog;
import com.ixnotec.translator.ConnectionListener;
import com.ixnotec.translator.EnergyLevel;
import com.ixnotec.translator.EnergyLevelListener;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.recognition.result.RecognitionResult;
import com.ixnotec.translator.result.Error;
import com.ixnotec.translator.ssml.SsmlObject;
import com.ixnotec.translator.synthesis.PlaybackListener;
import com.ixnotec.wakeup.WakeUpWordListener;
import com.ixnotec.wakeup.WakeupWordManager;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import strings.E;

/**
 * setRetainInstance(true) in onCreate keeps this object across configuration changes, so fields
 * such as ninaSessionState, messages and interruptedTask survive while the views are inflated
 * again.
 */
public class NinaTranslatorFragment extends Fragment {
    public static String TAG;

    /**
     * Task codes stored in interruptedTask; -1 means no task is pending.
     */
    private static final int RECORDING_TASK = 101;
    private static final int SYNTHESIS_TASK = 102;
    private static final int RECONNECT_TASK = 103;

    private static final String CURRENT_STATE_KEY = null;

    private final static int PERMISSIONS_REQUEST_RECORD_AUDIO = 113;
    /**
     * Values for currentAction; onInterpretationError checks for RECORDING_STOP_ACTION so that a
     * stop requested here shows no alert animation.
     */
    private final static int RECORDING_START_ACTION = 1;
    private final static int RECORDING_STOP_ACTION = 2;
    private final static int PLAYING_START_ACTION = 3;
    private final static int PLAYING_STOP_ACTION = 4;

    private ImageView imgMuteMic;
    private NinaAnimatedIcon ninaAnimatedIcon;
    private int currentAction;
    private boolean isInBackGround;
    private boolean isPlaying;
    private boolean isRecording;
    private TextView lblLog;
    private boolean hasInternet;
    private MediaPlayer mediaPlayer;
    private boolean hasWakeupWordStarted;
    /**
     * Declared as Object and cast back to WakeupWordManager and WakeUpWordListener where used;
     * they stay null unless initWakeUpWord runs with wakeup enabled.
     */
    private Object wakeupWordManager;
    private Object wakeUpWordListener;
    private boolean wakeup;
    private boolean isDisabled;
    private boolean isConfigurationChanged;
    /**
     * Holds only one task: a later deferral overwrites an earlier one, so only the most recent
     * pending request runs.
     */
    private int interruptedTask = -1;
    /**
     * Starts as CONNECTING; updateCurrentState may replace it from the saved bundle before the
     * first connection attempt.
     */
    private int ninaSessionState = State.CONNECTING;

    static {
        E.a(NinaTranslatorFragment.class, 334);
    }

    /**
     * Static and bound to the main looper, so every instance shares it; runOnUiThread and clearLog
     * post their work here.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds String or SsmlObject prompts until playCachedPrompt hands them all to the controller
     * and empties the queue.
     */
    private Queue<Object> messages = new ConcurrentLinkedQueue<>();
    /**
     * Set by cancelTTS so onPlaybackQueueEmptied does not restart continuous listening; new
     * synthesis and new recording reset it.
     */
    private boolean isCancellingTTS;

    /**
     * Does not play at once: synthesis queues the text and may defer playback until a connection
     * exists or recording stops.
     */
    public void playPrompt(String text) {
        synthesis(text);
    }

    public void playPrompt(SsmlObject ssmlText) {
        synthesis(ssmlText);
    }

    /**
     * Anything that is not a String is cast to SsmlObject, so only those two types may be queued
     * in messages.
     */
    private void addPrompt(final Object text) {
        if(text instanceof String) {
            NinaMobileController.getInstance().playPrompt((String) text);
        } else {
            NinaMobileController.getInstance().playPrompt((SsmlObject) text);
        }
    }

    /**
     * Values of ninaSessionState; onSaveInstanceState stores them as a plain int, so a saved
     * number is restored as the same state.
     */
    private static class State {
        private static final int DISCONNECTED = 103;
        private static final int CONNECTED = 101;
        private static final int CONNECTING = 102;
        private static final int DISCONNECTING = 104;
        private static final int NO_SESSION_FOUND = 0;

        static {
            E.a(State.class, 1085);
        }
    }

    /**
     * Posted to the main-thread handler; hiding the label also runs any pending task, which is how
     * a connection releases deferred work.
     */
    private void clearLog() {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                lblLog.setVisibility(View.GONE);
                processInterruptedTask();
            }
        }, 500);
    }

    /**
     * Runs the pending task, then resets the code to -1 so it runs only once; RECONNECT_TASK also
     * brings back the animated icon before connecting.
     */
    private void executeInterruptedTask() {
        switch (interruptedTask) {
            case SYNTHESIS_TASK:
                startPlayingAction();
                break;
            case RECORDING_TASK:
                startRecordingAction();
                break;
            case RECONNECT_TASK:
                hideMuteMic();
                startConnection();
                break;
        }
        interruptedTask = -1;
    }

    private boolean hasInterruptedTask() {
        return interruptedTask != -1;
    }

    /**
     * Uses getActivity(), so the fragment must be attached when this is called.
     */
    private boolean hasRecordingAudioPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), E.a(37756)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing when no view has focus, because there is no window token to pass.
     */
    private void hideKeyBoard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(E.a(37757));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Inverse of showMuteMic: shows the animated icon and label instead of the muted mic and
     * resumes the animation.
     */
    private void hideMuteMic() {
        imgMuteMic.setVisibility(View.GONE);
        ninaAnimatedIcon.setVisibility(View.VISIBLE);
        lblLog.setVisibility(View.VISIBLE);
        ninaAnimatedIcon.resume();
    }

    /**
     * Does nothing unless the wakeupWord resource is true. The listener is attached before the
     * integrity check, so a failed check only logs and leaves the phrases from
     * nina_wakeup_word_phrases unconfigured.
     */
    private void initWakeUpWord() {
        if (!wakeup) return;
        final WakeupWordManager wakeupMan = WakeupWordManager.getReference(getActivity());
        wakeupWordManager = wakeupMan;
        wakeupMan.init(getContext());
        setWWListener();
        wakeupMan.setWakeUpWordListener((WakeUpWordListener)wakeUpWordListener);
        if (!wakeupMan.checkInstallationIntegrity()) {
            NTLog.e(E.a(37758));
            return;
        }

        String[] ww = getResources().getStringArray(R.array.nina_wakeup_word_phrases);
        boolean wwActive = wakeupMan.configureWakeupWord(ww);
        NTLog.d(E.a(37759) + wwActive);
    }

    /**
     * A detected wake word goes through startRecording, the same path as tapping the icon, so the
     * same permission, network and state checks apply.
     */
    private void setWWListener() {
        wakeUpWordListener = new WakeUpWordListener() {
            @Override
            public void onWakeupWord(String s) {
                NTLog.d(E.a(12388) + s);
                startRecording();
            }

            @Override
            public void onWakeupWordError(Object o) {

            }

            @Override
            public void onWakeupWordStartedListening(Object o) {

            }

            @Override
            public void onWakeupWordStoppedListening(Object o) {

            }
        };
    }

    /**
     * Gives a snapshot used once in onCreateView; after that networkReceiver keeps hasInternet
     * current.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getActivity()
                .getSystemService(E.a(37760));
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Writes the message only when the controller's debugLog flag is on.
     */
    private void log(String msg) {
        if (NinaMobileController.getInstance().debugLog()) {
            NTLog.d(msg);
        }
    }

    /**
     * A null bundle leaves the fragment without arguments instead of setting an empty set.
     */
    public static NinaTranslatorFragment newInstance(final Bundle bundle) {
        NinaTranslatorFragment fragment = new NinaTranslatorFragment();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides marking the session connected, clearLog runs any task deferred while connecting.
     */
    private void onConnectedViewChange() {
        ninaSessionState = State.CONNECTED;
        clearLog();
    }

    /**
     * An empty grantResults array, as when the request is interrupted, is treated as denied and
     * the muted mic is shown.
     */
    private void onRecordAudioPermission(@NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            log(E.a(37761));
            hideMuteMic();
            startConnection();
            registerListeners();
        } else {
            log(E.a(37762));
            showMuteMic();
        }
    }

    /**
     * Passes every queued prompt to the controller in queue order, then empties the queue.
     */
    private void playCachedPrompt() {
        if(!messages.isEmpty()) {
            Iterator i = messages.iterator();
            while(i.hasNext()) {
                addPrompt(i.next());
            }
            messages.clear();
        }
    }

    /**
     * Called from onCreateView; without permission it asks for it and shows the muted mic, and
     * onRequestPermissionsResult later repeats the granted branch through onRecordAudioPermission.
     */
    private void processAudioRecordingPermission() {
        if (!hasRecordingAudioPermission()) {
            requestAudioRecordingPermission();
            showMuteMic();
        } else {
            hideMuteMic();
            startConnection();
            registerListeners();
        }
    }

    /**
     * Without internet the task stays pending; networkReceiver does not run it, so the next
     * connection, playback stop or recording stop will.
     */
    private void processInterruptedTask() {
        if (hasInterruptedTask() && hasInternet) {
            executeInterruptedTask();
        }
    }

    private void promptAnimation() {
      ninaAnimatedIcon.setMode(NinaAnimatedIcon.PersonaMode.DICTATION);
      ninaAnimatedIcon.prompt();
    }

    /**
     * Registered only once the permission is granted; onDestroyView removes all six.
     */
    private void registerListeners() {
        NinaMobileController.getInstance().getObserver().registerConnectionListener(connectionListener);
        NinaMobileController.getInstance().getObserver().registerPlaybackListener(playbackListener);
        NinaMobileController.getInstance().getObserver().registerRecordingListener(recordingListener);
        NinaMobileController.getInstance().getObserver().registerEndpointingListener(endpointingListener);
        NinaMobileController.getInstance().getObserver().registerEnergyLevelListener(energyLevelListener);
        NinaMobileController.getInstance().getObserver().registerInterpretationListener(interpretationListener);
    }

    private void requestAudioRecordingPermission() {
        requestPermissions(new String[]{E.a(37763)}, PERMISSIONS_REQUEST_RECORD_AUDIO);
    }

    /**
     * Runs the task inline on the main thread and posts it otherwise, so callers can update views
     * from any thread.
     */
    private static void runOnUiThread(Runnable runnable) {

        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);

        }
    }

    private boolean shouldReconnect() {
        return interruptedTask == RECONNECT_TASK;
    }

    private void showMuteMic() {
        imgMuteMic.setVisibility(View.VISIBLE);
        ninaAnimatedIcon.setVisibility(View.GONE);
        lblLog.setVisibility(View.GONE);
    }

    /**
     * Shows the connecting text first. With no internet it shows the no-internet text and returns,
     * leaving any pending task for later. If the controller is already connected it marks the
     * state and plays queued prompts. Otherwise, a CONNECTED state only refreshes the view, while
     * any other state opens the web socket and waits for connectionListener.onConnect.
     */
    private void startConnection() {
        updateLog(getString(R.string.state_connecting));
        if (!hasInternet) {
            updateLog(getString(R.string.state_no_internet));
            return;
        }
        if (NinaMobileController.getInstance().isConnected()) {
            onConnectedViewChange();
            startPlayingAction();
            return;
        }

        if(ninaSessionState == State.CONNECTED) {
            onConnectedViewChange();
        } else {
            ninaSessionState = State.CONNECTING;
            NinaMobileController.getInstance().connectWebSocket();
        }
    }

    /**
     * Stops the chime so it does not overlap the prompts, then hands over every queued message.
     */
    private void startPlayingAction(){
        currentAction = PLAYING_START_ACTION;
        stopRecordingNotificationMusic();
        playCachedPrompt();
    }

    /**
     * isRecording is set before listening actually starts, so a second tap or a prompt request
     * sees recording as active and cancels or defers.
     */
    private void startRecordingAction(){
        currentAction = RECORDING_START_ACTION;

        isRecording = true;
        isCancellingTTS = false;
        // When the chime is enabled, listening starts from the chime's completion or error
        // callback, so the prompt tone finishes before the microphone opens.
        if (getResources().getBoolean(R.bool.playRecordingChime)) {
            startRecordingNotificationMusic(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    // The finished player is released and nulled, so
                    // stopRecordingNotificationMusic later finds nothing to stop.
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    NinaMobileController.getInstance().startListening();
                }
            }, new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    NinaMobileController.getInstance().startListening();
                    return false;
                }
            });
        } else {
            NinaMobileController.getInstance().startListening();
        }
    }

    /**
     * Creates a new player for the start_listening sound on each call and attaches the caller's
     * listeners before starting. An IllegalStateException from the isPlaying check is only logged.
     */
    private void startRecordingNotificationMusic(MediaPlayer.OnCompletionListener mediaCompletionListener, MediaPlayer.OnErrorListener errorListener) {
        mediaPlayer = android.media.MediaPlayer.create(getContext(), R.raw.start_listening);
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.start_listening);
            }
        } catch (IllegalStateException e) {
            Log.i(E.a(37764), E.a(37765));
        }
        mediaPlayer.setOnCompletionListener(mediaCompletionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.start();
    }

    /**
     * Returns early in background, with wakeup off, during playback or recording, or when already
     * started; hasWakeupWordStarted makes repeated calls do nothing until stopWakeUpWord clears
     * it.
     */
    private void startWakeUpWord() {
        if (isInBackGround || !wakeup || isPlaying || isRecording || hasWakeupWordStarted) {
            return;
        }
        NTLog.d(E.a(37766));
        hasWakeupWordStarted = true;
        if (wakeupWordManager != null) {
            ((WakeupWordManager)wakeupWordManager).resume();
        }
    }

    /**
     * isPlaying is not cleared here; the playback listener clears it when the controller reports
     * the stop.
     */
    private void stopPlayingAction(){
        currentAction = PLAYING_STOP_ACTION;
        stopRecordingNotificationMusic();
        NinaMobileController.getInstance().stopPrompts();
    }

    /**
     * Marks RECORDING_STOP_ACTION first, so an interpretation error caused by this stop shows no
     * alert animation.
     */
    private void stopRecordingAction(){
        currentAction = RECORDING_STOP_ACTION;
        stopRecordingNotificationMusic();
        NinaMobileController.getInstance().stopListening();
    }

    /**
     * Acts only while the chime is playing; a chime that already finished was released by its
     * completion listener.
     */
    private void stopRecordingNotificationMusic() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            Log.i(E.a(37767), E.a(37768));
        }
    }

    /**
     * Pauses the manager only if startWakeUpWord started it, so calling this repeatedly is
     * harmless.
     */
    private void stopWakeUpWord() {
        if (hasWakeupWordStarted) {
            NTLog.d(E.a(37769));
            ((WakeupWordManager)wakeupWordManager).pause();
            hasWakeupWordStarted = false;
        }
    }

    /**
     * The text is always queued first; the branches only decide when it plays. Example:
     * playPrompt("Hi") during recording queues it, sets SYNTHESIS_TASK and cancels listening;
     * onRecordingStopped then calls processInterruptedTask, startPlayingAction runs and the
     * controller receives "Hi".
     */
    private void synthesis(final Object text) {
        messages.add(text);
        isCancellingTTS = false;
        if (ninaSessionState == State.CONNECTING) {
            // Will start playing once the connection is established
            interruptedTask = SYNTHESIS_TASK;
            return;
        } else if (!hasInternet) {
            interruptedTask = SYNTHESIS_TASK;
            return;
        } else if(ninaSessionState == State.DISCONNECTED) {
            interruptedTask = SYNTHESIS_TASK;
            startConnection();
            return;
        } else if(isRecording) {
            interruptedTask = SYNTHESIS_TASK;
            NinaMobileController.getInstance().cancelListening();
            return;
        }

        startPlayingAction();
    }

    /**
     * Mirrors registerListeners and must remove the same listener instances.
     */
    private void unregisterListeners() {
        NinaMobileController.getInstance().getObserver().unregisterConnectionListener(connectionListener);
        NinaMobileController.getInstance().getObserver().unregisterPlaybackListener(playbackListener);
        NinaMobileController.getInstance().getObserver().unregisterRecordingListener(recordingListener);
        NinaMobileController.getInstance().getObserver().unregisterEndpointingListener(endpointingListener);
        NinaMobileController.getInstance().getObserver().unregisterEnergyLevelListener(energyLevelListener);
        NinaMobileController.getInstance().getObserver().unregisterInterpretationListener(interpretationListener);
    }

    /**
     * A null bundle keeps the current field, which matters when this retained instance rebuilds
     * its views. A bundle without the key (-1) resets to CONNECTING, and any other value is taken
     * as a State code.
     */
    private void updateCurrentState(@Nullable Bundle bundle) {
        if (bundle != null) {
            int savedState = bundle.getInt(E.a(37770), -1);
            if (savedState == -1) {
                ninaSessionState = State.CONNECTING;
            } else {
                ninaSessionState = savedState;
            }
        }
    }

    /**
     * Posts through runOnUiThread so listener callbacks and receivers can call it from any thread.
     */
    private void updateLog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lblLog.setVisibility(View.VISIBLE);
                lblLog.setText(msg);
            }
        });
    }

    /**
     * Events from the two accepted source codes drive the same icon intensity; events from any
     * other source are ignored.
     */
    private EnergyLevelListener energyLevelListener = new EnergyLevelListener() {
        @Override
        public void onEnergyLevel(EnergyLevel level) {
            if (level.source == 101) {
                ninaAnimatedIcon.setVolumeIntensity((float)level.value);
            } else if (level.source == 102) {
                ninaAnimatedIcon.setVolumeIntensity((float)level.value);
            }
        }
    };

    /**
     * Speech endpoints only produce debug logs; they change no state.
     */
    private EndpointingListener endpointingListener = new EndpointingListener() {
        @Override
        public void onEndOfSpeech() {
            log(E.a(54707));
        }

        @Override
        public void onStartOfSpeech() {
           log(E.a(54708));
        }
    };

    /**
     * onConnect marks the session connected, which also runs any pending task through clearLog,
     * and re-arms the wake word. The error and loss callbacks set DISCONNECTED, so the next
     * request calls startConnection again.
     */
    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnect() {
            log(E.a(54509));
            onConnectedViewChange();
            startWakeUpWord();
        }

        @Override
        public void onConnectError(Error error) {
            log(E.a(54510) + error.getCode() + E.a(54511)
                    + error.getMessage());
            ninaSessionState = State.DISCONNECTED;
            // The toast shows only when the should_show_nina_error_toast resource is true;
            // getContext() requires the fragment to be attached.
            if (getContext().getResources().getBoolean(R.bool.should_show_nina_error_toast)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.nina_cobra_connection_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
            clear();
            updateLog(getString(R.string.state_connection_error));
        }

        @Override
        public void onConnectionLost() {
            log(E.a(54512));
            ninaSessionState = State.DISCONNECTED;
            if (getContext().getResources().getBoolean(R.bool.should_show_nina_error_toast)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.nina_cobra_session_lost_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
            clear();
            updateLog(getString(R.string.state_session_lost));
        }

        @Override
        public void onDisconnect() {
            log(E.a(54513));
            ninaSessionState = State.DISCONNECTED;
            // Unlike a connection error or loss, a disconnect also stops prompt playback.
            stopPlayingAction();
            clear();
            updateLog(getString(R.string.state_disconnected));
        }

        @Override
        public void onDisconnectError(Error error) {
            log(E.a(54514) + error.getMessage());
            ninaSessionState = State.DISCONNECTED;
            stopPlayingAction();
            clear();
            updateLog(getString(R.string.state_disconnection_error));
        }
    };

    /**
     * Recognition results are not handled here. Cancel and error both clear isRecording, and an
     * error shows the alert unless this fragment stopped recording itself.
     */
    private InterpretationListener interpretationListener = new InterpretationListener() {
        @Override
        public void onInterpretation(RecognitionResult recognitionResult) {
        }

        @Override
        public void onInterpretationCancel() {
            isRecording = false;
            startWakeUpWord();
        }

        @Override
        public void onInterpretationError(Error error) {
            isRecording = false;
            if (currentAction != RECORDING_STOP_ACTION) {
                alertAnimation();
            }
        }
    };

    /**
     * onRecordingStopped is where work deferred during recording resumes, but only when no
     * playback is running; the playback stop callback covers the other case.
     */
    private RecordingListener recordingListener = new RecordingListener() {
        @Override
        public void onRecordingError() {
            log(E.a(54549));
            isRecording = false;
            stopRecordingAction();
        }

        @Override
        public void onRecordingStarted() {
            log(E.a(54550));
        }

        @Override
        public void onRecordingStopped() {
            log(E.a(54551));
            isRecording = false;
            if (!isPlaying) {
                processInterruptedTask();
            }
            startWakeUpWord();
        }
    };

    /**
     * Every callback except onPlaybackStarted clears isPlaying, so the wake word and pending tasks
     * can resume.
     */
    private PlaybackListener playbackListener = new PlaybackListener() {
        @Override
        public void onPlaybackError(Error error) {
            log(E.a(54562) + error.getMessage());
            isPlaying = false;
            sleepAnimation();
            startWakeUpWord();

        }

        @Override
        public void onPlaybackQueueEmptied() {
            log(E.a(54563));
            isPlaying = false;
            // Listening restarts on its own only if the continuousListening resource is true, the
            // controller mode equals 911, the network is up, the fragment is in the foreground,
            // nothing is recording or playing, and cancelTTS did not cause the stop.
            if(getResources().getBoolean(R.bool.continuousListening)//config for continuous listening
                    && NinaMobileController.getInstance().getListeningMode() == 911
                    && hasInternet//check if there's network connection
                    && !isInBackGround
                    && !isRecording
                    && !isPlaying
                    && !isCancellingTTS) {//Check isn't in Canceling TTS mode in continuous listening
                 startRecording();
            }

        }

        @Override
        public void onPlaybackStarted() {
            log(E.a(54564));
            // Wake-word detection is paused for as long as a prompt plays.
            stopWakeUpWord();
            isPlaying = true;
            promptAnimation();
        }

        @Override
        public void onPlaybackStopped() {
            NTLog.d(E.a(54565));
            isPlaying = false;
            // While a recording is active it owns the icon and the pending task. Example: a tap
            // during playback stores RECORDING_TASK and stops playback, then this branch runs
            // processInterruptedTask and recording starts.
            if (!isRecording) {
                sleepAnimation();
                processInterruptedTask();
                startWakeUpWord();
            }
        }
    };

    /**
     * Ignores intents without extras and branches on one string extra. The first value
     * disconnects, but only from CONNECTED, through DISCONNECTING. The second runs a pending
     * RECONNECT_TASK. The third connects from DISCONNECTED, or stores RECONNECT_TASK during
     * DISCONNECTING so a later second-value intent completes it.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                String action = intent.getStringExtra(E.a(11881));
                if (action.equals(E.a(11883))) {
                    if (ninaSessionState == State.CONNECTED) {
                        ninaSessionState = State.DISCONNECTING;
                        updateLog(getString(R.string.state_disconnecting));
                        NinaMobileController.getInstance().disconnectWebSocket();
                        ninaAnimatedIcon.pause();
                    }
                } else if (action.equals(E.a(11884))) {
                    if (shouldReconnect()) {
                        processInterruptedTask();
                    }
                } else if (action.equals(E.a(11882))) {
                    if (ninaSessionState == State.DISCONNECTED) {
                        hideMuteMic();
                        startConnection();
                    } else if (ninaSessionState == State.DISCONNECTING) {
                        interruptedTask = RECONNECT_TASK;
                    }
                }
            }
        }
    };

    /**
     * A CONNECTED network sets hasInternet, hides only the no-internet text, and marks the session
     * DISCONNECTED when the controller has no connection. It neither reconnects nor runs pending
     * work, so the next request does. A DISCONNECTED network clears hasInternet and stops
     * activity; other states are ignored.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(E.a(12303))) {
                NetworkInfo networkInfo = intent.getParcelableExtra(E.a(12304));
                if (networkInfo != null && networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                    hasInternet = true;
                    if (lblLog.getText().equals(getString(R.string.state_no_internet))) {
                        lblLog.setVisibility(View.GONE);
                    }
                    if (!NinaMobileController.getInstance().isConnected()) {
                        ninaSessionState = State.DISCONNECTED;
                    }
                } else if(networkInfo != null && networkInfo.getDetailedState() ==
                        NetworkInfo.DetailedState.DISCONNECTED) {
                    log(E.a(12305));
                    hasInternet = false;
                    updateLog(getString(R.string.state_no_internet));
                    clear();
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigurationChanged = true;
    }

    /**
     * Retaining the instance keeps the queue, pending task and session state when the activity is
     * recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        log(E.a(37771));
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Order matters here: hasInternet and the restored ninaSessionState must be set before
     * processAudioRecordingPermission, because it may call startConnection, which reads both.
     */
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState){
        log(E.a(37772));
        final View view = inflater.inflate(R.layout.speech_fragment, container, false);

        NinaMobileController.getInstance().setStandAlone(false);

        ninaAnimatedIcon = (NinaAnimatedIcon) view.findViewById(R.id.nina_animated_icon);
        wakeup = getResources().getBoolean(R.bool.wakeupWord);

        lblLog = (TextView) view.findViewById(R.id.lbl_state);
        imgMuteMic = (ImageView) view.findViewById(R.id.img_mute_mic);
        imgMuteMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), Html.fromHtml(getString(R.string.msg_mic_permission)), Toast.LENGTH_LONG).show();
            }
        });

        // Taps are ignored while disable(true) is in effect.
        ninaAnimatedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDisabled) return;
                startRecording();
            }
        });

        hasInternet = isNetworkAvailable();
        updateCurrentState(savedInstanceState);
        processAudioRecordingPermission();
        initWakeUpWord();

        return view;
    }

    /**
     * Closes the controller's web socket and destroys the animation when the retained fragment
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        log(E.a(37773));
        NinaMobileController.getInstance().disconnectWebSocket();
        ninaAnimatedIcon.destroy();
        super.onDestroy();
    }

    /**
     * Listeners are removed with the views; since the instance is retained, the next onCreateView
     * registers them again once permission is granted.
     */
    @Override
    public void onDestroyView() {
        log(E.a(37774));
        super.onDestroyView();
        unregisterListeners();
        if (wakeupWordManager != null) {
            ((WakeupWordManager)wakeupWordManager).releaseReference(true);
        }
    }

    /**
     * isInBackGround is set first so that startWakeUpWord, when a callback triggers it later, does
     * nothing. The flags are forced to false because playback and recording are stopped here. Only
     * connectionReceiver is removed now; networkReceiver stays until onStop.
     */
    @Override
    public void onPause() {
        log(E.a(37775));
        isInBackGround = true;
        cancelListening();
        stopPlayingAction();
        isPlaying = isRecording = false;
        sleepAnimation();
        stopWakeUpWord();
        getActivity().unregisterReceiver(connectionReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSIONS_REQUEST_RECORD_AUDIO) {
            onRecordAudioPermission(grantResults);
        }
    }

    /**
     * Registers both receivers, which onPause and onStop remove, and re-arms the wake word now
     * that isInBackGround is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        log(E.a(37776));
        isInBackGround = false;
        getActivity().registerReceiver(networkReceiver, new IntentFilter(E.a(37777)));
        getActivity().registerReceiver(connectionReceiver, new IntentFilter(E.a(37778)));
        startWakeUpWord();
    }

    /**
     * Stores the session state as an int that updateCurrentState reads back when the view is
     * created again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(E.a(37779), ninaSessionState);
    }

    @Override
    public void onStop() {
        super.onStop();
        log(E.a(37780));
        getActivity().unregisterReceiver(networkReceiver);
    }

    /**
     * Null-guarded so it can be called before onCreateView has bound the icon.
     */
    public void processingAnimation() {
        if (ninaAnimatedIcon != null) {
        ninaAnimatedIcon.toLimbo();
        ninaAnimatedIcon.toProcessing();
        }
    }

    public void processingCompleteAnimation() {
        if (ninaAnimatedIcon != null) {
            ninaAnimatedIcon.toLimbo();
        }
    }

    public void recognitionCompleteAnimation() {
        if (ninaAnimatedIcon != null) {
            ninaAnimatedIcon.processingComplete();
        }
    }

    /**
     * Unlike the processing animations, this and sleepAnimation need the icon to be bound already.
     */
    public void recordingAnimation() {
        ninaAnimatedIcon.setMode(NinaAnimatedIcon.PersonaMode.RECOGNITION);
        ninaAnimatedIcon.toListening();
    }

    public void sleepAnimation() {
        ninaAnimatedIcon.toLimbo();
        ninaAnimatedIcon.toSleep();
    }

    /**
     * Keeps the alert for 3000 ms, then returns to sleep and re-arms the wake word.
     */
    public void alertAnimation() {
        ninaAnimatedIcon.alert();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sleepAnimation();
                startWakeUpWord();
            }
        }, 3000);
     }

    /**
     * Checks in order: permission, internet, connecting, disconnected, playing, recording. Each
     * blocked case except a missing permission stores RECORDING_TASK. Tapping while recording
     * cancels, so the icon acts as a toggle. Only the last case pauses the wake word and starts
     * recording at once.
     */
    public void startRecording() {
        hideKeyBoard();

        if (!hasRecordingAudioPermission()) {
            showMuteMic();
        } else if (!hasInternet) {
            interruptedTask = RECORDING_TASK;
        } else if (ninaSessionState == State.CONNECTING) {
            interruptedTask = RECORDING_TASK;
        } else if(ninaSessionState == State.DISCONNECTED) {
            interruptedTask = RECORDING_TASK;
            startConnection();
        } else if(isPlaying) {
            interruptedTask = RECORDING_TASK;
            stopPlayingAction();
        } else if(isRecording) {
            cancelListening();
        } else {
            stopWakeUpWord();
            startRecordingAction();
        }
    }

    public void stopPlaying() {
        if(isPlaying) {
            stopPlayingAction();
        }
    }

    /**
     * isRecording stays set here; the interpretation or recording callbacks clear it.
     */
    public void cancelListening() {
       if(isRecording) {
            NinaMobileController.getInstance().cancelListening();
            sleepAnimation();
       }
    }

    /**
     * Setting isCancellingTTS before stopping keeps onPlaybackQueueEmptied from starting
     * continuous listening again.
     */
    public void cancelTTS() {
        if(isPlaying) {
            isCancellingTTS = true;
            stopPlayingAction();
        }
    }

    /**
     * Stops recording only if active, then always resets the animation and pauses the wake word.
     */
    public void clear() {
        if (isRecording) {
            stopRecordingAction();
        }
        sleepAnimation();
        stopWakeUpWord();
    }

    /**
     * true pauses the wake word and blocks icon taps; false re-arms the wake word and allows taps
     * again.
     */
    public void disable(Boolean checkCangeConfig) {
        if (checkCangeConfig) {
            stopWakeUpWord();
        } else {
            startWakeUpWord();
        }
        isDisabled = checkCangeConfig;
    }
}
