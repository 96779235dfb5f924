package com.dortevik.revelocksdklib.services;

/**
 * Defines an interface to the time syncer component.
 */
public interface TimeSyncer {
	/**
	 * Synchronizes the local time with the time on the network.
	 * @param callback The callback to call when completed.
	 */
	void requestTimeSync(TimeSyncCallback callback);
	
	/**
	 * Defines the callback to use when the async sync completed.
	 */
	public interface TimeSyncCallback {
		/**
		 * Called when the sync request is completed.
		 */
		void onComplete();
	}
}
