/*
 * A FaceQualityRule that passes a frame only when its detected face is at most maxSizeRatio times
 * the image's shorter side. Frames with no face or no position are rejected. The rule also carries
 * a fixed name and a FaceQualityQuery built with defaults, both created once in the constructor
 * and returned unchanged by the getters.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class QualityFilter implements FaceQualityRule {
   /**
    * Inclusive upper bound, compared against the face size divided by the image's shorter side.
    */
   public final double maxSizeRatio;
   public final String name;
   public final FaceQualityQuery query;

   @Override
   public final boolean accepts(FaceSnapshot2 frame) {
      int offset = Integer.parseInt(NativeReporter.decode(54283));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 207), (byte)(offset + 202), (byte)(offset + 204), (byte)(offset + 206), (byte)(offset + 170), (byte)(offset + 222), (byte)(offset + 221), (byte)(offset + 216), (byte)(offset + 172), (byte)(offset + 202), (byte)(offset + 217), (byte)(offset + 221), (byte)(offset + 222), (byte)(offset + 219), (byte)(offset + 206), (byte)(offset + 175), (byte)(offset + 219), (byte)(offset + 202), (byte)(offset + 214), (byte)(offset + 206), (byte)(offset + 185), (byte)(offset + 202), (byte)(offset + 219), (byte)(offset + 202), (byte)(offset + 214), (byte)(offset + 206), (byte)(offset + 221), (byte)(offset + 206), (byte)(offset + 219), (byte)(offset + 220)});
      FaceDetector.Face face = frame.face;
      if (face != null) {
         DetectionPosition position = face.getPosition();
         if (position != null) {
            // With maxSizeRatio 0.6, a ratio of exactly 0.6 passes and 0.61 fails.
            return position.getSizeToImageShorterSideRatio() <= this.maxSizeRatio;
         }
      }
      // Reached when either the face or its position is null.
      return false;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   public QualityFilter(double maxSizeRatio) {
      this.maxSizeRatio = maxSizeRatio;
      // The field is assigned before Checks.requireNonNegative sees the ratio.
      Checks.requireNonNegative(maxSizeRatio);
      int offset = Integer.parseInt(NativeReporter.decode(54282));
      this.name = StringsKt.decodeToString(new byte[]{(byte)(offset + 111), (byte)(offset + 101), (byte)(offset + 118), (byte)(offset + 97), (byte)(offset + 123), (byte)(offset + 112), (byte)(offset + 107), (byte)(offset + 107), (byte)(offset + 123), (byte)(offset + 104), (byte)(offset + 93), (byte)(offset + 110), (byte)(offset + 99), (byte)(offset + 97)});
      SetsKt.emptySet();
      // getQuery hands out this same instance on every call.
      this.query = new FaceQualityQuery();
   }

   @Override
   public final FaceQualityQuery getQuery() {
      return this.query;
   }
}
