/*
 * Adapts a FaceProcessor to the ProcessingSession interface. It forwards process, close2 and close
 * straight to the wrapped processor and adds no state of its own. The processor given to the
 * constructor is kept for the object's whole life and exposed through getDetector.
 */
package com.bribetra.dot.facecapture;

import kotlin.text.StringsKt;

import strings.E;

public final class DelegatingDetector<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> implements ProcessingSession<IMAGE, DETECTION, RESULT> {
	private final FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> detector;

	public DelegatingDetector(FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> detector) {
		int seed = Integer.parseInt(E.a(2660));
		byte plus14 = (byte) (seed + 14);
		byte plus9 = (byte) (seed + 9);
		byte plus5 = (byte) (seed + 5);
		byte plus19 = (byte) (seed + 19);
		byte plus20 = (byte) (seed + 20);
		StringsKt.decodeToString(new byte[]{(byte) (seed + 13), (byte) (seed + 1), (byte) (seed + 7), plus14, plus9,
				(byte) (seed + 6), (byte) (seed - 27), (byte) (seed + 25), plus5, (byte) (seed - 20), plus9,
				(byte) (seed + 22), plus5, plus14, plus5, plus19, plus19, (byte) (seed - 29), (byte) (seed + 15),
				plus14, plus20, plus5, (byte) (seed + 24), plus20});
		this.detector = detector;
	}

	@Override
	public ProcessingSession.AutoCaptureOutput<DETECTION, RESULT> process(ProcessingSession.CaptureRequest2<IMAGE> request) {
		int seed = Integer.parseInt(E.a(2661));
		StringsKt.decodeToString(new byte[]{});
		return detector.process(request);
	}

	@Override
	public void close2() {
		detector.close2();
	}

	@Override
	public void close() {
		try {
			detector.close();
		} catch (Throwable thrown) {
			// Whatever detector.close() throws, checked exceptions included, reaches the caller as
			// the same object instead of being wrapped.
			throw sneakyThrow(thrown);
		}
	}

	public final FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> getDetector() {
		return detector;
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is erased, so it never fails. At the call site the
		// compiler infers T as RuntimeException, which lets close() omit a throws clause.
		throw (T) thrown;
	}
}
