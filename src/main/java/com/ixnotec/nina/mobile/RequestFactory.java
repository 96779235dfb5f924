/*
 * Builds the JSON parameter objects, command objects and handler threads that the connection code
 * uses. createBaseParams reads the controller's device id, server application name and dialog
 * session token. The token, session and audio builders start from those base parameters and add
 * their own keys. Parameter lists are attached to a command through appendParams, which keeps one
 * growing array under a fixed key. Transaction and session-request timeouts are read from the
 * settings on every call, and getErrorMessage turns an error's request id and format into log
 * text.
 */
package com.ixnotec.nina.mobile;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.UUID;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.NamedRequest;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.NameValueParameter;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionRequest;
import com.ixnotec.dragon.toolkit.b.recognizer.RecognizerConfig;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;

import strings.NativeReporter;

/**
 * Factory for commands and their parameters.
 */
final class RequestFactory {
    private static final String logTag = SystemInfo2.withDebugPrefix(NativeReporter.get(474));

    /**
     * A HandlerThread whose handler is bound to its own looper. createHandler must run after
     * start(), because getLooper returns null for a thread that is not alive and otherwise waits
     * until the looper is ready.
     */
    static class LooperThread extends HandlerThread {
        public LooperThread(String threadName) {
            super(threadName);
        }
        public synchronized Handler createHandler() {
            return new Handler(getLooper());
        }
    }

    /**
     * Base parameters shared by all commands.
     *
     * @param initTime
     * @return JsonObject the constructed base parameters.
     */
     JsonValue.JsonObject2 createBaseParams(long initTime) {
        NinaMobileController controller = NinaMobileController.getInstance();
        NinaServerConfiguration ninaConfig = controller.getServerConfiguration();
        VocabularyManager dialogState = controller.getDialogState();
        JsonValue.JsonObject2 params = new JsonValue.JsonObject2();
        // initTime is stored as its decimal string, so 1500 becomes "1500".
        params.putString(NativeReporter.get(484), String.valueOf(initTime));
        params.putString(NativeReporter.get(485), controller.getDeviceId());
        params.putString(NativeReporter.get(486), ninaConfig.getServerApplicationName());
        params.putString(NativeReporter.get(487), NativeReporter.get(488));
        // The session token entry is left out when the dialog state returns null.
        String dialogToken = dialogState.getSessionToken();	
        if (dialogToken != null) {	
            params.putString(NativeReporter.get(489), dialogToken);
        }		
        return params;
    }

    /**
     * Base parameters plus the value stored by putStringParam, under the same key
     * createSessionParams uses for its token.
     */
    JsonValue.JsonObject2 createTokenParams(long initTime,String grammarState) {
        JsonValue.JsonObject2 params = createBaseParams(initTime);
        putStringParam(params,grammarState);
        return params;
    }

     JsonValue.JsonObject2 createDefaultParams() {
        // Built fresh on each call with two zero integers and one fixed string, so callers can
        // change the result without affecting others.
        JsonValue.JsonObject2 params = new JsonValue.JsonObject2();
        params.putInt(NativeReporter.get(512), 0);
        params.putInt(NativeReporter.get(513), 0);
        params.putString(NativeReporter.get(514), NativeReporter.get(515));
        return params;
    }

    /**
     * Appends the user id entry to the command, unless the user id is null or matches the excluded value.
     */
    void addUserIdParam(JsonValue.JsonObject2 rpc, String userid) {
        // A null id, or one equal to NativeReporter.get(517), only logs. Otherwise a new entry
        // with a random UUID and the id is appended, so two calls with the same id add two entries
        // with different UUIDs.
        if (userid == null || NativeReporter.get(517).equals(userid)) {
            NinaLog.logInfo(logTag, NativeReporter.get(526));
        } else {
            JsonValue.JsonObject2 fields = new JsonValue.JsonObject2();
            fields.putInt(NativeReporter.get(518), 1);
            fields.putInt(NativeReporter.get(519), 0);
            fields.putString(NativeReporter.get(520), NativeReporter.get(521));
            String c_id = UUID.randomUUID().toString();
            fields.putString(NativeReporter.get(522), c_id);
            fields.putString(NativeReporter.get(523), NativeReporter.get(524));
            fields.putString(NativeReporter.get(525), userid);
            this.appendParams(rpc, fields);
        }
    }

    int getCommandTimeout() {
        // Read on every call, so a changed setting applies to transactions and session requests
        // created afterwards.
        int commandTimeout = NinaMobileController.getInstance().getNinaSettings().getNmasCommandTimeout();
        return commandTimeout;
    }

     NetworkSession createTransaction(final String command, final JsonValue.JsonObject2 parameters, final NetworkSession.HostListener listener) {
        return new NetworkSession(command,parameters,listener,getCommandTimeout());
    }

     RecognitionRequest createSessionRequest(String command, JsonValue.JsonObject2 params, String endpoint) {
        return new RecognitionRequest(command,params,endpoint,getCommandTimeout());
    }
    
     void putStringParam(JsonValue.JsonObject2 params, String value) {
        params.putString(NativeReporter.get(511),value);
    }


