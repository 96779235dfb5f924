package com.dortevik.revelocksdklib.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import strings.E;

/**
 * Base implementation of an event handler for broadcasts.
 */
public abstract class BroadcastMonitor implements ServiceController {
	public final Context context;
	public final IntentFilter filter;
	public final TaskExecutor receiverHandler;
	public boolean registered = false;

	/**
	 * Creates a new instance of the {@link BroadcastMonitor} class.
	 * @param context The application context
	 * @param receiverHandler The handler for the broadcast event
	 * @param action The registered action
	 */
	public BroadcastMonitor(Context context, TaskExecutor receiverHandler, String action) {
		this(context, receiverHandler, new IntentFilter(action));
	}

	/**
	 * Creates a new instance of the {@link BroadcastMonitor} class.
	 * @param context The application context
	 * @param receiverHandler The handler for the broadcast event
	 * @param filter The broadcast filter
	 */
	public BroadcastMonitor(Context context, TaskExecutor receiverHandler, IntentFilter filter) {
		this.context = context;
		this.receiverHandler = receiverHandler;
		this.filter = filter;
	}

	/**
	 * Creates the receiver to use in register and unregister calls.
	 * @return The created broadcast receiver
	 */
	public abstract BroadcastReceiver createReceiver();

	/**
	 * Registers the event receiver.
	 */
	public void register() {
		// The registered flag makes repeated register calls no-ops, and repeated unregister calls
		// likewise.
		if (!registered) {
			if (Logger2.isInfoEnabled()) {
				String defaultMessage = E.a(23775);
				logAction(defaultMessage);
			}
			BroadcastReceiver receiver = createReceiver();
			Handler handler = receiverHandler.getHandler();
			// No broadcaster permission is required. onReceive runs on the executor's handler
			// thread.
			context.registerReceiver(receiver, filter, null, handler);
			registered = true;
		}
	}

	/**
	 * Unregisters the event receiver.
	 */
	public void unregister() {
		if (registered) {
			if (Logger2.isInfoEnabled()) {
				String defaultMessage = E.a(23776);
				logAction(defaultMessage);
			}
			try {
				BroadcastReceiver receiver = createReceiver();
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException ex) {
				// Occurs when there is no registration, ignore
			}
			// Cleared even when unregistering threw, so a later register call can proceed.
			registered = false;
		}
	}

	/**
	 * Reads each action registered in the filter.
	 */
	public final void logAction(String message) {
		for (int index = 0; index < filter.countActions(); ++index) {
			filter.getAction(index);
		}
	}

	@Override
	public boolean start() {
		register();
		return true;
	}

	@Override
	public boolean stop() {
		unregister();
		return true;
	}
}
