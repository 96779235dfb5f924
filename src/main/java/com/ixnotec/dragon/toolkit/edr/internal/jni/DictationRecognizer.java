package com.ixnotec.dragon.toolkit.edr.internal.jni;

public class DictationRecognizer {
	/**
	* <p>getHandle.
	* @param cObject a <code>DictationRecognizer</code> object, or null.
	* @return the native handle, or 0 for null.
	*/
	protected static long getHandle(DictationRecognizer cObject) {
		// A handle of 0 stands for no native object.
		return (cObject == null) ? 0 : cObject.nativeHandle;
	}

	private long nativeHandle;

	protected boolean ownsHandle;

	/**
	* close.
	* This method is declared with a synchronized block
	*/
	public synchronized void close() {
		// After the first call the handle is 0, so repeated calls, including the one from
		// finalize, do nothing.
		if (nativeHandle != 0) {
			// Only an owning wrapper destroys the native object. A non-owning one just forgets the
			// handle.
			if (ownsHandle) {
				this.destroy();
				ownsHandle = false;
			}
			nativeHandle = 0;
		}
	}

	/**
	* <p>destroy.
	* @return a {@link com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode} object.
	*/
	private EdrReturnCode destroy() {
		return EdrReturnCode.fromValue(edrJNI.DictationRecognizer_destroy(nativeHandle, this));
	}

	/**
	* <p>stopRecognition.
	* @return a {@link com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode} object.
	*/
	public EdrReturnCode stopRecognition() {
		return EdrReturnCode.fromValue(edrJNI.DictationRecognizer_stopRecognition(nativeHandle, this));
	}

	/**
	 * Frees the native object if close was never called.
	 */
	@Override protected void finalize() {
		close();
	}

}
