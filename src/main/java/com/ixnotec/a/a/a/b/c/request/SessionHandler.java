/*
 * Runs one request session over a SpeechSession transport, holding the connection, key material,
 * executor and a private copy of the parameter items taken from a Request2. start registers the
 * callback and either marks the session connected at once, when a session key already exists, or
 * asks the transport to connect. Outgoing traffic is built in handleEvent, which the executor runs
 * per event type: parameter messages with a length-prefixed binary attachment, batches via
 * sendBatch, commands, and a message carrying timeout and flags. Each message or batch records its
 * sequence in pending (batches also in pendingChunks), and replies or failed completions remove
 * it, so a reply for an unknown sequence is logged and dropped. state moves from 0 to 1 on
 * connect, to 2 when connected, and back to 0 on stop, abort or reset.
 */
package com.ixnotec.a.a.a.b.c.request;

import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.sdk.client.core.net.session.base.CallbackException;
import com.ixnotec.a.a.a.b.c.callback.ResponseHandler;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2.ConnectHandler;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2.ExecutorEvent;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory.Logger2;
import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;
import com.ixnotec.sdk.core.client.common.util.ByteUtil;
import com.ixnotec.speech.sdk.core.common.util.KeyUtils;
import com.ixnotec.sdk.client.core.common.util.StringCodec;
import com.ixnotec.a.a.a.c.b_2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import strings.NativeReporter;

/**
 * Acts both as the handler the executor calls back through handleEvent (stop posts events with
 * this as target) and as the receiver of transport notifications such as replies, completions,
 * connect, abort and reset.
 */
public class SessionHandler implements ConnectHandler, Callback2 {
	private static final Logger2 logger = LoggerFactory
			.getLogger(SessionHandler.class);
	/**
	 * Shared by every instance; the static initializer sets it to 1, so the first sequence issued
	 * is 1.
	 */
	private static long sequenceCounter;
	/**
	 * Maps a Long sequence to a Byte action code: 1 for a parameter message sent by handleEvent
	 * event type 1, 2 for a batch sent by sendBatch.
	 */
	protected Hashtable pending;
	protected long timeout;
	protected KeyMaterial outKey;
	protected KeyMaterial inKey;
	protected Object lock;
	/**
	 * 0 after construction, stop, abort or reset; 1 after start asks the transport to connect; 2
	 * once onConnected runs or start finds an existing session key. Only state 2 lets stop and
	 * event type 1 proceed.
	 */
	protected int state;
	protected byte protocolVersion;
	protected ResponseHandler config;
	protected Executor2 executor;
	protected SpeechSession transport;
	private com.ixnotec.sdk.client.core.net.session.api.SessionListener context;
	private byte mode;
	public Vector items;
	private Callback2 callback;
	/**
	 * Maps a batch's sequence to the Vector of Parameter2 it sent; handleReply removes that Vector
	 * and overwrites its elements in place.
	 */
	private Hashtable pendingChunks;

	/**
	 * Every element of items must be a Parameter2; each is copied with copy() into a new Vector,
	 * and a null items leaves this.items empty.
	 */
	public SessionHandler(Request2 request, com.ixnotec.sdk.client.core.net.session.api.SessionListener context,
			Vector items) {
		state = 0;
		protocolVersion = 0;
		config = request;
		transport = request.getConnection();
		this.context = context;
		outKey = request.getInputFormat();
		inKey = request.getOutputFormat();
		// mode is set only here, so start always reaches the case that returns before building its
		// request.
		mode = 5;
		executor = request.getContext();
		lock = new Object();
		// Both ids come from the transport's counters and replace the 0 assigned above.
		protocolVersion = transport.nextByteId();
		pending = new Hashtable();
		pendingChunks = new Hashtable();
		timeout = transport.nextLongId();
		this.items = new Vector();
		if (items != null)
			for (int i = 0; i < items.size(); i++) {
				Parameter2 item = ((Parameter2) items.elementAt(i)).copy();
				this.items.addElement(item);
			}
	}

