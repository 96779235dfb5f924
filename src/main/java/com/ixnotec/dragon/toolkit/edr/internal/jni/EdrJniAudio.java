package com.ixnotec.dragon.toolkit.edr.internal.jni;

public class EdrJniAudio {
	/**
	* <p>pushAudio.
	* @param pRecognizer a {@link com.ixnotec.dragon.toolkit.edr.internal.jni.DictationRecognizer} object.
	* @param pSamples an array of short.
	* @return a {@link com.ixnotec.dragon.toolkit.edr.internal.jni.EdrReturnCode} object.
	*/
	public static EdrReturnCode pushAudio(DictationRecognizer pRecognizer, short[] pSamples) {
		// A null recognizer passes handle 0. A native code outside the enum throws from fromValue.
		return EdrReturnCode.fromValue(edrJNI.JNIPushShortAudio(DictationRecognizer.getHandle(pRecognizer), pRecognizer, pSamples));
	}
}
