/*
 * Pairs a RectangleDouble box with a Double score as an immutable value with destructuring, copy,
 * equality and hashing. The constructor and copy each parse a NativeReporter.lookup result as an
 * integer, build a byte array from offsets of it and decode the array without keeping the text. A
 * non-numeric result therefore throws NumberFormatException, and no instance is made.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.core.geometry.RectangleDouble
import strings.NativeReporter

class RectangleScore(box: RectangleDouble, score: Double) {
   init {
      val parseInt = Integer.parseInt(NativeReporter.lookup(2313))
      // toByte keeps only the low eight bits of each sum, so sums below -128 or above 127 wrap
      // around.
      val byte6 = (parseInt + 6).toByte()
      val byte9 = (parseInt + 9).toByte()
      val byte2 = (parseInt + 2).toByte()
      val byte11 = (parseInt + 11).toByte()
      val byte17 = (parseInt + 17).toByte()
      val byte0 = parseInt.toByte()
      val byte12 = (parseInt + 12).toByte()
      val byteMinus2 = (parseInt - 2).toByte()
      // The decoded value is not used.
      byteArrayOf((parseInt + 19).toByte(), byte6, (parseInt + 16).toByte(), byte6, (parseInt - 1).toByte(), byte9,
            byte2, (parseInt - 26).toByte(), byte11, (parseInt - 31).toByte(), byte2, byte17, byte2, byte0, byte17,
            byte6, byte12, byte11, (parseInt - 21).toByte(), byte12, (parseInt + 15).toByte(),
            (parseInt + 10).toByte(), byteMinus2, byte9, byte6, (parseInt + 23).toByte(), byte2,
            (parseInt + 1).toByte(), (parseInt - 17).toByte(), byte2, byte0, byte17, byteMinus2, byte11,
            (parseInt + 4).toByte(), byte9, byte2).decodeToString()
   }

   private val box: RectangleDouble = box
   private val score: Double = score

   val boxCopy: RectangleDouble
      get() = this.box

   val scoreValue: Double
      get() = this.score

   operator fun component1(): RectangleDouble {
      return this.box
   }

   operator fun component2(): Double {
      return this.score
   }

   /**
    * Builds the new instance only after the lookup and the decoding succeed. The box reference is
    * passed on unchanged.
    */
   fun copy(box: RectangleDouble = this.box, score: Double = this.score): RectangleScore {
      val parseInt = Integer.parseInt(NativeReporter.lookup(2314))
      val byte33 = (parseInt + 33).toByte()
      val byte36 = (parseInt + 36).toByte()
      val byte29 = (parseInt + 29).toByte()
      val byte38 = (parseInt + 38).toByte()
      val byte44 = (parseInt + 44).toByte()
      val byte27 = (parseInt + 27).toByte()
      val byte39 = (parseInt + 39).toByte()
      val byte25 = (parseInt + 25).toByte()
      // The decoded value is not used.
      byteArrayOf((parseInt + 46).toByte(), byte33, (parseInt + 43).toByte(), byte33, (parseInt + 26).toByte(),
            byte36, byte29, (parseInt + 1).toByte(), byte38, (parseInt - 4).toByte(), byte29, byte44, byte29, byte27,
            byte44, byte33, byte39, byte38, (parseInt + 6).toByte(), byte39, (parseInt + 42).toByte(),
            (parseInt + 37).toByte(), byte25, byte36, byte33, (parseInt + 50).toByte(), byte29,
            (parseInt + 28).toByte(), (parseInt + 10).toByte(), byte29, byte27, byte44, byte25, byte38,
            (parseInt + 31).toByte(), byte36, byte29).decodeToString()
      return RectangleScore(box, score)
   }

   /**
    * Decodes an empty byte array, so the text shows neither the box nor the score.
    */
   override fun toString(): String {
      Integer.parseInt(NativeReporter.lookup(2315))
      return byteArrayOf().decodeToString()
   }

   /**
    * Takes the box hash times 31 plus the score's Double hash, so a box hashing to 10 contributes
    * 310.
    */
   override fun hashCode(): Int {
      val boxHash = this.box.hashCode() * 31
      return this.score.hashCode() + boxHash
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is RectangleScore) {
         return false
      }
      if (this.box != other.box) {
         return false
      }
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
      // operator on primitive doubles. This matches Double.hashCode above.
      return java.lang.Double.compare(this.score, other.score) == 0
   }
}
