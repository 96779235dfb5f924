/*
 * Converts a DetectionPosition given for one image size into the matching position for another.
 * Each center coordinate is scaled by the target-to-source length ratio along its axis. It is then
 * shifted by half of what that ratio falls short of one. The size ratio is rescaled by the ratio
 * of the two shorter sides.
 */
package com.bribetra.dot.facecapture;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

import strings.E;

public final class PositionRescaler implements PositionMapper {
	@Override
	public DetectionPosition mapPosition(DetectionPosition position, ImageSize fromImageSize, ImageSize toImageSize) {
		int firstSeed = Integer.parseInt(E.a(2539));
		byte plus216 = (byte) (firstSeed + 216);
		byte plus231 = (byte) (firstSeed + 231);
		byte plus220 = (byte) (firstSeed + 220);
		byte plus226 = (byte) (firstSeed + 226);
		byte plus225 = (byte) (firstSeed + 225);
		StringsKt.decodeToString(new byte[]{(byte) (firstSeed + 215), plus216, plus231, plus216,
				(byte) (firstSeed + 214), plus231, plus220, plus226, plus225, (byte) (firstSeed + 195), plus226,
				(byte) (firstSeed + 230), plus220, plus231, plus220, plus226, plus225});
		int secondSeed = Integer.parseInt(E.a(2540));
		byte plus218 = (byte) (secondSeed + 218);
		StringsKt.decodeToString(new byte[]{});
		int thirdSeed = Integer.parseInt(E.a(2541));
		byte plus189 = (byte) (thirdSeed + 189);
		byte plus204 = (byte) (thirdSeed + 204);
		byte plus193 = (byte) (thirdSeed + 193);
		StringsKt.decodeToString(new byte[]{(byte) (thirdSeed + 188), plus189, plus204, plus189,
				(byte) (thirdSeed + 187), plus204, plus193, (byte) (thirdSeed + 199), (byte) (thirdSeed + 198),
				(byte) (thirdSeed + 161), (byte) (thirdSeed + 197), (byte) (thirdSeed + 185),
				(byte) (thirdSeed + 191), plus189, (byte) (thirdSeed + 171), plus193, (byte) (thirdSeed + 210),
				plus189});

		double widthRatio = toImageSize.getWidth() / (double) fromImageSize.getWidth();
		double heightRatio = toImageSize.getHeight() / (double) fromImageSize.getHeight();

		double sizeToImageShorterSideRatio = position.getSizeToImageShorterSideRatio();

		// Example from 640x480 to 320x480: widthRatio 0.5 gives widthOffset 0.25, so x values 0,
		// 0.5 and 1 map to 0.25, 0.5 and 0.75. heightRatio 1 gives offset 0 and leaves y
		// unchanged. A zero source width or height yields Infinity or NaN, not an exception.
		double widthOffset = (1 - widthRatio) / 2;
		double heightOffset = (1 - heightRatio) / 2;

		double centerForTargetImage_x = position.getCenter().getX() * toImageSize.getWidth() / fromImageSize.getWidth() + widthOffset;
		double centerForTargetImage_y = position.getCenter().getY() * toImageSize.getHeight() / fromImageSize.getHeight() + heightOffset;

		PointDouble center = new PointDouble(centerForTargetImage_x, centerForTargetImage_y);

		// In the same example the shorter sides resolve to 480 and 320, so a ratio of 0.6 becomes
		// 0.6*320/480 = 0.4.
		double newDistance = sizeToImageShorterSideRatio * ImageSizeExtKt.resolveShorterSide(toImageSize) / ImageSizeExtKt.resolveShorterSide(fromImageSize);
		return new DetectionPosition(center, newDistance);
	}
}
