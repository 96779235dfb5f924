package com.ixnotec.a.a.a.b.c.request;

import java.util.List;
import java.util.Vector;

import com.ixnotec.a.a.a.b.data.Message2;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.a.a.a.b.c.callback.ResponseHandler;
import com.ixnotec.a.a.a.b.c.callback.ResponseListener;
import com.ixnotec.sdk.client.core.api.transport.session.asr.Dispatchable;
import com.ixnotec.sdk.core.client.service.transport.batch.impl.RecognitionSession;
import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;
import com.ixnotec.sdk.client.core.common.system.util.HashUtil;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory.Logger2;
import com.ixnotec.sdk.client.core.common.util.StringCodec;
import com.ixnotec.sdk.client.core.common.base.SensorSampleRequest;

import strings.NativeReporter;

/**
 * The Request2 class provides the implementation for the behavior of a protocol control flow with incoming server state
 * results.
 * 
 * This request is used for requesting information from a server. Results are delivered to the
 * <code>ResponseListener</code> given at construction.
 */
public class Request2 extends Message2 implements Dispatchable, ResponseHandler {
    @SuppressWarnings("unused")
	private static final Logger2 logger2 = LoggerFactory.getLogger(Request2.class);

    public String language;
    private SpeechSession connection;

    private RecognitionSession sink;

    private ResponseListener listener;

    private final byte[] input;

	/**
	 * Null unless a parameter with the name string 3054 is present. In that case it is a new empty
	 * Vector.
	 */
	private Object result;

