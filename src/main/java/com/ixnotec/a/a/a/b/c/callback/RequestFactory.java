package com.ixnotec.a.a.a.b.c.callback;

import java.util.Vector;

import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.a.a.a.b.c.request.Request2;
import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory.Logger2;

import strings.NativeReporter;

/**
 * The RequestFactory class is the factory for creating Requests for protocols where the response is triggered using a
 * callback mechanism.
 */
public class RequestFactory {
	private static final Logger2 logger = LoggerFactory.getLogger(RequestFactory.class);

    /**
     * The factory is used only through its static method.
     */
    private RequestFactory() {
        // no instances
    }

    /**
     * Constructs a response style Request with the given service name, type, input and list of parameters to use in
     * service processing.
     * 
     * @param name         The name of the voice web service to access.
     * @param type         The type of the voice web service to access.
     * @param language     The language this request will be executed under.
     * @param input        The input data to send to the service. If no input is necessary (e.g., in a proxy
     *                     request), this should be non-null, but may be empty.
     * @param locale       The locale of the request.
     * @param inputFormat  The format of the incoming data in the request.
     * @param outputFormat The format of the outgoing data in the response.
     * @param parameters   The List of parameters to pass to the server during execution. Null if no parameters
     *                     are to be sent.
     * @param callback     registered for receiving processing state and partial and completion results.
     * @return a Request instance
     * @throws NullPointerException     if a required argument is null or the name is empty
     * @throws IllegalArgumentException if the type is not positive or any parameters in the parameters list have a
     *                                  type in the disallowed list
     */
    public static ResponseHandler createRequest(String name,
                                                short type,
                                                String language,
                                                byte[] input,
                                                String locale,
                                                KeyMaterial inputFormat,
                                                KeyMaterial outputFormat,
                                                Vector parameters,
                                                ResponseListener callback) {
        // Checks run in this order, and only the first failing argument is reported. Each one is
        // logged before its exception is thrown.
        logger.isTraceEnabled();

        // An empty name is reported as a NullPointerException, the same as a null name. The
        // Message2 constructor would use IllegalArgumentException instead.
        if (name == null || name.length() == 0) {
            logger.error(NativeReporter.getString(29629));
            throw new NullPointerException(NativeReporter.getString(29630));
        }

        // Zero and negative types fail here, before Message2 would reject them.
        if (type <= 0) {
            logger.error(NativeReporter.getString(29627));
            throw new IllegalArgumentException(NativeReporter.getString(29628));
        }

        if (language == null) {
            logger.error(NativeReporter.getString(29625));
            throw new NullPointerException(NativeReporter.getString(29626));
        }

        if (input == null) {
            logger.error(NativeReporter.getString(29623));
            throw new NullPointerException(NativeReporter.getString(29624));
        }

        if (locale == null) {
            logger.error(NativeReporter.getString(29621));
            throw new NullPointerException(NativeReporter.getString(29622));
        }

        if (inputFormat == null) {
            logger.error(NativeReporter.getString(29619));
            throw new NullPointerException(NativeReporter.getString(29620));
        }

        if (outputFormat == null) {
            logger.error(NativeReporter.getString(29617));
            throw new NullPointerException(NativeReporter.getString(29618));
        }

        if (callback == null) {
            logger.error(NativeReporter.getString(29615));
            throw new NullPointerException(NativeReporter.getString(29616));
        }

        // A null or empty vector skips the scan, and the request is built with no parameters.
        if (parameters != null) {
            for (int i = 0; i < parameters.size(); i++) {
                // Every element must be a Parameter2, or a ClassCastException is thrown. A null
                // element throws NullPointerException on getType.
                Parameter2 param = (Parameter2) parameters.elementAt(i);

                // Only TEXT, INTEGER and UNKNOWN parameters pass. The identity comparison relies
                // on the ParameterType constants being the only instances.
                if (param.getType() == Parameter2.ParameterType.BINARY ||
                        param.getType() == Parameter2.ParameterType.DATE ||
                        param.getType() == Parameter2.ParameterType.LIST ||
                        param.getType() == Parameter2.ParameterType.MAP ||
                        param.getType() == Parameter2.ParameterType.BOOLEAN ||
                        param.getType() == Parameter2.ParameterType.FLOAT ||
                        param.getType() == Parameter2.ParameterType.ADDRESS) {
                    logger.error(NativeReporter.getString(29612) + param.getType() + NativeReporter.getString(29613));
                    // The message includes the rejected type's toString text.
                    throw new IllegalArgumentException(NativeReporter.getString(29614) + param.getType() +
                            NativeReporter.getString(29613));
                }
            }
        }

        // Request2 runs its own checks again. The caller's vector is passed on without copying.
        return new Request2(name, type, language, input, locale, inputFormat, outputFormat, parameters,
                callback);
    }
}
