/*
 * Tracks one speech session over the shared web socket and tells registered ConnectionListeners
 * how it goes. connect sends the session settings, and the server's reply comes back through
 * onStart. On success the session id is stored locally and in NinaMobileController, and listeners
 * hear onConnect, either at once or after a dynamic vocabulary upload finishes. disconnect sends
 * an interrupt command, and the server's reply comes back through onEnd. connectionState moves 3 →
 * 2 (connect sent) → 1 (start succeeded) → 4 (disconnect sent) → 3 (start failed or session
 * ended).
 */
package com.ixnotec.translator;

import com.ixnotec.logger.TLog;
import com.ixnotec.translator.session.SessionValues;
import com.ixnotec.translator.session.result.EndSessionResult;
import com.ixnotec.translator.session.result.SessionResultListener;
import com.ixnotec.translator.session.result.StartSessionResult;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

class NinaSessionManager implements SessionResultListener {

	static class ConnectionState {
		public static final int CONNECTED = 0;
		public static final int CONNECTING = 0;
		public static final int DISCONNECTED = 0;
		public static final int DISCONNECTING = 0;

		static {
			NativeReporter.initClass(ConnectionState.class, 844);
		}
	}

	private final List<ConnectionListener> connectionListeners = new ArrayList<ConnectionListener>();
	/**
	 * Starts at 3, the same value that a failed start or any onEnd sets, so isConnected is false
	 * until a start succeeds.
	 */
	private int connectionState = 3;
	private boolean hasDynamicVocabularyLoaded;
	private String sessionId;
	/**
	 * Read once, when the manager is built, so a later NinaSetting.setSessionValues does not
	 * change what connect sends or the id that disconnect uses.
	 */
	private final SessionValues sessionSetting = NinaMobileController.getInstance().getNinaSetting().getSessionValues();

	/**
	 * Optional; while it is null, uploadVocabulary does nothing and onConnect fires as soon as the
	 * session starts.
	 */
	private NinaDynamicVocabularyManager ninaDynamicVocabularyManager;

	public NinaSessionManager() {

	}

	private void broadCastOnDisconnection() {
		synchronized (connectionListeners) {
			for (ConnectionListener listener : connectionListeners) {
				listener.onDisconnect();
			}
		}
	}

	/**
	 * Reads only the first error; it is called only after hasConnectionError has found at least
	 * one entry.
	 */
	private void broadcastConnectionError(StartSessionResult result) {
		synchronized (connectionListeners) {
			for (ConnectionListener l : connectionListeners) {
				l.onConnectError(result.getErrors()[0]);
			}
		}
	}

	private void broadcastDisconnectionError(EndSessionResult result) {
		synchronized (connectionListeners) {
			for (ConnectionListener l : connectionListeners) {
				l.onDisconnectError(result.getErrors()[0]);
			}
		}
	}

	private void broadcastNoSessionFound() {
		synchronized (connectionListeners) {
			for (ConnectionListener listener : connectionListeners) {
				listener.onConnectionLost();
			}
		}
	}

	private void broadcastOnConnect() {
		synchronized (connectionListeners) {
			for (ConnectionListener listener : connectionListeners) {
				listener.onConnect();
			}
		}
	}

	/**
	 * A null or empty error array counts as success, so the result's session id is used.
	 */
	private boolean hasConnectionError(StartSessionResult result) {
		return result.getErrors() != null && result.getErrors().length > 0;
	}

	private boolean hasDisconnectionError(EndSessionResult result) {
		return result.getErrors() != null && result.getErrors().length > 0;
	}

	/**
	 * Requires both the socket state and this session's state to equal 1, so a session still
	 * starting (2) or stopping (4) counts as not connected.
	 */
	private boolean isConnected() {
		return NinaMobileController.getInstance().getWebSocketInterface().getConnectionState() == 1
				&& connectionState == 1;
	}