    /**
     * Constructs a response style Request with the given service name, type, input and list of parameters to use in
     * service processing.
     * 
     * @param name          The name of the voice web service to access.
     * @param type          The type of the voice web service to access.
     * @param language      The language this request will be executed under. Must not be null.
     * @param input         The input data to send to the service. Must not be null, but may be empty.
     * @param locale        The locale of the request.
     * @param inputFormat   The format of the incoming data in the request.
     * @param outputFormat  The format of the outgoing data in the response.
     * @param parameters    The List of parameters to pass to the server during execution. May be null.
     * @param listener      ResponseListener registered for receiving processing state and partial and completion
     *                      results.
     */
    public Request2(String name, short type, String language, byte[] input, String locale, KeyMaterial inputFormat,
                    KeyMaterial outputFormat, Vector parameters, ResponseListener listener) {
        // Message2 checks name and type first, so those errors come before the language and input
        // checks below.
        super(name, type, locale, inputFormat, outputFormat);
        if (language == null)
            throw new IllegalArgumentException(NativeReporter.getString(3068));
        else
            this.language = language;
        if (input == null)
            throw new IllegalArgumentException(NativeReporter.getString(3067));
        this.input = input;
        this.listener = listener;

        Vector newParams = null;
        String inputLabels = null;
        // -1 is the default and the only non-positive value accepted for this setting.
        int maxAudioRecordingMillis = -1;
        // A configured value must lie between 20000 and 2097152 inclusive.
        int utteranceThreshold = 100000;
        // The RecognitionSession is built only when a parameter sets this flag to false.
        boolean nbest = true;

        if (parameters == null || parameters.size() == 0) {
            newParams = new Vector();
        } else {
            // Only UNKNOWN-typed parameters are read as settings here. Every parameter, including
            // those, is still forwarded in newParams, in its original order.
            newParams = new Vector(parameters.size());
            // parameters of unknown type configure this request; every parameter is passed on
            for (int i = 0; i < parameters.size(); i++) {
                Parameter2 param = (Parameter2) parameters.elementAt(i);
                if (param.getType() == Parameter2.ParameterType.UNKNOWN) {
                    if (param.getName().equals(NativeReporter.getString(3054))) {
                        result = new Vector();
                    } else if (param.getName().equals(NativeReporter.getString(3055))) {
                        // A value matching neither pair leaves the flag unchanged. When the same
                        // name appears more than once, the last parameter wins.
                        if (StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3057)) ||
                                StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3056)))
                            nbest = true;
                        else if (StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3058)) ||
                                StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3059)))
                            nbest = false;
                    } else if (param.getName().equals(NativeReporter.getString(3060))) {
                        inputLabels = StringCodec.decode(param.getBytes());
                    } else if (param.getName().equals(NativeReporter.getString(3061))) {
                        // A value that is not decimal text throws NumberFormatException. A value
                        // that is not a byte array is parsed from getBytes' fallback.
                        maxAudioRecordingMillis = Integer.parseInt(StringCodec.decode(param.getBytes()));
                        if (maxAudioRecordingMillis != -1) {
                            if (maxAudioRecordingMillis <= 0)
                                throw new IllegalArgumentException(NativeReporter.getString(3062));
                        }
                    } else if (param.getName().equals(NativeReporter.getString(3063))) {
                        utteranceThreshold = Integer.parseInt(StringCodec.decode(param.getBytes()));
                        if (utteranceThreshold < 20000) {
                            throw new IllegalArgumentException(NativeReporter.getString(3065));
                        } else if (utteranceThreshold > 2097152) {
                            throw new IllegalArgumentException(NativeReporter.getString(3064));
                        }
                    } else if (param.getName().equals(NativeReporter.getString(3066))) {
                        if (StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3057)) ||
                                StringCodec.decode(param.getBytes()).equals(NativeReporter.getString(3056))) {
                            // replace the locale with the hex form of the hash of language and locale
                            byte[] uuid = HashUtil.hash(StringCodec.encode(language), StringCodec.encode(locale));
                            // Each hash byte becomes exactly two hex digits. For example, 5 gives
                            // "5", padded to "05". Negative bytes give eight digits, so -128
                            // becomes "ffffff80" and the last two, "80", are kept.
                            StringBuilder locOutput = new StringBuilder();
                            for (int j = 0; j < uuid.length; j++) {
                                String hexStr = Integer.toHexString(uuid[j]);
                                if (hexStr.length() == 1) {
                                    locOutput.append(0);
                                    locOutput.append(hexStr.charAt(hexStr.length() - 1));
                                } else
                                    locOutput.append(hexStr.substring(hexStr.length() - 2));
                            }
                            // This overwrites the locale stored by Message2. The hash uses the
                            // original locale argument, but the sessions below receive the
                            // replaced value.
                            this.locale = locOutput.toString();
                        }
                    }
                }
                newParams.addElement(param);
            }
        }
        // The connection receives newParams, while the RecognitionSession below receives the
        // caller's original vector, which may be null.
        connection = new SpeechSession(this.getName(), this.getType(), language, input, this.locale, newParams,
                this.getContext(), listener);
        if (!nbest) {
            sink = new RecognitionSession(name, type, this.language, input, utteranceThreshold,
                    maxAudioRecordingMillis, inputLabels, parameters, this.locale, this.getContext(), this);
            // This Request2 is passed as the session's handler, so its onBytes forwards data to
            // the listener.
            connection.setContext(sink);
        }

    }

    /**
     * Hands the received data to the listener.
     */
    @Override
    public final void onBytes(byte[] data, List transcriptions) {
        // This class never checks listener for null. Only RequestFactory rejects a null callback.
        listener.onBytes(data, transcriptions);
    }

    /**
     * Ends the request's connection once what is queued has gone out.
     */
    @Override
    public final void dispatch() {
        connection.requestReconnect();
    }

    /**
     * Gets the connection.
     * 
     * @return the connection
     */
    public final SpeechSession getConnection() {
        return this.connection;
    }

    /**
     * Gets the result container, or null if none was requested.
     * 
     * @return the result
     */
    public final Object getResult() {
        return result;
    }

    /** The key that the request was made with (its input), which the session's start message carries. */
    public final SensorSampleRequest.KeyMaterial getKeyMaterial() {
        return new SensorSampleRequest.KeyMaterial(input);
    }

    /** The client's id in the session's start message: the name of the service that it asks for. */
    public final String getClientId() {
        return name;
    }
}
