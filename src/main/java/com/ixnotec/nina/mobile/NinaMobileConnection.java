/*
 * Manages one recognition connection for the app. connect() reads the server configuration and
 * resolves the gateway host through the DNS servers listed in system properties, falling back to
 * the platform resolver. It then builds the session parameters and creates the Scheduler in a
 * runnable posted through getHandler(), while the caller waits on a latch. getConnection connects
 * lazily. The adapters, recorders, sendRequest and sendCommand all work through the resulting
 * connection field. Prompt players share one static handler thread, started on first use.
 */
package com.ixnotec.nina.mobile;

import a.a.a.as;
import a.a.a.be;
import a.a.a.bq;
import a.a.a.bt;
import a.a.a.ce;
import a.a.a.cp;
import a.a.a.v;

import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.ixnotec.dragon.toolkit.stream.Dragon;
import com.ixnotec.dragon.toolkit.stream.ByteStream;
import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioSource;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionSession;
import com.ixnotec.dragon.toolkit.b.recognizer.Recognizer;
import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.Parameters;
import com.ixnotec.dragon.toolkit.recognition.ProxyParameter;
import com.ixnotec.dragon.toolkit.recognition.RecognitionParameter;
import com.ixnotec.dragon.toolkit.recognition.Scheduler;
import com.ixnotec.dragon.toolkit.recognition.SessionSettings;
import com.ixnotec.dragon.toolkit.recognition.SocketParameter;
import com.ixnotec.dragon.toolkit.recognition.SslPinning;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.mobile.listeners.RecordingStopped;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import strings.NativeReporter;

class NinaMobileConnection {
    private static final String logTag = SystemInfo2.withDebugPrefix(NativeReporter.get(541));
    /**
     * Shared by every instance and read by each connect() call as its longest wait, in
     * milliseconds, for the posted session creation. With the default 500, connect() returns false
     * if the Scheduler is not created within half a second.
     */
    public static long connectTimeoutMillis = 500L;
    /**
     * One handler for every PromptPlayer from every instance. It is volatile so a handler assigned
     * on one thread is seen by createPromptPlayer on another.
     */
    private volatile static Handler sharedHandler;
    private HandlerProvider handlerProvider;
    /**
     * Set only by the runnable that connect() posts. It stays null until that creation succeeds,
     * and disconnect() does not clear it.
     */
    private Scheduler connection;
    private RequestFactory requestFactory;
    /**
     * Counted down once, when Scheduler.create returns. It is never reset, so after one successful
     * creation any later connect() finds a zero count and returns true at once.
     */
    private final CountDownLatch connectedLatch = new CountDownLatch(1);
    /**
     * Chosen from NinaSettings in connect(). Both codecs stay null until connect() has run.
     */
    private AudioFormat inputCodec;
    private AudioFormat outputCodec;
    
    /**
     * Listener for the stream created in initAudio; it only logs errors and data.
     */
    private final ByteStream.ByteListener recorderListener = new ByteStream.ByteListener() {
        @Override
        public void onError(short code, byte[] data) {
            NinaLog.logWarning(logTag, NativeReporter.get(69634) + code);
        }
        
        @Override
        public void onData(byte[] data) {
            NinaLog.logDebug(logTag, NativeReporter.get(69635));
        }
    };
    
    /**
     * Assigned by the runnable posted in initAudio, and null until that runnable has run.
     */
    private ByteStream audioSink;
    
    private final Dragon.Listener audioDataListener = new Dragon.Listener() {
        @Override
        public void onData(byte[] data, List<String> errors) {
            // Null payloads are dropped. The error list is not used here.
            if (data != null) {
                NinaLog.logDebug(logTag, NativeReporter.get(69652));
                audioSink.write(data);
            }
        }
    };
    
    public NinaMobileConnection() {
        handlerProvider = new HandlerProvider();
        requestFactory = new RequestFactory();
    }

    public Handler getHandler() {
        return handlerProvider.getHandler();
    }

    /**
     * Each call builds a new wrapper. Through getConnection it may block for a connection attempt,
     * and it passes null when connecting fails.
     */
    public Recognizer getSessionAdapter() {
        return new Recognizer(getConnection());
    }

    public RecognitionSession getCallbackAdapter() {
        return new RecognitionSession(getConnection());
    }

