/*
 * Sends a dynamic vocabulary over the controller's web socket and passes the upload result to
 * registered listeners. Text input is parsed as a JSON array, stored in the controller's
 * NinaSetting, stamped with an id and the current session id, then sent as text. The result
 * arrives through onUploaded, which calls success or failure on each listener. All state besides
 * the listener list lives in the controller singleton.
 */
package com.ixnotec.translator;

import android.util.Log;

import com.ixnotec.translator.vocabulary.DynamicVocabularyValues;
import com.ixnotec.translator.vocabulary.result.DynamicVocabularyResult;
import com.ixnotec.translator.vocabulary.result.DynamicVocabularyResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import strings.NativeReporter;

public class NinaDynamicVocabularyManager implements DynamicVocabularyResultListener {

    /**
     * Guarded by synchronizing on the list itself. Callbacks run inside that lock while the list
     * is being iterated, so a listener must not register or unregister from its callback, or the
     * ArrayList iterator throws ConcurrentModificationException.
     */
    List<DynamicVocabularyUploadListener> dynamicVocabularyUploadListeners = new ArrayList<>();


    public void uploadDynamicVocabulary() {

        // Sends only while the socket state is 1 and a session id exists; otherwise the call does
        // nothing and reports nothing.
        if ((NinaMobileController.getInstance().getWebSocketInterface().getConnectionState() == 1) && NinaMobileController.getInstance().getSessionId()!=null) {

            NinaMobileController.getInstance().getWebSocketInterface().send(NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues().toString());
            Log.i(NativeReporter.getString(42354), NativeReporter.getString(42353)+NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues().toString());

        }
    }

    public void uploadDynamicVocabulary(String dynamicVocabularyInJSON) {

        if ((NinaMobileController.getInstance().getWebSocketInterface().getConnectionState() == 1) && NinaMobileController.getInstance().getSessionId()!=null) {

            try {
                DynamicVocabularyValues.DynamicVocabularyValuesBuilder dynamicVocabularyValuesBuilder = new DynamicVocabularyValues.DynamicVocabularyValuesBuilder()
                        .setVocabulary(new JSONArray(dynamicVocabularyInJSON));

                NinaMobileController.getInstance().getNinaSetting().setDynamicVocabularyValues(dynamicVocabularyValuesBuilder.build());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Stamping must come before the send, which reads these values through toString.
            NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues().setId(NativeReporter.getString(42355));
            NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues().setSessionId(NinaMobileController.getInstance().getSessionId());
            uploadDynamicVocabulary();
        }
    }

    private void broadcastUploadFailed() {
        synchronized (dynamicVocabularyUploadListeners) {
            for (DynamicVocabularyUploadListener dynamicVocabularyUploadListener : dynamicVocabularyUploadListeners) {
                dynamicVocabularyUploadListener.onUploadFailed();
            }
        }
    }

    private void broadcastUploadSuccess() {
        synchronized (dynamicVocabularyUploadListeners) {
            for (DynamicVocabularyUploadListener dynamicVocabularyUploadListener : dynamicVocabularyUploadListeners) {
                dynamicVocabularyUploadListener.onUploadSuccess();
            }
        }
    }

    @Override
    public void onUploaded(DynamicVocabularyResult dynamicVocabularyResult) {
        Log.i(NativeReporter.getString(42352), NativeReporter.getString(42351)+dynamicVocabularyResult.isValid());
        // Each registered listener gets one callback per result: success when it is valid, failure
        // otherwise.
        if(dynamicVocabularyResult.isValid()){
            broadcastUploadSuccess();
        }
        else{
            broadcastUploadFailed();
        }
    }

    /**
     * Add a listener for dynamic vocabulary upload results.
     *
     * @param listener New listener for upload results
     */
    void registerDynamicVocabularyUploadListener(DynamicVocabularyUploadListener listener) {
        synchronized (dynamicVocabularyUploadListeners) {
            // Uses equals, so registering the same listener twice leaves one entry and one
            // callback per result.
            if (!dynamicVocabularyUploadListeners.contains(listener)) {
                dynamicVocabularyUploadListeners.add(listener);
            }
        }
    }

    /**
     * Remove a previously registered upload result listener.
     *
     * @param listener Listener being unregistered.
     */
    void unregisterDynamicVocabularyUploadListener(DynamicVocabularyUploadListener listener) {
        synchronized (dynamicVocabularyUploadListeners) {
            // Removing a listener that was never added does nothing.
            dynamicVocabularyUploadListeners.remove(listener);
        }
    }
}
