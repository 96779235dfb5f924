/*
 * Declares a closable processor over generic image, face, detection and result types. It exposes
 * four read-only DetectionSession values, a mutable handler, mutable reference and probe
 * image-face pairs and a current ImageData. Its process method turns a CaptureRequest2 into an
 * AutoCaptureOutput. ImageFacePair is the value holder used for the reference and the probe.
 */
package com.bribetra.dot.facecapture

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.facecapture.ProcessingSession.AutoCaptureOutput
import com.bribetra.dot.facecapture.ProcessingSession.CaptureRequest2
import strings.NativeReporter

interface FaceProcessor<IMAGE, FACE, DETECTION, RESULT> : AutoCloseable {
 val listener: DetectionSession<IMAGE, DETECTION, RESULT>

 val defaultHandler: DetectionSession<IMAGE, DETECTION, RESULT>

 val secondaryHandler: DetectionSession<IMAGE, DETECTION, RESULT>

 val pendingHandler: DetectionSession<IMAGE, DETECTION, RESULT>

 var reference: ImageFacePair<IMAGE, FACE>

 var probe: ImageFacePair<IMAGE, FACE>

 var image: ImageData

 var handler: DetectionSession<IMAGE, DETECTION, RESULT>

 fun process(request: CaptureRequest2<IMAGE>): AutoCaptureOutput<DETECTION, RESULT>

 fun close2()


 class ImageFacePair<IMAGE, FACE>(image: IMAGE, face: FACE) {
  private val image: IMAGE = image
  private val face: FACE = face

  val imageValue: IMAGE
   get() = this.image

  val faceValue: FACE
   get() = this.face

  operator fun component1(): IMAGE {
   return this.image
  }

  operator fun component2(): FACE {
   return this.face
  }

  fun copy(image: IMAGE = this.image, face: FACE = this.face): ImageFacePair<IMAGE, FACE> {
   return ImageFacePair(image, face)
  }

  override fun toString(): String {
   Integer.parseInt(NativeReporter.lookup(68635))
   return byteArrayOf().decodeToString()
  }

  // Null parts hash as 0. An image hashing to 2 and a face hashing to 3 give 2 * 31 + 3 = 65.
  override fun hashCode(): Int {
   val imageHash = (image?.hashCode() ?: 0) * 31
   return imageHash + (face?.hashCode() ?: 0)
  }

  override fun equals(other: Any?): Boolean {
   if (this === other) {
      return true
   }
   // Type arguments are erased at run time, so any ImageFacePair can pass this check. The fields
   // then decide through their own equals, and != makes that comparison null-safe.
   if (other !is ImageFacePair<*, *>) {
      return false
   }
   if (this.image != other.image) {
      return false
   }
   if (this.face != other.face) {
      return false
   }
   return true
  }
 }
}