    JsonValue.JsonArray2 createTextParams(String texts){
        JsonValue.JsonArray2 values = new JsonValue.JsonArray2();
        // A null text gives an empty array. Otherwise the array holds one object with the text and
        // a fixed second entry.
        if (texts != null ) {
            JsonValue.JsonObject2 text = new JsonValue.JsonObject2();
            text.putString(NativeReporter.get(527), texts);
            text.putString(NativeReporter.get(528), NativeReporter.get(529));
            values.add(text);
        }
        return values;
    }


    JsonValue.JsonObject2 createFieldParams(String texts) {
        JsonValue.JsonObject2 field = new JsonValue.JsonObject2();
        // For null text the field still holds the key, with an empty array as its value.
        JsonValue.JsonArray2 text_params = createTextParams(texts);
        field.put(NativeReporter.get(516), text_params);
        return field;
    }

     JsonValue.JsonObject2 createSessionParams(long init_time, String token) {
        JsonValue.JsonObject2 params = this.createBaseParams(init_time);
        params.putString(NativeReporter.get(490), NativeReporter.get(491));
        params.putString(NativeReporter.get(492), NativeReporter.get(493));
        this.putStringParam( params,token);
        return params;
    }

     RecognizerConfig createAudioRequest(long initTime, String cookies, InputType2 inputType, String token, String userid, AudioFormat outputCodec) {
        JsonValue.JsonObject2 customFeatureParams = new JsonValue.JsonObject2();

        // cookies and inputType go into a separate custom-feature object, while token and userid
        // join the base parameters only when non-null. A null inputType throws
        // NullPointerException from toString().
        customFeatureParams.putString(NativeReporter.get(476),cookies);
        customFeatureParams.putString(NativeReporter.get(477),inputType.toString());
        JsonValue.JsonObject2 params = this.createBaseParams(initTime);

        if (token != null) {
            params.putString(NativeReporter.get(478), token);
        }

        if (userid != null) {
            params.putString(NativeReporter.get(479), userid);
        }
        
        return new RecognizerConfig(NativeReporter.get(480), params, NativeReporter.get(481), customFeatureParams, outputCodec);
    }

    NameValueParameter createStringRequest( String s){
        return this.createNameValue(NativeReporter.get(483), s);
    }

    NameValueParameter createNameValue(String name, String s){
        return new NameValueParameter(name,s);
    }

    // Adds the entry to the command's list under a fixed key, creating the list if needed.
    private void appendParams(JsonValue.JsonObject2 rpc, JsonValue.JsonObject2 error){
        // A value under this key that is not a JsonArray2 makes the cast throw ClassCastException.
        JsonValue.JsonArray2 cookies = (JsonValue.JsonArray2)rpc.get(NativeReporter.get(475));
        if(cookies == null){
            cookies = new JsonValue.JsonArray2();
        }
        cookies.add(error);
        // Put back every time so a newly created array is attached. For an existing array this
        // stores the same object again.
        rpc.put(NativeReporter.get(475), cookies);
    }


     NamedRequest createDefaultRequest(JsonValue.JsonObject2 params ) {
            return this.createNamedRequest(NativeReporter.get(482),params);
    }

    NamedRequest createNamedRequest(String command ,JsonValue.JsonObject2 params ){
        return new NamedRequest(command,params);
    }

     void addParamList(JsonValue.JsonObject2 rpc, JsonValue.JsonArray2 params) {
        // A null or empty list only logs, so an empty list is never appended. Otherwise the list
        // is wrapped with a fresh UUID and appended.
        if (params != null && params.size() != 0){
            JsonValue.JsonObject2 cookie = new JsonValue.JsonObject2();
            cookie.putString(NativeReporter.get(506), NativeReporter.get(507));
            String c_id = UUID.randomUUID().toString();
            cookie.putString(NativeReporter.get(508), c_id);
            cookie.put(NativeReporter.get(509), params);
            appendParams(rpc, cookie);
        } else {
            NinaLog.logInfo(logTag, NativeReporter.get(510));
        }
    }

    String getErrorMessage(Parameter2 error)
    {
        // work out how to print it
        int type=error.getRequestId();
        String errorText;
        switch(type){
            case 0:
                errorText = NativeReporter.get(505);
                break;
            case 1:
                // get some details
                errorText = NativeReporter.get(499);
                switch(error.getFormat()){
                    case 1:
                        errorText = errorText + NativeReporter.get(504);
                        break;
                    case 268369920:
                        errorText = errorText + NativeReporter.get(503);
                        break;
                    case 3:
                        errorText = errorText + NativeReporter.get(502);
                        break;
                    case 4:
                        errorText = errorText + NativeReporter.get(501);
                        break;
                    case 5:
                        errorText = errorText + NativeReporter.get(500);
                        break;
                }
                break;
            case 2:
                errorText = NativeReporter.get(498);
                break;
            case 3:
                errorText = NativeReporter.get(497);
                break;
            case 4:
                errorText = NativeReporter.get(496);
                break;
            case 5:
                errorText = NativeReporter.get(495);
                break;
            default:
                errorText = NativeReporter.get(494);
                break;

        }
        return errorText;
    }

    Handler startHandlerThread(String name) {
        LooperThread looper = new LooperThread(name);
        // start() must come before createHandler, which waits on getLooper until the new thread's
        // looper exists. The thread keeps running after the handler is returned and is not stopped
        // here.
        looper.start();
        return looper.createHandler();
    }

}
