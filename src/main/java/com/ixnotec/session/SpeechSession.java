/*
 * Drives one speech connection. The constructor registers this object as the transport's handler
 * and queues a start event. openTransaction checks its arguments, then swaps in a new
 * DialogSession under the lock. Incoming frames are parsed by MessageParser and routed by type to
 * the active dialog, and lifecycle callbacks are forwarded to it too. Work that must run on the
 * queue's first thread is posted as events and carried out in handleEvent: event 0 starts the base
 * handler and event 3 removes this listener from the transport.
 */
package com.ixnotec.session;

import android.os.Build;

import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import com.ixnotec.asn1.types.DefaultAsnSequence;
import com.ixnotec.asn1.types.TlvContainer;
import com.ixnotec.sdk.client.core.net.session.api.Element;
import com.ixnotec.sdk.client.core.net.session.api.ExtendedCommand;
import com.ixnotec.a.a.a.b.c.c.SessionEvents;
import com.ixnotec.sdk.client.core.net.session.api.SessionListener;
import com.ixnotec.a.a.a.b.c.c.SessionManager;
import com.ixnotec.sdk.client.core.net.session.base.CallbackException;
import com.ixnotec.a.a.a.b.c.request.Request2;
import com.ixnotec.a.a.a.b.c.request.SessionHandler;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import strings.NativeReporter;

import java.util.Vector;

public class SpeechSession extends SessionHandler implements SessionManager {
	/**
	 * The Android OS release string, read once at class load and passed to every DialogSession
	 * this class creates.
	 */
	private static String release = Build.VERSION.RELEASE;
	private SessionListener listener;
	private Executor2 queue;
	/**
	 * At most one dialog is held at a time. It stays null until the first openTransaction, and
	 * each later call closes the old one and replaces it.
	 */
	private DialogSession activeSession;
	private static final LoggerFactory.Logger2 log;

