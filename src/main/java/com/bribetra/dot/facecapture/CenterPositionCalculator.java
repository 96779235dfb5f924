/*
 * Turns two pixel points into a DetectionPosition. It averages the points and moves the result
 * down by a quarter of the target size, measured in pixels. It then divides by the image width and
 * height, which puts the center in 0..1 coordinates when it lies inside the image. The size ratio
 * passed in is returned unchanged alongside the center.
 */
package com.bribetra.dot.facecapture;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.core.geometry.PointFloat;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

import strings.E;

public final class CenterPositionCalculator implements DetectionPositioner {
	@Override
	public final DetectionPosition computePosition(ImageSize imageSize,
	                                               DetectionPositioner.PointPair imagePositions,
	                                               double targetSizeToImageShorterSide) {
		int firstSeed = Integer.parseInt(E.a(2569));
		byte plus99 = (byte) (firstSeed + 99);
		byte plus95 = (byte) (firstSeed + 95);
		StringsKt.decodeToString(new byte[]{plus99, (byte) (firstSeed + 103), (byte) (firstSeed + 91),
				(byte) (firstSeed + 97), plus95, (byte) (firstSeed + 77), plus99, (byte) (firstSeed + 116), plus95});
		int secondSeed = Integer.parseInt(E.a(2570));
		byte plus201 = (byte) (secondSeed + 201);
		byte plus215 = (byte) (secondSeed + 215);
		byte plus211 = (byte) (secondSeed + 211);
		byte plus205 = (byte) (secondSeed + 205);
		StringsKt.decodeToString(new byte[]{plus201, (byte) (secondSeed + 221), plus201, plus215,
				(byte) (secondSeed + 180), plus211, plus215, plus205, (byte) (secondSeed + 216), plus205, plus211,
				(byte) (secondSeed + 210)});
		PointFloat leftMiddle = imagePositions.getFirst();
		PointFloat rightMiddle = imagePositions.getSecond();

		float width = ImageSizeExtKt.resolveShorterSide(imageSize);

		// The center is shifted down by a quarter of the target size
		float centerOfRectanglePx_y = ((rightMiddle.getY() + leftMiddle.getY()) / 2f) + (float) targetSizeToImageShorterSide * width / 4f;
		float centerOfRectanglePx_x = (rightMiddle.getX() + leftMiddle.getX()) / 2f;
		PointFloat centerOfRectanglePx = new PointFloat(centerOfRectanglePx_x, centerOfRectanglePx_y);

		// Example: take a 480x640 image whose shorter side resolves to 480, points (200,300) and
		// (280,320), and ratio 0.5. The midpoint is (240,310) and the shift is 0.5*480/4 = 60, so
		// the center is (240/480, 370/640) = (0.5, 0.578125). A zero width or height gives
		// Infinity or NaN here, because double division does not throw.
		PointDouble center = new PointDouble((double) centerOfRectanglePx.getX() / imageSize.getWidth(), (double) centerOfRectanglePx.getY() / imageSize.getHeight());

		return new DetectionPosition(center, targetSizeToImageShorterSide);
	}
}
