/*
 * Runs one streaming recognition at a time over a NetworkSession handed to the Scheduler, feeding
 * audio through a single ForwardingFilter that each run reconnects to its own AudioStream. start
 * cancels any previous run, records a fresh ActiveSession, sends the request's payloads and then
 * an AudioSource, and enqueues the session. Callbacks compare their captured ActiveSession with
 * the current one so that events from a replaced run are dropped, except errors and messages.
 * endAudio may come before or after the host is ready, and the ready and endRequested flags make
 * complete happen as soon as both have occurred. Session id and token parsed from results and
 * errors persist across runs.
 */
package com.ixnotec.dragon.toolkit.b.recognition;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.filters.ForwardingFilter;
import com.ixnotec.dragon.toolkit.recognition.AudioSource;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession.HostListener;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.RecognitionParameter;
import com.ixnotec.dragon.toolkit.recognition.RecognitionPayload;
import com.ixnotec.dragon.toolkit.recognition.Result2;
import com.ixnotec.dragon.toolkit.recognition.Scheduler;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.util.Iterator;

import strings.NativeReporter;

public class RecognitionSession
{
    private final Scheduler transport;
    /**
     * Shared across runs, with only its input swapped, so the AudioSource of every run reads from
     * this same filter.
     */
    private final ForwardingFilter<AudioChunk> audioQueue;
    private ActiveSession activeSession;
    private int timeout;
    private String sessionId;
    private String sessionToken;
    
    /**
     * The field is cleared before session.cancel() so that any later callback from the cancelled
     * session no longer matches the current run and is ignored by onReady and onResult.
     */
    public void cancel() {
        this.audioQueue.setInput(null);
        if (this.activeSession != null) {
            final NetworkSession session = this.activeSession.session;
            this.activeSession = null;
            session.cancel();
        }
    }
    
    public void start(final RecognitionRequest recognitionRequest, final AudioStream<AudioChunk> audioStream, final SessionListener sessionListener) {
        Preconditions.requireNonNull(NativeReporter.get(8582), recognitionRequest);
        Preconditions.requireNonNull(NativeReporter.get(8583), audioStream);
        Preconditions.requireNonNull(NativeReporter.get(8584), sessionListener);
        // Stops any earlier run first, so at most one session is current.
        this.cancel();
        final ActiveSession activeSession = new ActiveSession();
        this.activeSession = activeSession;
        final HostListener listener = new HostListener() {
            @Override
            public final void onReady(final NetworkSession networkSession) {
                if (activeSession != RecognitionSession.this.activeSession) {
                    return;
                }
                // Extra payloads are sent only after readiness, and if endAudio was already
                // called, the deferred complete is issued here.
                activeSession.ready = true;
                final Iterator<RecognitionPayload> iterator = recognitionRequest.getExtraPayloads().iterator();
                while (iterator.hasNext()) {
                    activeSession.session.add(iterator.next());
                }
                if (activeSession.endRequested) {
                    activeSession.session.complete();
                }
            }
            
            @Override
            public final void onFinished(final NetworkSession networkSession) {
            }
            
            @Override
            public final void onMessage(final String s) {
                sessionListener.onMessage(s);
            }
            
            @Override
            public final void onResult(final NetworkSession networkSession, final Result2 result2, final boolean b) {
                if (activeSession != RecognitionSession.this.activeSession) {
                    return;
                }
                // A final result (b true) ends the run: the session is forgotten and the audio
                // filter is detached so no further chunks are forwarded to it.
                if (b) {
                    RecognitionSession.this.activeSession = null;
                    RecognitionSession.this.audioQueue.setInput(null);
                }
                // Splits the request id into session id and token when the separator is present.
                final String requestId = result2.getMessage();
                if (requestId != null && requestId.length() > 0) {
                    // If the separator is found at index n, characters 0 to n-1 become sessionId
                    // and everything after n becomes the token, so the character at n is dropped.
                    // Without a separator the earlier values are kept.
                    final int n = requestId.indexOf(NativeReporter.get(8580));
                    if (n != -1) {
                        RecognitionSession.this.sessionId = requestId.substring(0, n);
                        RecognitionSession.this.sessionToken = requestId.substring(n + 1);
                    }
                }
                sessionListener.onResult(new ResultEvent(result2));
            }
            
            @Override
            public final void onError(final NetworkSession networkSession, final Parameter2 error) {
                // Errors are reported even for a replaced run; the active session is cleared and
                // the queue disconnected only if it is still this run.
                if (activeSession == RecognitionSession.this.activeSession) {
                    RecognitionSession.this.activeSession = null;
                    RecognitionSession.this.audioQueue.setInput(null);
                }
                final String requestId = error.getFlags();
                if (requestId != null && requestId.length() > 0) {
                    final int n = requestId.indexOf(NativeReporter.get(8580));
                    if (n != -1) {
                        RecognitionSession.this.sessionId = requestId.substring(0, n);
                        RecognitionSession.this.sessionToken = requestId.substring(n + 1);
                    }
                }
                sessionListener.onError(new ErrorResult(error));
            }
        };
        activeSession.session = new NetworkSession(recognitionRequest.getName(), recognitionRequest.getParameters(), listener, recognitionRequest.getPriority(), true, this.timeout);
        // Audio is connected before the AudioSource is added, so the source is built over a filter
        // that already has this run's stream.
        this.audioQueue.setInput(audioStream);
        final Iterator<? extends RecognitionParameter> iterator = recognitionRequest.getPayloads().iterator();
        while (iterator.hasNext()) {
            activeSession.session.add(iterator.next());
        }
        // Ordinary payloads are added before the AudioSource that carries the endpoint and the
        // shared filter.
        activeSession.session.add(new AudioSource(recognitionRequest.getEndpoint(), this.audioQueue));
        this.transport.enqueue(activeSession.session, 6);
    }
    
    /**
     * Before onReady, the end request is only recorded and onReady completes the session later. A
     * second call for the same run logs a warning and does nothing, and with no active run the
     * call is a no-op.
     */
    public void endAudio() {
        if (this.activeSession != null) {
            if (this.activeSession.endRequested) {
                Logger2.logWarning(this, NativeReporter.get(8581));
                return;
            }
            this.activeSession.endRequested = true;
            if (this.activeSession.ready) {
                this.activeSession.session.complete();
            }
        }
    }
    
    public RecognitionSession(final Scheduler transport) {
        Preconditions.requireNonNull(NativeReporter.get(8579), transport);
        this.transport = transport;
        this.audioQueue = new ForwardingFilter<AudioChunk>();
        this.timeout = 0;
    }
    
    public interface SessionListener
    {
        void onError(final ErrorResult error);
        
        void onResult(final ResultEvent result);
        
        void onMessage(final String message);
    }
    
    /**
     * Holds per-run state captured by the listener: ready is set by onReady and endRequested by
     * endAudio.
     */
    private static final class ActiveSession
    {
        private NetworkSession session;
        private boolean ready;
        private boolean endRequested;
    }
}