	// Maps a type name from a reply to its parameter type.
	private static Parameter2.ParameterType lookupEvent(String name) {
		// Names are compared ignoring case, in a fixed order; a name matching none gives null,
		// which parseReply passes on into the Parameter2 it builds.
		if (name.equalsIgnoreCase(NativeReporter.decode(3546)))
			return Parameter2.ParameterType.UNKNOWN;
		if (name.equalsIgnoreCase(NativeReporter.decode(3547)))
			return Parameter2.ParameterType.TEXT;
		if (name.equalsIgnoreCase(NativeReporter.decode(3548)))
			return Parameter2.ParameterType.INTEGER;
		if (name.equalsIgnoreCase(NativeReporter.decode(3549)))
			return Parameter2.ParameterType.BOOLEAN;
		if (name.equalsIgnoreCase(NativeReporter.decode(3550)))
			return Parameter2.ParameterType.BINARY;
		if (name.equalsIgnoreCase(NativeReporter.decode(3551)))
			return Parameter2.ParameterType.DATE;
		if (name.equalsIgnoreCase(NativeReporter.decode(3552)))
			return Parameter2.ParameterType.LIST;
		if (name.equalsIgnoreCase(NativeReporter.decode(3553)))
			return Parameter2.ParameterType.MAP;
		if (name.equalsIgnoreCase(NativeReporter.decode(3554)))
			return Parameter2.ParameterType.FLOAT;
		if (name.equalsIgnoreCase(NativeReporter.decode(3555)))
			return Parameter2.ParameterType.ADDRESS;
		else
			return null;
	}

	@Override
	public final void handleReply(byte action, long request, short status,
			byte[] reply) {
		// The pending entry is removed first; if it is already gone, the batch entry is dropped
		// too so a late reply leaves nothing behind.
		Object pendingItem = pending.remove(new Long(request));
		if (pendingItem == null) {
			logger.info(new StringBuilder(NativeReporter.decode(3596)).append(request).append(NativeReporter.decode(3597)).toString());
			pendingChunks.remove(new Long(request));
			return;
		}
		// A pending sequence with no batch, such as a message from event type 1, is logged and
		// ignored.
		Vector sent = (Vector) pendingChunks.remove(new Long(request));
		if (sent == null) {
			logger.debug(new StringBuilder(NativeReporter.decode(3598))
					.append(request).toString());
			return;
		}
		// The reply is split on the separator, and the line at position count answers the
		// parameter at that same position in the sent batch.
		String replyString = StringCodec.decode(reply);
		String lineSep = NativeReporter.decode(3599);
		int offset = 0;
		int count = 0;
		// A leading separator is skipped by starting one character in.
		if (replyString.startsWith(lineSep))
			offset = 1;
		int i;
		// i is set from indexOf in the condition, so its starting value is never used.
		for (i = offset; (i = replyString.indexOf(lineSep, offset)) != -1; offset = i + 1) {
			String replyItem = replyString.substring(offset, i);
			int eqPos = replyItem.indexOf(NativeReporter.decode(3600));
			// Lines without the marker replace the parameter's value while keeping its name and
			// type; lines with it leave it as is but still advance count. For lines L0, L1 (with
			// marker) and L2, items 0 and 2 are replaced and item 1 is kept.
			if (eqPos == -1) {
				Parameter2 oldItem = (Parameter2) sent.elementAt(count);
				Parameter2 newItem = new Parameter2(oldItem.getName(), StringCodec
						.encode(replyItem), oldItem.getType());
				sent.setElementAt(newItem, count);
			}
			count++;
		}

		// Text after the last separator is handled as one final line at the next position.
		if (offset < replyString.length()) {
			String replyItem = replyString.substring(offset);
			int eqPos = replyItem.indexOf(NativeReporter.decode(3600));
			if (eqPos == -1) {
				Parameter2 oldItem = (Parameter2) sent.elementAt(count);
				Parameter2 newItem = new Parameter2(oldItem.getName(), StringCodec
						.encode(replyItem), oldItem.getType());
				sent.setElementAt(newItem, count);
			}
		}
	}

	public static long initialSequence() {
		// A fixed 0, not read from sequenceCounter.
		return 0L;
	}

