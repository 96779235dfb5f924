/*
 * Builds a FaceQuality report for one detected face, reading only the attributes whose flags are
 * set in a FaceQualityQuery and leaving the rest null. Image quality, head pose, eyes, mouth and
 * neutral expression are read through a FaceAttributeReader wrapping the face. Glasses and mask go
 * through a PipelineBundle whose frameSource is cast to FaceWrapper and checked against named
 * conditions. Background uniformity, neutral expression and mask first call ModuleValidator, which
 * throws IllegalStateException when the needed engine module is not loaded. One ConditionsText and
 * one ConditionsValidator are created with the evaluator and reused by every evaluate call.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.quality.Expression;
import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.face.quality.EyesExpression;
import com.bribetra.dot.face.quality.EyesExpressionQuery;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQuality;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQuality;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.Glasses;
import com.bribetra.dot.face.quality.HeadPose;
import com.bribetra.dot.face.quality.HeadPoseAttribute;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.Wearables;
import com.bribetra.dot.face.quality.WearablesQuery;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.enums.ConditionsId;
import com.bribetra.iface.enums.FaceAttributeId;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FaceQualityEvaluator {
   /**
    * Created once in the constructor and handed to each PipelineBundle; the glasses and mask steps
    * call static methods on these classes rather than on this instance.
    */
   public final ConditionsText conditions;
   public final ConditionsValidator checker;

   /**
    * Sets up the shared conditions and checker; no face or query is needed until evaluate.
    */
   public FaceQualityEvaluator() {
      ConditionsText conditions = new ConditionsText();
      ConditionsValidator checker = new ConditionsValidator();
      int offset = Integer.parseInt(NativeReporter.decode(54248));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 138), (byte)(offset + 103), (byte)(offset + 130), (byte)(offset + 132), (byte)(offset + 134), (byte)(offset + 98), (byte)(offset + 133), (byte)(offset + 130), (byte)(offset + 145), (byte)(offset + 149), (byte)(offset + 134), (byte)(offset + 147)});
      offset = Integer.parseInt(NativeReporter.decode(54249));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 26), (byte)(offset + 38), (byte)(offset + 37), (byte)(offset + 27), (byte)(offset + 32), (byte)(offset + 43), (byte)(offset + 32), (byte)(offset + 38), (byte)(offset + 37), (byte)(offset + 42), (byte)(offset - 4), (byte)(offset + 45), (byte)(offset + 24), (byte)(offset + 35), (byte)(offset + 44), (byte)(offset + 24), (byte)(offset + 43), (byte)(offset + 38), (byte)(offset + 41)});
      this.conditions = conditions;
      this.checker = checker;
   }

   /**
    * Groups are filled in a fixed order: image quality, head pose, wearables, then expression. A
    * missing module makes evaluate throw partway through, discarding attributes already read; an
    * IFaceException is caught only around the glasses and mask reads.
    */
   public final FaceQuality evaluate(Marker2 face, FaceQualityQuery query) {
      int offset = Integer.parseInt(NativeReporter.decode(54250));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 225), (byte)(offset + 220), (byte)(offset + 222), (byte)(offset + 224)});
      offset = Integer.parseInt(NativeReporter.decode(54251));
      StringsKt.decodeToString(new byte[]{(byte)(offset + 122), (byte)(offset + 117), (byte)(offset + 119), (byte)(offset + 121), (byte)(offset + 101), (byte)(offset + 137), (byte)(offset + 117), (byte)(offset + 128), (byte)(offset + 125), (byte)(offset + 136), (byte)(offset + 141), (byte)(offset + 101), (byte)(offset + 137), (byte)(offset + 121), (byte)(offset + 134), (byte)(offset + 141)});
      FaceAttributeReader reader = new FaceAttributeReader(face);
      ConditionsText conditions = this.conditions;
      ConditionsValidator checker = this.checker;
      // Glasses and mask are read through bundle.frameSource, the same face the reader wraps, together
      // with the shared conditions and checker.
      PipelineBundle bundle = new PipelineBundle(face, conditions, checker);
      FaceImageQualityQuery imageQuality = query.getImageQuality();
      // Declared up front because it is assigned only inside the neutral-expression branch further
      // down; it stays null when that flag is off.
      FaceAttribute neutral = null;
      FaceAttribute sharpness = imageQuality.getEvaluateSharpness() ? reader.getAttribute(FaceAttributeId.SHARPNESS) : null;
      FaceAttribute brightness = imageQuality.getEvaluateBrightness() ? reader.getAttribute(FaceAttributeId.BRIGHTNESS) : null;
      FaceAttribute contrast = imageQuality.getEvaluateContrast() ? reader.getAttribute(FaceAttributeId.CONTRAST) : null;
      FaceAttribute uniqueIntensityLevels = imageQuality.getEvaluateUniqueIntensityLevels() ? reader.getAttribute(FaceAttributeId.UNIQUE_INTENSITY_LEVELS) : null;
      FaceAttribute shadow = imageQuality.getEvaluateShadow() ? reader.getAttribute(FaceAttributeId.SHADOW) : null;
      FaceAttribute specularity = imageQuality.getEvaluateSpecularity() ? reader.getAttribute(FaceAttributeId.SPECULARITY) : null;
      FaceAttribute backgroundUniformity;
      // The module check runs before the read, so when no BACKGROUND_UNIFORMITY module is loaded
      // the call fails with IllegalStateException instead of returning a null attribute.
      if (imageQuality.getEvaluateBackgroundUniformity()) {
         ModuleValidator.requireModules(ModuleGroup.BACKGROUND_UNIFORMITY);
         backgroundUniformity = reader.getAttribute(FaceAttributeId.BACKGROUND_UNIFORMITY);
      } else {
         backgroundUniformity = null;
      }
      FaceImageQuality imageQualityResult = new FaceImageQuality(sharpness, brightness, contrast, uniqueIntensityLevels, shadow, specularity, backgroundUniformity);
      HeadPoseQuery headPoseQuery = query.getHeadPose();
      // Angles come back as HeadPoseAttribute through getHeadPose, not getAttribute, and HeadPose
      // receives them in roll, yaw, pitch order.
      HeadPoseAttribute roll = headPoseQuery.getEvaluateRoll() ? reader.getHeadPose(FaceAttributeId.ROLL_ANGLE) : null;
      HeadPoseAttribute yaw = headPoseQuery.getEvaluateYaw() ? reader.getHeadPose(FaceAttributeId.YAW_ANGLE) : null;
      HeadPoseAttribute pitch = headPoseQuery.getEvaluatePitch() ? reader.getHeadPose(FaceAttributeId.PITCH_ANGLE) : null;
      HeadPose headPose = new HeadPose(roll, yaw, pitch);
      WearablesQuery wearablesQuery = query.getWearables();
      Glasses glasses;
      // Glasses pairs the normalized GLASS_STATUS value with whether the glass-status conditions
      // are fulfilled for the same face.
      if (wearablesQuery.getEvaluateGlasses()) {
         try {
            String conditionsName = ConditionsText.conditionsName(ConditionsId.IFACE_CONDITIONS_ID_GLASS_STATUS);
            boolean fulfilled = ConditionsValidator.checkConditions(bundle.frameSource, conditionsName);
            // bundle.frameSource must be a FaceWrapper here; a ClassCastException is not caught by the
            // IFaceException handler.
            double value = ((FaceWrapper)bundle.frameSource).getNormalizedAttribute(FaceAttributeId.GLASS_STATUS);
            glasses = new Glasses(value, fulfilled);
         } catch (IFaceException e) {
            // A failing condition check or attribute read drops only the glasses entry; the rest
            // of the report is still built.
            glasses = null;
         }
      } else {
         glasses = null;
      }

      FaceAttribute mask;
      if (wearablesQuery.getEvaluateMask()) {
         // Called outside the try, so a missing MASK module escapes as IllegalStateException
         // rather than giving a null mask.
         ModuleValidator.requireModule(ModuleId.MASK);
         try {
            String conditionsName = ConditionsText.conditionsName(ConditionsId.IFACE_CONDITIONS_ID_MASK);
            boolean fulfilled = ConditionsValidator.checkConditions(bundle.frameSource, conditionsName);
            double value = ((FaceWrapper)bundle.frameSource).getNormalizedAttribute(FaceAttributeId.MASK);
            mask = new FaceAttribute(value, fulfilled);
         } catch (IFaceException e) {
            mask = null;
         }
      } else {
         mask = null;
      }

      Wearables wearables = new Wearables(glasses, mask);
      ExpressionQuery expressionQuery = query.getExpression();
      EyesExpressionQuery eyesQuery = expressionQuery.getEyes();
      // Each eye has its own flag, so one eye can be null while the other is set.
      FaceAttribute rightEye = eyesQuery.getEvaluateRightEye() ? reader.getAttribute(FaceAttributeId.EYE_STATUS_R) : null;
      FaceAttribute leftEye = eyesQuery.getEvaluateLeftEye() ? reader.getAttribute(FaceAttributeId.EYE_STATUS_L) : null;
      EyesExpression eyes = new EyesExpression(rightEye, leftEye);
      FaceAttribute mouth = expressionQuery.getEvaluateMouth() ? reader.getAttribute(FaceAttributeId.MOUTH_STATUS) : null;
      // Neutral expression needs a loaded EXPRESSION_NEUTRAL module; otherwise requireModules
      // throws before the attribute is read.
      if (expressionQuery.getEvaluateNeutral()) {
         ModuleValidator.requireModules(ModuleGroup.EXPRESSION_NEUTRAL);
         neutral = reader.getAttribute(FaceAttributeId.EXPRESSION_NEUTRAL);
      }

      Expression expression = new Expression(eyes, mouth, neutral);
      // Every group object is built even when all its flags are off, so callers see null
      // attributes inside non-null groups.
      return new FaceQuality(imageQualityResult, headPose, wearables, expression);
   }
}
