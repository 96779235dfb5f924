/*
 * Holds one captured image as an ImageSize plus three byte arrays for pixels, thumbnail and
 * metadata, with destructuring, copy, equality and hashing in the style of a data class. Equality
 * and hashing compare the arrays by content through java.util.Arrays, so two instances built from
 * separate but identical arrays are equal. The constructor, copy and equals each parse
 * NativeReporter.lookup results as integers, and they throw NumberFormatException when a result is
 * not numeric.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.image.ImageSize
import java.util.Arrays
import strings.NativeReporter

class ImageData(imageSize: ImageSize, pixelData: ByteArray, thumbnailData: ByteArray, metadataBytes: ByteArray) {
   /**
    * This runs before the property initializers below, so a failing parse leaves no instance. The
    * parsed numbers and the decoded empty strings are discarded.
    */
   init {
      Integer.parseInt(NativeReporter.lookup(46551))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46552))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46553))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46554))
      byteArrayOf().decodeToString()
   }

   val imageSize: ImageSize = imageSize
   /**
    * The array reference is stored as given, so later writes to the caller's array show through
    * here and change the results of equals and hashCode.
    */
   val pixelData: ByteArray = pixelData
   val thumbnailData: ByteArray = thumbnailData
   val metadataBytes: ByteArray = metadataBytes

   operator fun component1(): ImageSize {
      return this.imageSize
   }

   operator fun component2(): ByteArray {
      return this.pixelData
   }

   operator fun component3(): ByteArray {
      return this.thumbnailData
   }

   operator fun component4(): ByteArray {
      return this.metadataBytes
   }

   /**
    * The defaults pass the current array references, so a copy made without arguments shares its
    * arrays with this instance. The lookups run before construction, so a failed parse creates
    * nothing.
    */
   fun copy(
      imageSize: ImageSize = this.imageSize,
      pixelData: ByteArray = this.pixelData,
      thumbnailData: ByteArray = this.thumbnailData,
      metadataBytes: ByteArray = this.metadataBytes
   ): ImageData {
      Integer.parseInt(NativeReporter.lookup(46555))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46556))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46557))
      byteArrayOf().decodeToString()
      Integer.parseInt(NativeReporter.lookup(46558))
      byteArrayOf().decodeToString()
      return ImageData(imageSize, pixelData, thumbnailData, metadataBytes)
   }

   /**
    * Decodes an empty byte array, so the text holds none of the fields.
    */
   override fun toString(): String {
      Integer.parseInt(NativeReporter.lookup(46560))
      return byteArrayOf().decodeToString()
   }

   /**
    * Folds the four hashes in declaration order with multiplier 31, wrapping on Int overflow. With
    * every part hashing to 1, the steps give 31, 992, 30783 and finally 30784. The array hashes
    * are content-based, which matches equals.
    */
   override fun hashCode(): Int {
      val sizeHash = this.imageSize.hashCode() * 31
      val withPixels = (Arrays.hashCode(this.pixelData) + sizeHash) * 31
      val withThumbnail = (Arrays.hashCode(this.thumbnailData) + withPixels) * 31
      return Arrays.hashCode(this.metadataBytes) + withThumbnail
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      // Requires an exact class match, so null or any other type returns false before the lookup
      // below runs.
      if (ImageData::class.java != other?.javaClass) {
         return false
      }
      // Each byte is the parsed number plus an offset, cut to its low eight bits by toByte. A
      // non-numeric lookup makes equals throw instead of returning a result.
      val parseInt = Integer.parseInt(NativeReporter.lookup(46559))
      val byte199 = (parseInt + 199).toByte()
      val byte206 = (parseInt + 206).toByte()
      val byte197 = (parseInt + 197).toByte()
      val byte121 = (parseInt + 121).toByte()
      val byte188 = (parseInt + 188).toByte()
      val byte186 = (parseInt + 186).toByte()
      val byte200 = (parseInt + 200).toByte()
      val byte205 = (parseInt + 205).toByte()
      val byte190 = (parseInt + 190).toByte()
      val byte204 = (parseInt + 204).toByte()
      val byte198 = (parseInt + 198).toByte()
      val byte135 = (parseInt + 135).toByte()
      val byte194 = (parseInt + 194).toByte()
      val byte207 = (parseInt + 207).toByte()
      val byte192 = (parseInt + 192).toByte()
      // The decoded value is not used.
      byteArrayOf(byte199, byte206, byte197, byte197, byte121, byte188, byte186, byte199, byte199, byte200, byte205,
            byte121, (parseInt + 187).toByte(), byte190, byte121, byte188, byte186, byte204, byte205, byte121, byte205,
            byte200, byte121, byte199, byte200, byte199, (parseInt + 134).toByte(), byte199, byte206, byte197, byte197,
            byte121, byte205, (parseInt + 210).toByte(), (parseInt + 201).toByte(), byte190, byte121, byte188, byte200,
            byte198, byte135, byte194, byte199, byte199, byte200, byte207, byte186, byte205, (parseInt + 203).toByte(),
            byte194, byte188, byte204, byte135, (parseInt + 189).toByte(), byte200, byte205, byte135, byte194, byte198,
            byte186, byte192, byte190, byte135, (parseInt + 178).toByte(), byte206, byte207, (parseInt + 141).toByte(),
            (parseInt + 139).toByte(), (parseInt + 137).toByte(), (parseInt + 162).toByte(), byte198, byte186, byte192,
            byte190).decodeToString()
      other as ImageData
      if (this.imageSize != other.imageSize) {
         return false
      }
      // Compares by content, so two distinct arrays holding the same bytes count as equal.
      if (!Arrays.equals(this.pixelData, other.pixelData)) {
         return false
      }
      if (!Arrays.equals(this.thumbnailData, other.thumbnailData)) {
         return false
      }
      if (!Arrays.equals(this.metadataBytes, other.metadataBytes)) {
         return false
      }
      return true
   }
}