    /* Sets up the audio sink and the audio data callback on the connection thread. */
    void initAudio() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The stream is created before the callback is registered, so audioSink is already
                // set when the listener first writes to it.
                audioSink =  Dragon.createStream(recorderListener);
                Dragon.addDataCallback(audioDataListener);
            }
        });
    }

    // Creates the connection on the connection thread; returns whether it was created within the timeout.
    public boolean connect() throws UnknownHostException {
        NinaMobileController controller = NinaMobileController.getInstance();
        NinaServerConfiguration ninaServerConfig = controller.getServerConfiguration();
        String gatewayId = ninaServerConfig.getGatewayId();
        byte key[] = ninaServerConfig.getGatewayKey();
        String gatewayAddress = ninaServerConfig.getGatewayAddress();

        NinaLog.logDebug(logTag, NativeReporter.get(569) + gatewayAddress + NativeReporter.get(570));
        // Holds an address from the DNS queries or, on the fallback paths, the platform's
        // canonical host name, which can be a name rather than a literal address. An unresolvable
        // gateway ends connect() with UnknownHostException.
        String ip = resolveGatewayHost(gatewayAddress);
        NinaLog.logDebug(logTag, NativeReporter.get(571) + ip + NativeReporter.get(570));
        int gatewayPort = ninaServerConfig.getGatewayPort();

        // Entries are added in this order: optional SslPinning, then the socket parameter, then
        // the optional proxy parameter.
        List<Parameters> rParams = new ArrayList<>();
        // ssl
        final String commonName = ninaServerConfig.getSslPinningCertificateCommonName();
        final String certData = ninaServerConfig.getSslPinningCertificateDataBase64();
        if (ninaServerConfig.getGatewayUseSsl()) {
            NinaLog.logDebug(logTag, NativeReporter.get(572));
            if (!ninaServerConfig.getGatewayVerifyCertificate()) {
                // Connect without validation
                NinaLog.logDebug(logTag, NativeReporter.get(573));
                rParams.add(new SslPinning(true, commonName, certData));
            }
            else {
                NinaLog.logDebug(logTag, NativeReporter.get(574));
                rParams.add(new SslPinning(false, commonName, certData));
            }
        }

        // A fresh random id on each connect() call, so every attempt gets a distinct value in its
        // socket parameter; the second argument evaluates to 102400.
        String nuid=UUID.randomUUID().toString();
        SocketParameter sp=new SocketParameter(false,100*1024,-1,nuid);
        rParams.add(sp);
        NinaLog.logDebug(logTag, NativeReporter.get(575) + nuid);


        NinaSettings ninaSettings = controller.getNinaSettings();
        if( ninaSettings.getUseProxyWhenConfigured()){
            rParams.add(new ProxyParameter(controller.getAppContext().getApplicationContext(), ProxyParameter.ProxyMode.USE_PROXY_IF_AVAILABLE));
        }
        
        NinaLog.logDebug(logTag, NativeReporter.get(576) + ip);
        NinaLog.logDebug(logTag, NativeReporter.get(577) + gatewayPort);

        // Stored on the instance for getInputCodec and getOutputCodec as well as passed into the
        // session settings.
        this.inputCodec = toAudioCodec(ninaSettings.getInputCodec());
        this.outputCodec = toAudioCodec(ninaSettings.getOutputCodec());

        final SessionSettings settings = new SessionSettings(ninaServerConfig.getServerApplicationName(),
                ip, gatewayPort, rParams, gatewayId, key,
                controller.getDeviceId(), inputCodec, outputCodec);

        if (SystemInfo2.isDebugEnabled()) {
            NinaLog.logDebug(logTag, NativeReporter.get(578) + gatewayId);
        }

        // create a session on the connection thread.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    NinaLog.logDebug(logTag, NativeReporter.get(69615));
                    // If create throws, the error is logged and the latch stays at one, so the
                    // waiting caller times out with false.
                    connection = Scheduler.create(controller.getAppContext(),
                            settings);
                    connectedLatch.countDown();
                }
                catch (Exception e) {
                    NinaLog.logError(logTag, NativeReporter.get(69616) + e.toString());
                }
            }
        });

        try {
            // wait for creating the session to succeed
            if (connectedLatch.await(connectTimeoutMillis, TimeUnit.MILLISECONDS)){
                return true;
            }
        }catch (InterruptedException e){
            // Interruption ends the wait with false, and the posted creation still runs.
            NinaLog.logError(logTag, NativeReporter.get(581) + e);
            return false;
        }

        return false;
    }

    /**
     * Get the cloud connection, connecting first if none was established yet. If connecting fails,
     * null is returned.
     *
     * @return The connection.
     */
    public Scheduler getConnection() {
        // Only a missing connection triggers connect(). Otherwise the stored one is returned.
        if(connection == null) {
            try {
                // A false result also covers a timeout, after which the creation may still finish;
                // a later call then finds connection set and returns it.
                if (!connect()) {
                    return null;
                }
            }catch (UnknownHostException e) {
                NinaLog.logError(logTag, NativeReporter.get(582) + e.toString());
                return null;
            }
        }
            return connection;
    }

    /**
     * Disconnect from the cloud service.
     */

    public void disconnect() {
        NinaLog.logDebug(logTag, NativeReporter.get(583));
        // Stops the connection but keeps the reference, so getConnection returns the stopped
        // Scheduler instead of reconnecting.
        if(connection!=null)
            connection.stop();
    }


    /**
     * Returns an address for the gateway or throws UnknownHostException. Reflection problems, an
     * empty server set, or no entries reported by the resolver lead to resolveCanonicalHost. A
     * finished lookup with no answer of either type, or a cp or IOException while querying, is
     * rethrown as UnknownHostException naming the gateway.
     */
    private String resolveGatewayHost(String gatewayAddress) throws UnknownHostException {
        final String unassignedHost = NativeReporter.get(549);
        // Collect the DNS servers from the system properties.
        Set<String> dnsServerSet = new HashSet<String>(4);
        Method getMethod;
        try {
            Class<?> systemPropertiesClass = Class.forName(NativeReporter.get(543));
            getMethod = systemPropertiesClass.getMethod(NativeReporter.get(544), new Class[]{String.class});
            getMethod.setAccessible(true);
            // Four property names are read. A property that is null or equals unassignedHost is
            // ignored, and because the set removes duplicates, a server listed twice is added only
            // once.
            String[] dnsPropNames = {NativeReporter.get(545), NativeReporter.get(546), NativeReporter.get(547), NativeReporter.get(548)};
            for (int i = 0; i < dnsPropNames.length; ++i) {
                String propertyName = dnsPropNames[i];
                try {
                    String dnsValue = (String) getMethod.invoke(null, propertyName);
                    if ((dnsValue != null) && (!unassignedHost.equals(dnsValue))) {
                        dnsServerSet.add(dnsValue);
                    }
                } catch (InvocationTargetException e) {
                    NinaLog.logWarning(logTag, NativeReporter.get(550) + propertyName);
                    NinaLog.logDebug(logTag, Log.getStackTraceString(e));
                }
            }
        } catch (ClassNotFoundException e) {
            // Each reflection failure falls back to the platform resolver instead of failing
            // connect().
            NinaLog.logError(logTag, NativeReporter.get(564));
            NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            return resolveCanonicalHost(gatewayAddress);
        } catch (NoSuchMethodException e) {
            NinaLog.logError(logTag, NativeReporter.get(563));
            NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            return resolveCanonicalHost(gatewayAddress);
        } catch (IllegalAccessException e) {
            NinaLog.logError(logTag, NativeReporter.get(562));
            NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            return resolveCanonicalHost(gatewayAddress);
        }
        if (dnsServerSet.size() < 1) {
            NinaLog.logWarning(logTag, NativeReporter.get(551));
            return resolveCanonicalHost(gatewayAddress);
        }

        // Query a DNS server.
        boolean recurse = false;
        v resolver = new v(recurse);
        // A server name that cannot be resolved is logged and skipped, and the remaining servers
        // are still passed to the resolver.
        for (String serverHost : dnsServerSet) {
            try {
                resolver.f(new ce(serverHost));
                NinaLog.logVerbose(logTag, NativeReporter.get(552) + serverHost);
            } catch (UnknownHostException e) {
                NinaLog.logWarning(logTag, NativeReporter.get(553) + serverHost);
                NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            }
        }
        // If resolver.g() reports no entries after the loop, the platform resolver is used
        // instead.
        if (resolver.g().length < 1) {
            NinaLog.logWarning(logTag, NativeReporter.get(554));
            return resolveCanonicalHost(gatewayAddress);
        }
        // Make the address absolute before querying.
        String absoluteAddress = gatewayAddress + (gatewayAddress.endsWith(NativeReporter.get(555)) ? unassignedHost : NativeReporter.get(555));
        NinaLog.logDebug(logTag, NativeReporter.get(556) + absoluteAddress);
        try {
            be nmasDn = be.c(absoluteAddress);
            // Record type 1 is tried first, and type 38 only when the first query yields no
            // matching answer. Each try is a separate query through resolver.a.
            String v4Address = queryDnsAddress(resolver, nmasDn, 1);
            if (v4Address != null) {
                NinaLog.logDebug(logTag, NativeReporter.get(557) + v4Address);
                return v4Address;
            } else {
                final String v6Address = queryDnsAddress(resolver, nmasDn, 38);
                if (v6Address != null) {
                    NinaLog.logDebug(logTag, NativeReporter.get(558) + v6Address);
                    return v6Address;
                } else {
                    throw new UnknownHostException(NativeReporter.get(559) + gatewayAddress);
                }
            }
        } catch (cp e) {
            NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            throw new UnknownHostException(NativeReporter.get(561) + gatewayAddress);
        } catch (IOException e) {
            NinaLog.logDebug(logTag, Log.getStackTraceString(e));
            throw new UnknownHostException(NativeReporter.get(560) + gatewayAddress);
        }
    }

    /**
     * @param resolver       A resolver with the server list configured.
     * @param fqdn           Absolute name of the gateway host.
     * @param recordType The DNS record type.
     * @return String The address of the first matching answer or null.
     * @throws IOException
     */
    private String queryDnsAddress(bt resolver, be fqdn, int recordType) throws IOException {
        bq newQuery = bq.e(fqdn, recordType, 1);
        as dnsQuery = as.c(newQuery);
        // uptimeMillis is monotonic, so the logged duration is not affected by wall-clock changes.
        long startTime = SystemClock.uptimeMillis();
        as dnsResponse = resolver.a(dnsQuery);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        NinaLog.logDebug(logTag, NativeReporter.get(542) + elapsed);
        // Only answers from dnsResponse.h(1) whose D() equals the requested type are accepted, and
        // the first match is returned as text. Null means none matched, and the caller then tries
        // the next type.
        for (bq answer : dnsResponse.h(1) ) {
            if (recordType == answer.D()) {
                return answer.C().f(true);
            }
        }

        return null;
    }


    private String resolveCanonicalHost(String hostName) throws UnknownHostException {
        // getCanonicalHostName may do a reverse lookup and returns the textual address when no
        // name can be found, so the result may be either a host name or an address.
        return InetAddress.getByName(hostName).getCanonicalHostName();
    }

 	 AudioFormat getInputCodec() {
        return this.inputCodec;
    }
 	 AudioFormat getOutputCodec() {
        return this.outputCodec;
    }

    /**
     * Maps the four settings values, for example SPEEX_WB to SPEEX_16K. Any other constant gives
     * UNKNOWN, and a null codec throws NullPointerException at the switch.
     */
    private AudioFormat toAudioCodec(NinaSettings.AudioCodec codec) {
        switch (codec) {
            case PCM_8k:
                return AudioFormat.PCM_8K;
            case PCM_16k:
                return AudioFormat.PCM_16K;
            case SPEEX_NB:
                return AudioFormat.SPEEX_8K;
            case SPEEX_WB:
                return AudioFormat.SPEEX_16K;
            default:
                return AudioFormat.UNKNOWN;
        }
    }

    /**
     * Passes this connection and the caller's arguments unchanged to the recorder; no connection
     * is made here.
     */
    public SpeechRecorder createRecorder(DeferredObject<RecordingStopped, RecordingError, Object> recorderStopListener,
                                         AudioFormat outputCodec,
                                         AudioSource<AudioChunk> audioSource,
                                         boolean locallyStoppedEnabled,
                                         int audioStartiMs,
                                         int audioEndMs,
                                         boolean enableDigitalSilence,
                                         EndpointingValues endpointingValues) {

        return new SpeechRecorder(this,recorderStopListener,outputCodec,audioSource,locallyStoppedEnabled,audioStartiMs,audioEndMs,enableDigitalSilence,endpointingValues);
    }

    /**
     * Creates a new player; all players share one handler thread.
     * @return The player.
     */
    public PromptPlayer createPromptPlayer(Resources resources){
        // The handler thread is started on the first call only. Later calls, from any instance,
        // reuse it.
        if(sharedHandler == null) {
            sharedHandler = requestFactory.startHandlerThread(NativeReporter.get(565));
        }

        return new PromptPlayer(resources,sharedHandler);
    }

    /**
     * Queues on the stored field without calling getConnection, so it never connects. If
     * connection is null or enqueue throws any other RuntimeException, the failure is logged and
     * the request is dropped.
     */
    public void sendRequest(NetworkSession sessionRequest) {
        NinaLog.logDebug(logTag, NativeReporter.get(566));
        try {
            connection.enqueue(sessionRequest, 5);
        }catch (RuntimeException e){
            //session request failed
            NinaLog.logError(logTag, NativeReporter.get(567) + sessionRequest.toString());
            NinaLog.logStackTrace(logTag, e.getStackTrace());
        }
    }

    public void sendCommand(final String name, final JsonValue.JsonObject2 parameters, final NetworkSession.HostListener listener, final RecognitionParameter ... extras) {
        NinaLog.logDebug(logTag, NativeReporter.get(568));
        getHandler().post(new Runnable(){
            @Override
            public void run() {
                NinaLog.logDebug(logTag, NativeReporter.get(69655));
                // Built inside the posted runnable. Extras are added in argument order, complete()
                // is called only after all of them, and then the transaction is queued through
                // sendRequest.
                NetworkSession txn = requestFactory.createTransaction(name, parameters, listener);
                // extras is null only when a caller passes null explicitly. A call with no extras
                // gives an empty array.
                if(extras!=null){
                    for(RecognitionParameter x : extras){
                        txn.add(x);
                    }
                }
                txn.complete();
                sendRequest(txn);
            }
        });
    }
}
