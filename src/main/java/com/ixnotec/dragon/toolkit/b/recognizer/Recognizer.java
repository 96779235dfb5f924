/*
 * Starts one recognition at a time from a RecognizerConfig: a NetworkSession is created with the
 * app id, settings and timeout, given one StartMessage, completed at once and enqueued on the
 * Scheduler. The caller receives a ForwardingFilter fed from the StartMessage's audio stream.
 * Starting again or calling cancel detaches that filter and cancels the current session. Callbacks
 * use their captured ActiveRequest only to decide whether to clear it, and still forward finish,
 * result and error events to the listener.
 */
package com.ixnotec.dragon.toolkit.b.recognizer;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.filters.ForwardingFilter;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession;
import com.ixnotec.dragon.toolkit.recognition.NetworkSession.HostListener;
import com.ixnotec.dragon.toolkit.recognition.Parameter2;
import com.ixnotec.dragon.toolkit.recognition.Result2;
import com.ixnotec.dragon.toolkit.recognition.Scheduler;
import com.ixnotec.dragon.toolkit.recognition.StartMessage;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

public class Recognizer
{
    private final Scheduler transport;
    private ForwardingFilter<AudioChunk> audioQueue;
    private ActiveRequest activeRequest;
    
    public AudioStream<AudioChunk> recognize(final RecognizerConfig recognizerConfig, final RecognizerListener recognizerListener) {
        Preconditions.requireNonNull(NativeReporter.get(28123), recognizerConfig);
        // Any running request is torn down first, which also detaches the filter returned by the
        // previous call.
        this.cancel();
        final ActiveRequest activeRequest = new ActiveRequest();
        this.activeRequest = activeRequest;
        final HostListener listener = new HostListener() {
            @Override
            public final void onReady(final NetworkSession networkSession) {
            }
            
            @Override
            public final void onFinished(final NetworkSession networkSession) {
                // The listener is optional, and a null listener simply receives nothing.
                if (recognizerListener != null) {
                    recognizerListener.onFinished();
                }
            }
            
            @Override
            public final void onMessage(final String s) {
            }
            
            @Override
            public final void onResult(final NetworkSession networkSession, final Result2 result2, final boolean b) {
                // Only a final result from the current request clears it, so after interim results
                // cancel can still stop the session.
                if (activeRequest == Recognizer.this.activeRequest && result2.isFinal()) {
                    Recognizer.this.activeRequest = null;
                }
                if (recognizerListener != null) {
                    recognizerListener.onResult();
                }
            }
            
            @Override
            public final void onError(final NetworkSession networkSession, final Parameter2 error) {
                if (activeRequest == Recognizer.this.activeRequest) {
                    Recognizer.this.activeRequest = null;
                }
                if (recognizerListener != null) {
                    recognizerListener.onError(error);
                }
            }
        };
        activeRequest.session = new NetworkSession(recognizerConfig.getAppId(), recognizerConfig.getSettings(), listener, recognizerConfig.getTimeout());
        final StartMessage startMessage = new StartMessage(recognizerConfig.getLanguage(), recognizerConfig.getParameters(), recognizerConfig.getAudioFormat());
        activeRequest.session.add(startMessage);
        // complete is called right after the single StartMessage is added and before enqueueing. A
        // new filter is made on each call, so a filter returned earlier keeps no link to later
        // requests once cancel has set its input to null.
        activeRequest.session.complete();
        (this.audioQueue = new ForwardingFilter<AudioChunk>()).setInput(startMessage.getAudioStream());
        this.transport.enqueue(activeRequest.session, 5);
        return this.audioQueue;
    }
    
    public void cancel() {
        // Detaching the filter first stops audio forwarding before the session is cancelled.
        // Clearing activeRequest before session.cancel() makes later callbacks from that session
        // fail the identity check.
        if (this.audioQueue != null) {
            this.audioQueue.setInput(null);
            this.audioQueue = null;
        }
        if (this.activeRequest != null) {
            final NetworkSession session = this.activeRequest.session;
            this.activeRequest = null;
            session.cancel();
        }
    }
    
    public Recognizer(final Scheduler transport) {
        Preconditions.requireNonNull(NativeReporter.get(28122), transport);
        this.transport = transport;
    }
    
    public interface RecognizerListener
    {
        void onFinished();
        
        void onError(final Parameter2 error);
        
        void onResult();
    }
    
    private static final class ActiveRequest
    {
        private NetworkSession session;
    }
}