	protected final void start(Callback2 callback) {
		// When the b_2 check on the items passes, both key materials are replaced with derived
		// ones and written back to the Request2 held in config.
		if ((new b_2(items)).a()) {
			outKey = KeyUtils.deriveKey(outKey);
			inKey = KeyUtils.deriveKey(inKey);
			((Request2) config).setInputFormat(outKey);
			((Request2) config).setOutputFormat(inKey);
		}
		// The callback is stored and registered before the state check, so it is used by later
		// sends even when start returns early, and each call adds it again.
		this.callback = callback;
		transport.addListener(callback);
		if (state != 0) {
			return;
		} else {
			// With an existing session key the session counts as connected without calling
			// connect.
			if (transport.getSessionKey() != null)
				state = 2;
			else {
				transport.connect(outKey, inKey);
				state = 1;
			}
			// The sequence is taken before the mode switch, so it is consumed from the shared
			// counter even in the mode that sends nothing.
			long sequence = nextSequence();
			String buffer = new StringBuilder(NativeReporter.decode(3569))
					.append(sequence).append(NativeReporter.decode(3570))
					.toString();
			// A mode outside 1 to 5 adds no mode text but still sends the request.
			switch (mode) {
			case 1:{
					buffer += NativeReporter.decode(3575);
					break;
				}
			case 2:{
					buffer += NativeReporter.decode(3574);
					break;
				}
			case 3:{
					buffer += NativeReporter.decode(3573);
					break;
				}
			case 4:{
					buffer += NativeReporter.decode(3571);
					buffer += NativeReporter.decode(3572);
					break;
				}
			case 5:{
					// this mode sends no request
					return;
				}
			}
			buffer += NativeReporter.decode(3576);
			transport.sendRequest((short) 2599, NativeReporter.decode(3577),
					StringCodec.encode(buffer), null, protocolVersion, sequence,
					callback, false);
			return;
		}
	}

	@Override
	public void stop() throws CallbackException {
		// Runs under the same lock as onConnected and onReset.
		synchronized (lock) {
			if (state == 2) {
				// state is cleared before posting, so a second stop call throws.
				state = 0;
				Integer flag = new Integer(0);
				// Event type 3 with flag 0 reaches handleEvent, which passes the flag to
				// transport.sendCommand.
				ExecutorEvent event = new ExecutorEvent((byte) 3, flag);
				executor.post(event, this, Thread.currentThread(), executor.getThreads()[0]);
				return;
			} else {
				logger.debug(NativeReporter.decode(3563));
				throw new CallbackException(NativeReporter.decode(3564));
			}
		}
	}

	private void sendBatch(Vector payload, long sequence) {
		byte attachment[] = new byte[0];
		// Both tables are filled before sending, so the reply can always find the Vector of
		// parameters it answers.
		pending.put(new Long(sequence), new Byte((byte) 2));
		pendingChunks.put(new Long(sequence), payload);
		String message = new StringBuilder(NativeReporter.decode(3556))
				.append(sequence).append(NativeReporter.decode(3557)).toString();
		for (int i = 0; i < payload.size(); i++) {
			Parameter2 item = (Parameter2) payload.elementAt(i);
			// Only INTEGER, TEXT, BOOLEAN and MAP items are named in the message, by type and name
			// without value, but the whole Vector is kept for handleReply.
			if (item.getType() == Parameter2.ParameterType.INTEGER
					|| item.getType() == Parameter2.ParameterType.TEXT
					|| item.getType() == Parameter2.ParameterType.BOOLEAN
					|| item.getType() == Parameter2.ParameterType.MAP)
				message = message
						+ new StringBuilder(NativeReporter.decode(3558))
								.append(item.getType()).append(
										NativeReporter.decode(3559)).append(
										item.getName()).append(NativeReporter.decode(3560))
								.toString();
		}

		message += NativeReporter.decode(3561);
		transport.sendRequest((short) 2583, NativeReporter.decode(3562),
				StringCodec.encode(message), attachment, protocolVersion, sequence,
				callback, false);
	}

	@Override
	public void onAbort(byte esc, short errorCode) {
		// Ignored unless connected.
		if (state != 2)
			return;
		state = 0;
		// Drops every outstanding sequence; their replies will then be logged and discarded.
		for (Enumeration keys = pending.keys(); keys.hasMoreElements();) {
			Long item = (Long) keys.nextElement();
			((Byte) pending.remove(item)).byteValue();
		}

		transport.removeListener(this);
	}

