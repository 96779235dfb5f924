/*
 * Runs speech requests over one server connection that the constructor opens, with the queue logic
 * inherited from RequestQueue2. The constructor wraps the options in a SessionConfig, builds the
 * response callbacks and then calls createConnection, which turns the app parameters into
 * Parameter2 entries, fills tags and may clear skipAuth. The connected flag records whether a
 * connection came back, and it gates both isReady and createTask, so requests only start while it
 * is true. Callbacks that change sessionId or state post to the Handler, while onBytes forwards
 * data to the listener at once. stop cancels the queued requests before it dispatches on the
 * connection.
 */
package com.ixnotec.dragon.toolkit.recognition;

import android.content.Context;
import android.os.Handler;

import com.ixnotec.dragon.toolkit.b.stream.BinaryStreamHandler;
import com.ixnotec.dragon.toolkit.stream.ByteStream;
import com.ixnotec.dragon.toolkit.stream.Dragon;
import com.ixnotec.dragon.toolkit.stream.api.StreamRecognizer;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.a.a.a.b.c.callback.RequestFactory;
import com.ixnotec.a.a.a.b.c.callback.ResponseHandler;
import com.ixnotec.a.a.a.b.c.callback.ResponseListener;
import com.ixnotec.a.a.a.b.data.Parameter2;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/**
 * Queues requests and runs them over a single server connection.
 */
final class DragonSession extends RequestQueue2 implements StreamRecognizer {

    /**
     * Written only from onText, and only inside a Runnable posted to handler.
     */
    private String sessionId;
    private boolean connected;
    private Handler handler;
    private ResponseHandler connection;
    private Dragon.Listener listener;
    private ResponseListener callbacks;
    /**
     * Starts as DISCONNECTED; onText moves it to CONNECTED and onCode moves it back, both on the
     * handler's thread.
     */
    private Scheduler.State state;
    /**
     * Stays true unless createConnection finds the matching key and value, so it must be read only
     * after createConnection has run, as the constructor does.
     */
    private boolean skipAuth = true;
    private SessionConfig sessionInfo;
    /**
     * The same Vector instance goes to every BinaryStreamHandler from createRecognizer, and
     * createConnection adds to it.
     */
    private Vector<Parameter2> tags = new Vector<Parameter2>();

    @Override
    protected final boolean isReady() {
        // The inherited startNext starts a request only when this is true.
        return connected;
    }
    
    @Override
    public final void stop() {
        // Queued and current requests are cancelled first, while the connection they use is still
        // open.
        super.stop();

        if (connected) {
            connection.dispatch();
            connected = false;
            sessionInfo = null;
        }
    }
    
    @Override
    public final void setListener(Dragon.Listener listener) {
        this.listener = listener;
    }
    
    @Override
    public final ByteStream createRecognizer(ByteStream.ByteListener listener) {
        return new BinaryStreamHandler(listener, tags);
    }

    @Override
    protected final Transport createTask(NetworkSession request) {
        // This is null without a connection, and startNext then attaches null as the request's
        // transport.
        if (connected) {
            return new RecognizerSession(connection, sessionInfo, request);
        }
        return null;
    }

    public DragonSession(Context ctx, SessionSettings options) {
        Preconditions.requireNonNull(strings.E.a(43083), ctx);
        Preconditions.requireNonNull(strings.E.a(43084), options);

        // The application context is stored rather than ctx, so the config does not keep a
        // caller's short-lived context.
        sessionInfo = new SessionConfig(ctx.getApplicationContext(), options.appName, options.serverUrl, options.port,
                options.appKey, options.certificate, options.language, options.inputFormat, options.outputFormat,
                options.parameters);

        // The no-argument Handler binds to the Looper of the constructing thread, so the posted
        // state updates run there.
        handler = new Handler();
        callbacks = new ResponseListener() {

            @Override
            public final void onText(final String text) {
                Logger2.logInfo(DragonSession.this, strings.E.a(64321) + text);
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        sessionId = text;
                        state = Scheduler.State.CONNECTED;
                    }
                });
            }

            @Override
            public final void onState(final short state) {
                // This only logs; the session state is left as it is.
                Logger2.logWarning(DragonSession.this, strings.E.a(64322) + state + strings.E.a(64323));
            }

            @Override
            public final void onBytes(byte[] arrayOfByte, List paramList) {
                
                Arrays.toString(arrayOfByte);
                Objects.toString(listener);
                // Until setListener is called, incoming data is dropped; this runs on whatever
                // thread delivers the callback, not through handler.
                if (listener != null) {
                    listener.onData(arrayOfByte, paramList);
                }
            }

            @Override
            public final void onFinish() {
                
            }

            @Override
            public final void onCode(final short s) {
                
                // The code value is ignored, and any code marks the session DISCONNECTED.
                handler.post(new Runnable() {
                    
                    @Override
                    public final void run() {
                        state = Scheduler.State.DISCONNECTED;
                    }
                });
            }
        };

        state = Scheduler.State.DISCONNECTED;

        // callbacks must already exist, because createConnection passes them to RequestFactory.
        connection = this.createConnection();
        if (connection == null) {
            connected = false;
            // Clearing the config here matches the state after stop, and createTask will return
            // null.
            sessionInfo = null;

            return;
        }

        connected = true;

        // With the default skipAuth of true, Dragon.register is skipped.
        if (!skipAuth) {
            Dragon.register(this);
        }

    }

    private ResponseHandler createConnection() {
        ResponseHandler transportObject = null;
        try {
            // When there is no parameter list, params stays null and is passed to createRequest as
            // null.
            final List<Parameters> appParams = sessionInfo.getParameters();
            Vector<Parameter2> params = null;
            if (appParams != null) {
                params = new Vector<Parameter2>();
                for (Parameters p : appParams) {
                    Enumeration<String> keys = p.keys();
                    while (keys.hasMoreElements()) {
                        String key = keys.nextElement();
                        // Entries with a null key or a null value are skipped, so they never reach
                        // params or tags.
                        if (key == null) {
                            continue;
                        }
                        Object value = p.get(key);
                        if (value == null) {
                            continue;
                        }
                        Parameter2 param = new Parameter2(key, value, Parameter2.ParameterType.UNKNOWN);
                        params.add(param);
                        
                        if (key.equals(strings.E.a(43085))) {
                            // The value for this key must be a byte[]; any other type throws here,
                            // the catch below runs, and no connection is created.
                            final String strValue = new String((byte[])p.get(key), strings.E.a(43086));
                            if (strValue.equals(strings.E.a(43087))) {
                                skipAuth = false;
                            }
                        }
                        
                        if (key.equals(strings.E.a(43088))) {
                            // An entry with this key goes into both params and the shared tags
                            // vector.
                            tags.add(param);
                        }
                    }
                }
            }
            transportObject = RequestFactory.createRequest(sessionInfo.getServerUrl(), sessionInfo.getPort(),
                    sessionInfo.getAppKey(), sessionInfo.getCertificate(), sessionInfo.getLanguage(),
                    sessionInfo.getInputCodec(), sessionInfo.getOutputCodec(), params, callbacks);
        } catch (Throwable e) {
            // Any Throwable, even one from parameter decoding, ends up here and the method returns
            // null.
            Logger2.logError(this, strings.E.a(43089), e);
        }
        return transportObject;
    }

}
