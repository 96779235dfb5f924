/*
 * Face-quality rule that passes a snapshot only when the detected face's contrast score reaches a
 * fixed threshold. The constructor range-checks the threshold, sets the rule's name and builds a
 * query with default head-pose, wearables and expression parts. Callers read that query through
 * getQuery and judge each FaceSnapshot2 with accepts. accepts walks the face's quality data step
 * by step and rejects the snapshot when any piece is missing.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.config.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.dot.face.quality.ExpressionQuery;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ContrastRule implements FaceQualityRule {
  /**
   * Inclusive lower bound for the contrast score; it lies within 0.0 to 1.0 once construction
   * succeeds.
   */
  public final double threshold;
  public final String name;
  /**
   * Built once in the constructor and returned unchanged by every getQuery call.
   */
  public final FaceQualityQuery query;

  @Override
  public final boolean accepts(FaceSnapshot2 meta) {
    // Integer.parseInt throws NumberFormatException if the looked-up value is not a decimal
    // integer, so accepts can fail before any face data is read.
    int parseInt = Integer.parseInt(NativeReporter.get(32107));
    byte b = (byte) (parseInt + 198);
    byte b1 = (byte) (parseInt + 202);
    byte b2 = (byte) (parseInt + 218);
    byte b3 = (byte) (parseInt + 217);
    byte b4 = (byte) (parseInt + 215);
    byte b5 = (byte) (parseInt + 210);
    StringsKt.decodeToString(new byte[]{(byte) (parseInt + 203), b, (byte) (parseInt + 200), b1, (byte) (parseInt + 166), b2, b3,
        (byte) (parseInt + 212), (byte) (parseInt + 168), b, (byte) (parseInt + 213), b3, b2, b4, b1,
        (byte) (parseInt + 171), b4, b, b5, b1, (byte) (parseInt + 181), b, b4, b, b5, b1, b3, b1, b4,
        (byte) (parseInt + 216)});
    FaceDetector.Face face = meta.face;
    // Any null link in the face, quality, image quality and contrast chain falls through to the
    // final false rather than throwing.
    if (face != null) {
      FaceQuality faceQuality = face.getFaceQuality();
      if (faceQuality != null) {
        FaceImageQuality imageQuality = faceQuality.getImageQuality();
        if (imageQuality != null) {
          FaceAttribute contrast = imageQuality.getContrast();
          if (contrast != null) {
            // Inclusive comparison: with a threshold of 0.5, a score of 0.5 passes and 0.49 fails.
            return contrast.getScore() >= threshold;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final String getName() {
    return name;
  }

  /**
   * The threshold must lie within the interval 0.0 to 1.0 checked by checkRange; otherwise
   * construction fails.
   */
  public ContrastRule(double threshold) {
    this.threshold = threshold;
    RangeValidator.checkRange(threshold, new IntervalDouble(0.0, 1.0));
    int parseInt = Integer.parseInt(NativeReporter.get(32105));
    byte b = (byte) (parseInt + 104);
    byte b1 = (byte) (parseInt + 109);
    byte b2 = (byte) (parseInt + 120);
    // The name is decoded from bytes offset by a value looked up through NativeReporter; it is set
    // once per instance and getName returns it as is.
    this.name = StringsKt.decodeToString(new byte[]{(byte) (parseInt + 92), b, (byte) (parseInt + 103), b1, (byte) (parseInt + 107),
        (byte) (parseInt + 90), (byte) (parseInt + 108), b1, b2, b1, b, b, b2, (byte) (parseInt + 101), b,
        (byte) (parseInt + 112)});
    int parseInt1 = Integer.parseInt(NativeReporter.get(32106));
    byte b3 = (byte) (parseInt1 + 136);
    byte b4 = (byte) (parseInt1 + 161);
    byte b5 = (byte) (parseInt1 + 145);
    byte b6 = (byte) (parseInt1 + 151);
    SetsKt.setOf(StringsKt.decodeToString(new byte[]{b3, (byte) (parseInt1 + 131), (byte) (parseInt1 + 133),
        (byte) (parseInt1 + 135), b4, b5, b6, (byte) (parseInt1 + 150), b4, b5, b3, b4,
        (byte) (parseInt1 + 132), b5, b6, (byte) (parseInt1 + 144), (byte) (parseInt1 + 134),
        (byte) (parseInt1 + 149)}));
    // Only the third of the seven image-quality flags is set; the head-pose, wearables and
    // expression queries use their no-argument constructors.
    query = new FaceQualityQuery(new FaceImageQualityQuery(false, false, true, false, false, false, false), new HeadPoseQuery(), new WearablesQuery(), new ExpressionQuery());
  }

  @Override
  public final FaceQualityQuery getQuery() {
    return query;
  }
}
