/*
 * Decides which detector results become the FaceProcessor's reference. onResult asks shouldAccept,
 * and on success stores the image-face pair through setReference and remembers its score. A result
 * is rejected at once if the log holds a marker string or the score is below 0.195. Otherwise it
 * is taken when the processor has no reference or nothing was accepted yet. After that, a result
 * must lie strictly closer to 0.2 than the last accepted score, so scores above 0.2 compete by
 * distance too.
 */
package com.bribetra.dot.facecapture;

import java.util.List;

import kotlin.text.StringsKt;

import strings.E;

/**
 * Keeps the detector's reference result: the first result scoring at least 0.195,
 * then any result whose score is closer to 0.2 than the last accepted one.
 */
public final class DetectionGate<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> implements ResultHandler<IMAGE,
        DETECTOR_RESULT> {

	private static final double DEFAULT_SCORE = 0.0;
	private static final double DEFAULT_DISTANCE = 0.0;
	/**
	 * One shared NoOpMarker, created once during class initialization, after the E.a registration
	 * call.
	 */
	public static final NoOpMarker NO_OP;
	private static final String label;
	/**
	 * Score of the last accepted result. It is a boxed Double so that null means nothing has been
	 * accepted, and it changes only inside onResult.
	 */
	private Double lastAccepted;
	private final FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> detector;

	static {
		E.a(DetectionGate.class, 932);
		NO_OP = new NoOpMarker();
		int seed = Integer.parseInt(E.a(2640));
		byte plus95 = (byte) (seed + 95);
		// The label uses a second seed, parsed from a string decoded from bytes. A parse failure
		// here makes class initialization fail with ExceptionInInitializerError.
		int labelSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{plus95, plus95, (byte) (seed + 100)}));
		byte minus49 = (byte) (labelSeed - 49);
		byte minus47 = (byte) (labelSeed - 47);
		byte minus21 = (byte) (labelSeed - 21);
		byte minus32 = (byte) (labelSeed - 32);
		byte minus48 = (byte) (labelSeed - 48);
		label = StringsKt.decodeToString(new byte[]{(byte) (labelSeed - 46), (byte) (labelSeed - 51), minus49,
				minus47, minus21, (byte) (labelSeed - 38), (byte) (labelSeed - 37), minus32, minus21, minus48, minus47,
				minus32, minus47, minus49, minus32, minus47, minus48});
	}

	public DetectionGate(FaceProcessor<IMAGE, DETECTOR_RESULT, DETECTION, RESULT> detector) {
		int seed = Integer.parseInt(E.a(2641));
		byte plus166 = (byte) (seed + 166);
		byte plus161 = (byte) (seed + 161);
		byte plus157 = (byte) (seed + 157);
		byte plus171 = (byte) (seed + 171);
		byte plus172 = (byte) (seed + 172);
		StringsKt.decodeToString(new byte[]{(byte) (seed + 165), (byte) (seed + 153), (byte) (seed + 159), plus166,
				plus161, (byte) (seed + 158), (byte) (seed + 125), (byte) (seed + 177), plus157, (byte) (seed + 132),
				plus161, (byte) (seed + 174), plus157, plus166, plus157, plus171, plus171, (byte) (seed + 123),
				(byte) (seed + 167), plus166, plus172, plus157, (byte) (seed + 176), plus172});
		this.detector = detector;
	}

	@Override
	public void onResult(FaceProcessor.ImageFacePair<IMAGE, DETECTOR_RESULT> imageFacePair, List<String> log, double score) {
		int firstSeed = Integer.parseInt(E.a(2643));
		byte plus125 = (byte) (firstSeed + 125);
		byte plus129 = (byte) (firstSeed + 129);
		StringsKt.decodeToString(new byte[]{(byte) (firstSeed + 130), plus125, (byte) (firstSeed + 127), plus129,
				(byte) (firstSeed + 101), (byte) (firstSeed + 137), plus125, (byte) (firstSeed + 131), plus129});
		int secondSeed = Integer.parseInt(E.a(2644));
		byte plus138 = (byte) (secondSeed + 138);
		byte plus146 = (byte) (secondSeed + 146);
		byte plus141 = (byte) (secondSeed + 141);
		byte plus157 = (byte) (secondSeed + 157);
		byte plus155 = (byte) (secondSeed + 155);
		byte plus142 = (byte) (secondSeed + 142);
		StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 159), plus138, (byte) (secondSeed + 149), plus146,
				plus141, plus138, plus157, (byte) (secondSeed + 152), plus155, (byte) (secondSeed + 114), plus141,
				plus142, (byte) (secondSeed + 151), plus157, plus146, (byte) (secondSeed + 143), plus146, plus142,
				plus155, (byte) (secondSeed + 156)});
		// setReference runs before the score is recorded. If it throws, lastAccepted keeps its
		// previous value.
		if (shouldAccept(log, score)) {
			detector.setReference(imageFacePair);
			lastAccepted = score;
		}
	}

	private final boolean shouldAccept(List<String> log, double score) {
		int seed = Integer.parseInt(E.a(2642));
		byte minus24 = (byte) (seed - 24);
		byte minus22 = (byte) (seed - 22);
		byte plus4 = (byte) (seed + 4);
		byte minus7 = (byte) (seed - 7);
		byte minus23 = (byte) (seed - 23);
		// Any log entry equal to this decoded string rejects the result, whatever its score.
		if (log.contains(StringsKt.decodeToString(new byte[]{(byte) (seed - 21), (byte) (seed - 26), minus24,
				minus22, plus4, (byte) (seed - 13), (byte) (seed - 12), minus7, plus4, minus23, minus22, minus7,
				minus22, minus24, minus7, minus22, minus23}))) {
			return false;
		}

		if (score < 0.195) {
			return false;
		}

		// Accept the first result as the reference
		if (detector.getReference() == null || lastAccepted == null) {
			// This branch is also taken when getReference() returns null after a score was
			// recorded, so the new result is accepted without comparison.
			return true;
		}

		// Accept only if the current score is closer to 0.2 than the last accepted one
		final double scoreFromTaget = Math.abs(lastAccepted.doubleValue() - 0.2);
		final double currentScoreFromTarget = Math.abs(score - 0.2);
		// The comparison is strict, so ties are rejected. Example: after 0.25 (distance 0.05),
		// 0.21 (distance 0.01) is accepted. A second 0.25 would then be rejected, and 0.196
		// (distance 0.004) would replace 0.21.
		return currentScoreFromTarget < scoreFromTaget;
	}
}
