/*
 * Implements DetectionSession as a session that can never be used. startSession and reset both end
 * by throwing IllegalStateException, so neither returns normally. Each call builds its exception
 * message afresh, from bytes formed by adding offsets to a parsed seed.
 */
package com.bribetra.dot.facecapture;

import kotlin.text.StringsKt;

import strings.E;

public final class FailingDetector<IMAGE, DETECTION, RESULT> implements DetectionSession<IMAGE, DETECTION, RESULT> {
	@Override
	public ProcessingSession.AutoCaptureOutput<DETECTION, RESULT> startSession(ProcessingSession.CaptureRequest2<IMAGE> captureRequest) {
		int firstSeed = Integer.parseInt(E.a(2280));
		StringsKt.decodeToString(new byte[]{});
		int secondSeed = Integer.parseInt(E.a(2281));
		byte plus33 = (byte) (secondSeed + 33);
		byte plus30 = (byte) (secondSeed + 30);
		byte minus39 = (byte) (secondSeed - 39);
		byte plus43 = (byte) (secondSeed + 43);
		byte plus44 = (byte) (secondSeed + 44);
		byte plus34 = (byte) (secondSeed + 34);
		byte plus26 = (byte) (secondSeed + 26);
		byte plus29 = (byte) (secondSeed + 29);
		String message = StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 13), plus33, plus30, minus39,
				(byte) (secondSeed + 41), plus43, (byte) (secondSeed + 40), (byte) (secondSeed + 28), plus30, plus44,
				plus44, minus39, plus34, plus44, minus39, plus26, (byte) (secondSeed + 37), plus43, plus30, plus26,
				plus29, (byte) (secondSeed + 50), minus39, (byte) (secondSeed + 31), plus34, (byte) (secondSeed + 39),
				plus34, plus44, plus33, plus30, plus29, (byte) (secondSeed - 25)});
		// The exception goes to whoever started the session. If E.a does not return a decimal
		// integer, Integer.parseInt throws NumberFormatException first.
		throw new IllegalStateException(message);
	}

	@Override
	public void reset() {
		int seed = Integer.parseInt(E.a(2282));
		byte plus145 = (byte) (seed + 145);
		byte plus142 = (byte) (seed + 142);
		byte plus73 = (byte) (seed + 73);
		byte plus155 = (byte) (seed + 155);
		byte plus156 = (byte) (seed + 156);
		byte plus146 = (byte) (seed + 146);
		byte plus138 = (byte) (seed + 138);
		byte plus141 = (byte) (seed + 141);
		String message = StringsKt.decodeToString(new byte[]{(byte) (seed + 125), plus145, plus142, plus73,
				(byte) (seed + 153), plus155, (byte) (seed + 152), (byte) (seed + 140), plus142, plus156, plus156,
				plus73, plus146, plus156, plus73, plus138, (byte) (seed + 149), plus155, plus142, plus138, plus141,
				(byte) (seed + 162), plus73, (byte) (seed + 143), plus146, (byte) (seed + 151), plus146, plus156,
				plus145, plus142, plus141, (byte) (seed + 87)});
		// reset fails the same way, so a caller cannot bring this session back into use by
		// resetting it.
		throw new IllegalStateException(message);
	}
}