	@Override
	public final SessionEvents openTransaction(ExtendedCommand extendedcommand, String s, String s1, String s2, String s3, String s4, AsnDictionary asndictionary, long l) {
		String s5 = NativeReporter.a(23036);
		if(extendedcommand == null)
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23037)).toString();
		if(s == null || s.equals(NativeReporter.a(23038)))
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23039)).toString();
		if(s1 == null || s1.equals(NativeReporter.a(23040)))
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23041)).toString();
		if(s2 == null || s2.equals(NativeReporter.a(23042)))
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23043)).toString();
		if(s4 == null || s4.equals(NativeReporter.a(23044)))
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23045)).toString();
		if(l <= 0L)
			s5 = (new StringBuilder()).append(s5).append(NativeReporter.a(23046)).toString();
		if(!s5.equals(NativeReporter.a(23047))) {
			log.error((new StringBuilder(NativeReporter.a(23053))).append(s5).toString());
			throw new IllegalArgumentException(s5);
		} else {
			DialogSession dialogsession;
			// The order matters. The old dialog is closed and the request key reset first. A start
			// event is queued again if stop left state at 0. A fresh byte id then becomes
			// protocolVersion, which is passed into the new dialog and later filters onAbort.
			synchronized(lock) {
				if(activeSession != null)
					activeSession.close();
				transport.resetRequestKey();
				if(state == 0)
					queue.post(new Executor2.ExecutorEvent((byte)0, null), this, Thread.currentThread(), queue.getThreads()[0]);
				protocolVersion = transport.nextByteId();
				Request2 config = (Request2)this.config;
				dialogsession = activeSession = new DialogSession(queue, extendedcommand, s, config.language, transport, config.getClientId(), NativeReporter.a(23048), NativeReporter.a(23049), release, s1, NativeReporter.a(23050), NativeReporter.a(23051), config.getKeyMaterial(), s2, s3, s4, config.getClientId(), NativeReporter.a(23052), l, asndictionary, this, listener, protocolVersion);
			}
			return dialogsession;
		}
	}

	@Override
	public final ResponseCallback lookupEvent(String s) {
		if(s == null) {
			throw new NullPointerException(NativeReporter.a(23035));
		} else {
			ChunkWriter chunkwriter = new ChunkWriter(s, transport, queue);
			return chunkwriter;
		}
	}

	@Override
	public final Element createRequest(String s, AsnDictionary asndictionary) {
		if(s == null)
			throw new NullPointerException(NativeReporter.a(23055));
		if(asndictionary == null)
			throw new NullPointerException(NativeReporter.a(23054));
		else
			return new ObjectElement(s, (TlvContainer)asndictionary);
	}

	@Override
	public final Element createRequestWithOptions(String s, AsnDictionary asndictionary, ResponseCallback requestoptions) {
		if(s == null)
			throw new NullPointerException(NativeReporter.a(23058));
		if(asndictionary == null)
			throw new NullPointerException(NativeReporter.a(23057));
		if(requestoptions == null)
			throw new NullPointerException(NativeReporter.a(23056));
		else
			return new BufferedRequest(s, transport, (TlvContainer)asndictionary, requestoptions);
	}

	@Override
	public final Element createUrlRequest(String s, String s1) {
		if(s == null)
			throw new NullPointerException(NativeReporter.a(23060));
		if(s1 == null)
			throw new NullPointerException(NativeReporter.a(23059));
		else
			return new StringRequest2(s, s1);
	}

	@Override
	public final void stop()
	throws CallbackException {
		if(activeSession != null)
			activeSession.close();
		synchronized(lock) {
			if(state != 2)
				throw new CallbackException(NativeReporter.a(23061));
			state = 0;
			Integer integer = new Integer(0);
			queue.post(new Executor2.ExecutorEvent((byte)3, integer), this, Thread.currentThread(), queue.getThreads()[0]);
		}
	}

	@Override
	public final void onConnected(byte abyte0[]) {
		super.onConnected(abyte0);
		if(activeSession != null)
			activeSession.onDataReceived(abyte0);
	}

	@Override
	public final void onReset(short word0) {
		if(activeSession != null)
			activeSession.handleEvent(word0);
		super.onReset(word0);
	}

	@Override
	public final void onMessage(byte byte0, byte abyte0[]) {
		Message2 message = MessageParser.parse(abyte0);
		// the parser already logged an unknown or truncated message
		if(message == null)
			return;
		switch(message.getType()) {
		case 29185: 
			removeExpired(byte0);
			if(activeSession != null)
				activeSession.onComplete((StatusMessage)message, byte0);
			break;

		case 29186: 
			if(activeSession != null)
				activeSession.onError((ResultMessage)message, byte0);
			break;

		case 29189: 
			removeExpired(byte0);
			if(activeSession != null)
				activeSession.onAbort((InfoMessage)message, byte0);
			break;

		default:
			log.error((new StringBuilder(NativeReporter.a(23062))).append(message.getType()).append(NativeReporter.a(23063)).toString());
			break;
		}
	}

	/**
	 * Runs only when byte0 equals the active dialog's type. It walks the config's result vector
	 * and removes every PendingResponse whose isDone() is true. j advances only when nothing was
	 * removed, because removeElement shifts later entries left: [done, pending, done] ends as
	 * [pending].
	 */
	private void removeExpired(byte byte0) {
		if(activeSession == null)
			return;
		if(byte0 == activeSession.type) {
			Vector vector = (Vector)((Request2)getConfig()).getResult();
			if(vector != null && vector.size() > 0) {
				vector.size();
				int j = 0;
				while(j < vector.size())  {
					DialogSession.PendingResponse pendingresponse = (DialogSession.PendingResponse)vector.elementAt(j);
					if(pendingresponse.isDone())
						vector.removeElement(pendingresponse);
					else
						j++;
				}
				vector.size();
			}
		}
	}

	@Override
	public final void onAbort(byte byte0, short word0) {
		// Aborts whose byte0 differs from the protocolVersion of the latest openTransaction are
		// ignored, so only the current transaction's dialog is closed.
		if(byte0 != protocolVersion)
			return;
		if(activeSession != null)
			activeSession.close();
		super.onAbort(byte0, word0);
	}

	@Override
	public final void handleEvent(Object event, Object thread) {
		switch(((Executor2.ExecutorEvent)event).type) {
		case 0: // '\0'
			super.start(this);
			break;

		case 3: // '\003'
			transport.removeListener(this);
			break;

		default:
			super.handleEvent(event, thread);
			break;
		}
	}

	/**
	 * queue and transport are set before the handler is registered and the start event is posted,
	 * so events handled later can use them.
	 */
	public SpeechSession(Request2 request2, SessionListener sessionlistener, Vector vector) {
		super(request2, sessionlistener, vector);
		listener = sessionlistener;
		queue = request2.getContext();
		transport = request2.getConnection();
		transport.setHandler(this);
		activeSession = null;
		queue.post(new Executor2.ExecutorEvent((byte)0, null), this, Thread.currentThread(), queue.getThreads()[0]);
	}

	/**
	 * This and the three callbacks after it do nothing until openTransaction has created a dialog.
	 */
	@Override
	public final void onOpen() {
		if(activeSession != null)
			activeSession.scheduleTimeout();
	}

	@Override
	public final void onPause() {
		if(activeSession != null)
			activeSession.cancel();
	}

	@Override
	public final void onResume() {
		if(activeSession != null)
			activeSession.abort();
	}

	@Override
	public final void onIdle() {
		if(activeSession != null)
			activeSession.stop();
	}

	@Override
	public final long nextSequence() {
		return super.nextSequence();
	}

	@Override
	public final AsnDictionary getCodec() {
		return new TlvContainer();
	}

	@Override
	public final AsnSequence getSettings() {
		return new DefaultAsnSequence();
	}

	static {
		log = LoggerFactory.getLogger(SpeechSession.class);
	}
}
