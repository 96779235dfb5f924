/*
 * Builds a fixed set of face attributes once, when the class initialises, and lets callers look
 * one up by id. Each attribute pairs a FaceAttributeId with the DoubleRange it is scored on.
 * Thirteen attributes share Ranges.percentRange, face confidence uses range10000, passive liveness
 * uses signedRange10000, and pitch and yaw use angleRange. findAttribute scans the set and throws
 * NoSuchElementException when no attribute carries the id. The static block calls decode, so a
 * value under any of its keys that does not parse as an int stops the class from initialising.
 */
package com.bribetra.dot.capture2;

import com.bribetra.iface.enums.FaceAttributeId;

import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class FaceAttributes {
   /**
    * Holds the 17 FaceAttribute2 objects as a raw Set, so readers must cast it, as findAttribute
    * does. Kotlin's setOf iterates in the listed order.
    */
   public static final Set attributes;

   static {
      // The strings decoded here without being assigned are not used
      DoubleRange quality = Ranges.percentRange;
      decode(64732, 103, 87, 99, 102, 89, 115, 97, 93, 98, 105, 103, 115, 69, 68, 68, 68, 68, 115, 69, 68, 68, 68,
            68);
      FaceAttribute2 backgroundUniformity = new FaceAttribute2(FaceAttributeId.BACKGROUND_UNIFORMITY, quality);
      decode(64733, 209, 193, 205, 208, 195, 221, 203, 199, 204, 211, 209, 221, 175, 174, 174, 174, 174, 221, 175,
            174, 174, 174, 174);
      FaceAttribute2 brightness = new FaceAttribute2(FaceAttributeId.BRIGHTNESS, quality);
      decode(64734, -40, -56, -44, -41, -54, -28, -46, -50, -45, -38, -40, -28, -74, -75, -75, -75, -75, -28, -74,
            -75, -75, -75, -75);
      FaceAttribute2 contrast = new FaceAttribute2(FaceAttributeId.CONTRAST, quality);
      decode(64735, -24, -40, -28, -25, -38, -12, -30, -34, -29, -22, -24, -12, -58, -59, -59, -59, -59, -12, -58,
            -59, -59, -59, -59);
      FaceAttribute2 expressionNeutral = new FaceAttribute2(FaceAttributeId.EXPRESSION_NEUTRAL, quality);
      decode(64736, 24, 8, 20, 23, 10, 36, 18, 14, 19, 26, 24, 36, -10, -11, -11, -11, -11, 36, -10, -11, -11, -11,
            -11);
      FaceAttribute2 eyeStatusLeft = new FaceAttribute2(FaceAttributeId.EYE_STATUS_L, quality);
      decode(64737, 132, 116, 128, 131, 118, 144, 126, 122, 127, 134, 132, 144, 98, 97, 97, 97, 97, 144, 98, 97, 97,
            97, 97);
      FaceAttribute2 eyeStatusRight = new FaceAttribute2(FaceAttributeId.EYE_STATUS_R, quality);
      // Face confidence is the only attribute scored on range10000.
      DoubleRange confidence = Ranges.range10000;
      decode(64738, 148, 132, 144, 147, 134, 160, 113, 160, 114, 113, 113, 113, 113);
      FaceAttribute2 faceConfidence = new FaceAttribute2(FaceAttributeId.FACE_CONFIDENCE, confidence);
      decode(64739, -4, -20, -8, -5, -18, 8, -10, -14, -9, -2, -4, 8, -38, -39, -39, -39, -39, 8, -38, -39, -39, -39,
            -39);
      FaceAttribute2 glassStatus = new FaceAttribute2(FaceAttributeId.GLASS_STATUS, quality);
      decode(64740, -32, -48, -36, -33, -46, -20, -38, -42, -37, -30, -32, -20, -66, -67, -67, -67, -67, -20, -66,
            -67, -67, -67, -67);
      FaceAttribute2 mask = new FaceAttribute2(FaceAttributeId.MASK, quality);
      decode(64741, -33, -49, -37, -34, -47, -21, -39, -43, -38, -31, -33, -21, -67, -68, -68, -68, -68, -21, -67,
            -68, -68, -68, -68);
      FaceAttribute2 mouthStatus = new FaceAttribute2(FaceAttributeId.MOUTH_STATUS, quality);
      // Passive liveness is the only attribute given the signed range.
      DoubleRange liveness = Ranges.signedRange10000;
      decode(64742, -38, -54, -42, -39, -52, -26, -73, -26, -72, -73, -73);
      FaceAttribute2 passiveLivenessNearby = new FaceAttribute2(FaceAttributeId.PASSIVE_LIVENESS_NEARBY, liveness);
      // Pitch and yaw are the two attributes that share angleRange.
      DoubleRange angle = Ranges.angleRange;
      decode(64743, 1, 14, 7, 12, 5, 31, 13, 9, 14, 21, 19, 31, -15, -8, -16, 31, -15, -8, -16);
      FaceAttribute2 pitchAngle = new FaceAttribute2(FaceAttributeId.PITCH_ANGLE, angle);
      decode(64744, 185, 169, 181, 184, 171, 197, 179, 175, 180, 187, 185, 197, 151, 150, 150, 150, 150, 197, 151,
            150, 150, 150, 150);
      FaceAttribute2 shadow = new FaceAttribute2(FaceAttributeId.SHADOW, quality);
      decode(64745, -11, -27, -15, -12, -25, 1, -17, -21, -16, -9, -11, 1, -45, -46, -46, -46, -46, 1, -45, -46, -46,
            -46, -46);
      FaceAttribute2 sharpness = new FaceAttribute2(FaceAttributeId.SHARPNESS, quality);
      decode(64746, 127, 111, 123, 126, 113, 139, 121, 117, 122, 129, 127, 139, 93, 92, 92, 92, 92, 139, 93, 92, 92,
            92, 92);
      FaceAttribute2 specularity = new FaceAttribute2(FaceAttributeId.SPECULARITY, quality);
      decode(64747, 176, 160, 172, 175, 162, 188, 170, 166, 171, 178, 176, 188, 142, 141, 141, 141, 141, 188, 142,
            141, 141, 141, 141);
      FaceAttribute2 uniqueIntensityLevels = new FaceAttribute2(FaceAttributeId.UNIQUE_INTENSITY_LEVELS, quality);
      decode(64748, -18, -5, -12, -7, -14, 12, -6, -10, -5, 2, 0, 12, -34, -27, -35, 12, -34, -27, -35);
      FaceAttribute2 yawAngle = new FaceAttribute2(FaceAttributeId.YAW_ANGLE, angle);
      // The set is built only after every local is assigned. Each of the 17 elements carries a
      // different FaceAttributeId, so a lookup matches at most one.
      attributes = SetsKt.setOf(new FaceAttribute2[]{
            backgroundUniformity, brightness, contrast, expressionNeutral, eyeStatusLeft, eyeStatusRight,
            faceConfidence, glassStatus, mask, mouthStatus, passiveLivenessNearby, pitchAngle, shadow, sharpness,
            specularity, uniqueIntensityLevels, yawAngle});
   }

   /**
    * Returns the element whose id is identical (==) to attributeId. If no element matches, the
    * loop ends and NoSuchElementException is thrown.
    */
   public static FaceAttribute2 findAttribute(FaceAttributeId attributeId) {
      // The decoded string is discarded, but the call still reads from NativeReporter on every
      // lookup.
      decode(64749, 165, 160, 162, 164, 128, 179, 179, 177, 168, 161, 180, 179, 164, 136, 163);
      for (FaceAttribute2 attribute : (Set<FaceAttribute2>) attributes) {
         if (attribute.getAttributeId() == attributeId) {
            return attribute;
         }
      }
      throw new NoSuchElementException(decode(64750, 177, 221, 218, 218, 211, 209, 226, 215, 221, 220, 142, 209,
            221, 220, 226, 207, 215, 220, 225, 142, 220, 221, 142, 211, 218, 211, 219, 211, 220, 226, 142, 219, 207,
            226, 209, 214, 215, 220, 213, 142, 226, 214, 211, 142, 222, 224, 211, 210, 215, 209, 207, 226, 211, 156));
   }

   // Adds each offset to the number stored under the key and decodes the resulting bytes
   private static String decode(int key, int... offsets) {
      // The stored text must parse as a decimal int, or parseInt throws NumberFormatException.
      // During static initialisation, that exception keeps the class from loading.
      int base = Integer.parseInt(NativeReporter.read(key));
      byte[] bytes = new byte[offsets.length];
      for (int i = 0; i < offsets.length; i++) {
         // The cast to byte keeps the sum's low 8 bits, so a sum of 300 becomes 300 - 256 = 44 and
         // negative offsets wrap the same way.
         bytes[i] = (byte) (base + offsets[i]);
      }
      // Kotlin's decodeToString reads the bytes as UTF-8, so each byte below 128 becomes one
      // character.
      return StringsKt.decodeToString(bytes);
   }
}