	@Override
	public final void onCompleted(byte type, long request, short errorCode,
			short booster, short turn) {
		// Status 200 leaves the entry for handleReply or parseReply to remove; other codes remove
		// it now for action codes 1 and 2.
		if (errorCode != 200) {
			Object pendingItem = pending.get(new Long(request));
			if (pendingItem != null) {
				byte action = ((Byte) pendingItem).byteValue();
				switch (action) {
				case 2:
					pending.remove(new Long(request));
					break;

				case 1:
					pending.remove(new Long(request));
					break;
				}
			}
		}
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onMessage(byte protocolVersion, byte[] message) {
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void parseReply(byte type, long request, short errorCode,
			byte[] reply) {
		// Uses the same pending check as handleReply.
		Object pendingItem = pending.remove(new Long(request));
		if (pendingItem == null) {
			logger.info(new StringBuilder(NativeReporter.decode(3565)).append(request).append(NativeReporter.decode(3566)).toString());
			return;
		}
		Vector results = new Vector();
		if (reply != null) {
			String replyString = StringCodec.decode(reply);
			String lineSep = NativeReporter.decode(3567);
			int offset = 0;
			if (replyString.startsWith(lineSep))
				offset = 1;
			int i;
			for (i = offset; (i = replyString.indexOf(lineSep, offset)) != -1; offset = i + 1) {
				String replyItem = replyString.substring(offset, i);
				// Each line is split at its first marker into a type name before it and a value
				// after it; lines without the marker are skipped.
				int separator = replyItem.indexOf(NativeReporter.decode(3568));
				if (separator != -1) {
					String type2 = replyItem.substring(0, separator);
					String value = replyItem.substring(separator + 1);
					results.addElement(new Parameter2(value, lookupEvent(type2)));
				}
			}

			if (offset < replyString.length()) {
				String replyItem = replyString.substring(offset);
				int separator = replyItem.indexOf(NativeReporter.decode(3568));
				if (separator != -1) {
					String type2 = replyItem.substring(0, separator);
					String value = replyItem.substring(separator + 1);
					results
							.addElement(new Parameter2(value, lookupEvent(type2)));
					return;
				}
			}
		}
		return;
	}

	@Override
	public void onConnected(byte connectedVersion[]) {
		if (logger.isDebugEnabled()) {
			Arrays.toString(connectedVersion);
		}
		synchronized (lock) {
			// Set under the lock so stop, which checks state under it, sees the change.
			state = 2;
		}
	}

	@Override
	public void onReset(short extra) {
		logger.isDebugEnabled();
		// All outstanding sequences are discarded before state returns to 0.
		for (Enumeration keys = pending.keys(); keys.hasMoreElements();) {
			Long item = (Long) keys.nextElement();
			((Byte) pending.remove(item)).byteValue();
		}

		synchronized (lock) {
			state = 0;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onIdle() {
	}

	@Override
	public void handleEvent(Object e, Object data) {
		// Event types 1 and 2 carry an Object[] of the parameter Vector and a Long sequence; types
		// 3 and 4 carry an Integer of flags.
		ExecutorEvent event = (ExecutorEvent) e;
		switch (event.type) {
		case 1:{
				Object args[] = (Object[]) event.payload;
				Vector payload = (Vector) args[0];
				long sequence = ((Long) args[1]).longValue();
				// A message for a session that is not connected is dropped before anything is
				// registered in pending.
				if (state != 2)
					return;
				ByteArrayOutputStream attachment = new ByteArrayOutputStream();
				byte length[] = new byte[4];
				// Action 1 has no pendingChunks entry, so handleReply logs its reply and returns.
				pending.put(new Long(sequence), new Byte((byte) 1));
				String message = new StringBuilder(NativeReporter.decode(3589))
						.append(sequence).append(NativeReporter.decode(3578))
						.toString();
				// Stays true only when no item is INTEGER, TEXT, BOOLEAN or MAP, including for an
				// empty payload.
				boolean useAsAttachment = true;
				// Binary items are numbered from 1; each writes its number in the message and adds
				// a 4-byte length plus its bytes to the attachment. For TEXT, BINARY of 10 bytes
				// and MAP of 3 bytes: TEXT goes inline, BINARY gets 1, MAP gets 2, and the
				// attachment is 4+10+4+3 = 21 bytes.
				int blobCount = 1;
				for (int i = 0; i < payload.size(); i++) {
					Parameter2 item = (Parameter2) payload.elementAt(i);
					if (item.getType() == Parameter2.ParameterType.INTEGER
							|| item.getType() == Parameter2.ParameterType.TEXT
							|| item.getType() == Parameter2.ParameterType.BOOLEAN) {
						// Text values are escaped with KeyUtils.escapeText before going inline.
						String text = StringCodec.decode(item.getBytes());
						useAsAttachment = false;
						message = message
								+ new StringBuilder(NativeReporter.decode(3593))
										.append(item.getType()).append(
												NativeReporter.decode(3592)).append(
												item.getName())
										.append(NativeReporter.decode(3591)).append(
												KeyUtils.escapeText(text))
										.append(NativeReporter.decode(3590))
										.toString();
					} else if (item.getType() == Parameter2.ParameterType.MAP) {
						useAsAttachment = false;
						message = message
								+ new StringBuilder(NativeReporter.decode(3593))
										.append(item.getType().toString()).append(
												NativeReporter.decode(3592)).append(
												item.getName())
										.append(NativeReporter.decode(3591))
										.append(blobCount).append(
												NativeReporter.decode(3590))
										.toString();
						byte channelBytes[] = item.getBytes();
						// The 4-byte buffer is reused for each item and written out at once, so
						// earlier lengths are not overwritten.
						ByteUtil.writeInt(channelBytes.length, length, 0);
						attachment.write(length, 0, 4);
						attachment.write(channelBytes, 0, channelBytes.length);
						blobCount++;
					} else {
						message = message
								+ new StringBuilder(NativeReporter.decode(3593))
										.append(item.getType().toString()).append(
												NativeReporter.decode(3592)).append(
												item.getName())
										.append(NativeReporter.decode(3591))
										.append(blobCount).append(
												NativeReporter.decode(3590))
										.toString();
						byte channelBytes[] = item.getBytes();
						ByteUtil.writeInt(channelBytes.length, length, 0);
						attachment.write(length, 0, 4);
						attachment.write(channelBytes, 0, channelBytes.length);
						blobCount++;
					}
				}

				message += NativeReporter.decode(3594);
				transport.sendRequest((short) 2581, NativeReporter.decode(3595),
						StringCodec.encode(message), attachment.toByteArray(),
						protocolVersion, sequence, callback, useAsAttachment);
				try {
					attachment.close();
				} catch (Exception ex1) {
				}
				return;
			}

		case 2:{
				Object args[] = (Object[]) event.payload;
				Vector payload = (Vector) args[0];
				long sequence = ((Long) args[1]).longValue();
				sendBatch(payload, sequence);
				return;
			}

		case 4:{
				int flags = ((Integer) event.payload).intValue();
				// This message takes a fresh sequence but is not registered in pending, so its
				// reply is logged and dropped.
				long sequence = nextSequence();
				String message = new StringBuilder(NativeReporter.decode(3579))
						.append(sequence).append(NativeReporter.decode(3578))
						.toString();
				message = message + NativeReporter.decode(3580);
				message = message + NativeReporter.decode(3581);
				message = message + NativeReporter.decode(3582)
						+ timeout
						+ NativeReporter.decode(3583);
				message = message + NativeReporter.decode(3584) + flags
						+ NativeReporter.decode(3585);
				message += NativeReporter.decode(3586);
				transport.sendRequest((short) 2608, NativeReporter.decode(3588),
						StringCodec.encode(message + NativeReporter.decode(3587)), null,
						protocolVersion, sequence, callback, true);
				return;
			}

		case 3:{
				int flags = ((Integer) event.payload).intValue();
				transport.sendCommand(protocolVersion, flags, callback);
				return;
			}
		}
	}

	public final ResponseHandler getConfig() {
		return config;
	}

	// Returns the current sequence number and wraps back to 1 on overflow.
	protected synchronized long nextSequence() {
		// The value before the increment is returned; after Long.MAX_VALUE is issued the counter
		// overflows to MIN_VALUE and is reset, so 0 and negative values are never issued.
		long sequence = sequenceCounter;
		if (++sequenceCounter == Long.MIN_VALUE)
			sequenceCounter = 1L;
		return sequence;
	}

	static {
		sequenceCounter = 1L;
	}
}
