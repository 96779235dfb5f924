/*
 * Gives callers one place to register and unregister listeners on the session, dynamic vocabulary,
 * recognition and synthesis managers, which are set through its setters. Each call forwards to the
 * matching manager and does nothing while that manager is null, so a listener registered before
 * its setter runs is dropped, not kept for later. Calling a setter again swaps the manager;
 * listeners already handed to the old one stay with it.
 */
package com.ixnotec.translator;

import com.ixnotec.translator.recognition.AudioCollectionListener;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecognitionUpdateListener;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.synthesis.PlaybackListener;

/**
 *  Interface class to register observers for notification from NinaMobile events.
 */
@SuppressWarnings("unused")
public class Observer {

    private NinaSessionManager sessionManager;
    /**
     * Connection listeners go to the session manager only.
     */
    public void registerConnectionListener(ConnectionListener connectionListener) {
        if(sessionManager!=null)sessionManager.registerConnectionListener(connectionListener);
    }

    /**
     * Mirrors registerConnectionListener; with no session manager set, the listener cannot be
     * removed here.
     */
    public void unregisterConnectionListener(ConnectionListener connectionListener) {
        if(sessionManager!=null)sessionManager.unregisterConnectionListener(connectionListener);
    }
    /**
     * The setters are package-private, so only code in com.ixnotec.translator can wire managers in.
     */
    void setSessionManager(NinaSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Target for dynamic vocabulary upload listeners; it stays null until its setter runs.
     */
    private NinaDynamicVocabularyManager ninaDynamicVocabularyManager;
    void setNinaDynamicVocabularyManager(NinaDynamicVocabularyManager ninaDynamicVocabularyManager) {
        this.ninaDynamicVocabularyManager = ninaDynamicVocabularyManager;
    }

    public void registerDynamicVocabularyUploadListener(DynamicVocabularyUploadListener dynamicVocabularyUploadListener) {
        if(ninaDynamicVocabularyManager !=null)ninaDynamicVocabularyManager.registerDynamicVocabularyUploadListener(dynamicVocabularyUploadListener);
    }

    public void unregisterDynamicVocabularyUploadListener(DynamicVocabularyUploadListener dynamicVocabularyUploadListener) {
        if(ninaDynamicVocabularyManager !=null)ninaDynamicVocabularyManager.unregisterDynamicVocabularyUploadListener(dynamicVocabularyUploadListener);
    }

    /**
     * Receives endpointing, recording, audio collection, recognition update and interpretation
     * listeners, and shares energy level listeners with the synthesis manager.
     */
    private NinaRecognitionManager recognitionManager;
    void setRecognitionManager(NinaRecognitionManager recognitionManager) {
        this.recognitionManager = recognitionManager;
    }
    public void registerEndpointingListener(EndpointingListener endpointingListener) {
        if(recognitionManager!=null)recognitionManager.registerEndpointingListener(endpointingListener);
    }
    public void unregisterEndpointingListener(EndpointingListener endpointingListener) {
        if(recognitionManager!=null)recognitionManager.unregisterEndpointingListener(endpointingListener);
    }
    /**
     * An energy level listener is registered with both the synthesis and the recognition manager,
     * so it hears levels from both; each side is skipped on its own when its manager is null.
     */
    public void registerEnergyLevelListener(EnergyLevelListener energyLevelListener) {
        if(synthesisManager!=null)synthesisManager.registerEnergyLevelListener(energyLevelListener);
        if(recognitionManager!=null)recognitionManager.registerEnergyLevelListener(energyLevelListener);
    }
    /**
     * Removes the listener from both managers, mirroring registerEnergyLevelListener.
     */
    public void unregisterEnergyLevelListener(EnergyLevelListener energyLevelListener) {
        if(synthesisManager!=null)synthesisManager.unregisterEnergyLevelListener(energyLevelListener);
        if(recognitionManager!=null)recognitionManager.unregisterEnergyLevelListener(energyLevelListener);
    }
    public void registerRecordingListener(RecordingListener recordingListener) {
        if(recognitionManager!=null)recognitionManager.registerRecordingListener(recordingListener);
    }
    public void unregisterRecordingListener(RecordingListener recordingListener) {
        if(recognitionManager!=null)recognitionManager.unregisterRecordingListener(recordingListener);
    }
    /**
     * Audio collection listeners pass straight to the recognition manager.
     */
    public void registerAudioCollectionListener(AudioCollectionListener audioCollectionListener) {
        if(recognitionManager!=null)recognitionManager.registerAudioCollectionListener(audioCollectionListener);
    }
    public void unregisterAudioCollectionListener(AudioCollectionListener audioCollectionListener) {
        if(recognitionManager!=null)recognitionManager.unregisterAudioCollectionListener(audioCollectionListener);
    }
    public void registerRecognitionUpdateListener(RecognitionUpdateListener recognitionUpdateListener) {
        if(recognitionManager!=null)recognitionManager.registerRecognitionUpdateListener(recognitionUpdateListener);
    }
    public void unregisterRecognitionUpdateListener(RecognitionUpdateListener recognitionUpdateListener) {
        if(recognitionManager!=null)recognitionManager.unregisterRecognitionUpdateListener(recognitionUpdateListener);
    }
    /**
     * Interpretation listeners pass straight to the recognition manager.
     */
    public void registerInterpretationListener(InterpretationListener interpretationListener) {
        if(recognitionManager!=null)recognitionManager.registerInterpretationListener(interpretationListener);
    }
    public void unregisterInterpretationListener(InterpretationListener interpretationListener) {
        if(recognitionManager!=null)recognitionManager.unregisterInterpretationListener(interpretationListener);
    }


    /**
     * Holds the synthesis manager for playback listeners and for the synthesis half of energy
     * level registration.
     */
    private NinaSynthesisManager synthesisManager;
    void setSynthesisManager(NinaSynthesisManager synthesisManager) {
        this.synthesisManager = synthesisManager;
    }
    /**
     * Playback listeners go to the synthesis manager only.
     */
    public void registerPlaybackListener(PlaybackListener playbackListener) {
        if(synthesisManager!=null)synthesisManager.registerPlaybackListener(playbackListener);
    }
    public void unregisterPlaybackListener(PlaybackListener playbackListener) {
        if(synthesisManager!=null)synthesisManager.unregisterPlaybackListener(playbackListener);
    }

}