	private void onStartSessionResult(StartSessionResult result) {
		if (hasConnectionError(result)) {
			connectionState = 3;
			broadcastConnectionError(result);
		} else {
			// The state is set before the session id is published and listeners are notified, so a
			// listener that checks getConnectionState sees 1.
			connectionState = 1;
			sessionId = result.getSessionId();
			if (NinaMobileController.getInstance().debugLog()) {
				TLog.d(NativeReporter.getString(61311) + sessionId);
			}

			NinaMobileController.getInstance().setSessionId(sessionId);
			// A true return means an upload is under way, and its listener sends onConnect later,
			// so it must not also be sent here.
			if (!uploadVocabulary()) {
				broadcastOnConnect();
			}
		}
	}

	private boolean uploadVocabulary() {

		// Uploads only when a manager is set, nothing is loaded yet, and vocabulary values exist
		// in the settings.
		if (ninaDynamicVocabularyManager != null && !hasDynamicVocabularyLoaded
				&& NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues() != null) {

			// Success and failure are handled the same way: the session is usable either way, so
			// listeners get onConnect, and then the listener unregisters itself so it fires once.
			DynamicVocabularyUploadListener listener = new DynamicVocabularyUploadListener() {

				@Override
				public void onUploadFailed() {
					broadcastOnConnect();
					NinaMobileController.getInstance().getObserver().unregisterDynamicVocabularyUploadListener(this);
				}

				@Override
				public void onUploadSuccess() {
					broadcastOnConnect();
					NinaMobileController.getInstance().getObserver().unregisterDynamicVocabularyUploadListener(this);
				}
			};

			NinaMobileController.getInstance().getObserver().registerDynamicVocabularyUploadListener(listener);
			// The shared vocabulary values are stamped with the new session id before the upload
			// reads them.
			NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues()
					.setId(NativeReporter.getString(61312));
			NinaMobileController.getInstance().getNinaSetting().getDynamicVocabularyValues()
					.setSessionId(sessionId);
			ninaDynamicVocabularyManager.uploadDynamicVocabulary();
			return true;
		}
		return false;
	}

	// trigger connect
	void connect() {
		// With the socket in any other state nothing is sent, the state stays as it was, and no
		// listener is told.
		if (NinaMobileController.getInstance().getWebSocketInterface().getConnectionState() == 1) {
			connectionState = 2;
			NinaMobileController.getInstance().getWebSocketInterface().send(sessionSetting.toString());
		}
	}

	void disconnect() {
		if (isConnected()) {
			// The state stays at 4 until the server's end result arrives through onEnd.
			connectionState = 4;
			InterruptSetting interruptSetting = new InterruptSetting(NativeReporter.getString(61313));
			interruptSetting.setSessionId(sessionId);
			interruptSetting.setId(sessionSetting.getId());
			interruptSetting.setCommandName(NativeReporter.getString(61314));

			NinaMobileController.getInstance().getWebSocketInterface().send(interruptSetting.toString());
		} else {
			// Asked to disconnect with no live session, listeners get onConnectionLost, not
			// onDisconnect.
			broadcastNoSessionFound();
		}
	}

	int getConnectionState() {
		return connectionState;
	}

	@Override
	public void onEnd(EndSessionResult result) {
		// The state is reset before notifying, whether or not the end result carries errors.
		connectionState = 3;
		if (hasDisconnectionError(result)) {
			broadcastDisconnectionError(result);
		} else {
			broadCastOnDisconnection();
		}
	}

	@Override
	public void onStart(StartSessionResult result) {
		onStartSessionResult(result);
	}

	/**
	 * Uses the same lock as the broadcasts, so the list cannot change during a notification;
	 * adding a listener twice has no effect.
	 */
	void registerConnectionListener(ConnectionListener l) {
		synchronized (connectionListeners) {
			if (!connectionListeners.contains(l)) {
				connectionListeners.add(l);
			}
		}
	}

	public void setNinaDynamicVocabularyManager(NinaDynamicVocabularyManager ninaDynamicVocabularyManager) {
		this.ninaDynamicVocabularyManager = ninaDynamicVocabularyManager;
	}

	void unregisterConnectionListener(ConnectionListener l) {
		synchronized (connectionListeners) {
			connectionListeners.remove(l);
		}
	}
}
