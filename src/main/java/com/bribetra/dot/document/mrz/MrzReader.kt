package com.bribetra.dot.document.mrz

import android.content.Context
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.mrz.MachineReadableZone
import com.bribetra.dot.mrz.TravelDocumentType

/**
 * Callers own the reader and should close it, for example with use { }, once reading is done.
 */
interface MrzReader : AutoCloseable {
  /**
   * Only the context is needed; the factory reads the MRZ alphabets from its resources.
   */
  data class Configuration(
    val context: Context,
  )

  /**
   * Runs MRZ (Machine Readable Zone) reading algorithm on a provided document.
   * @see [TravelDocumentType]
   */
  fun read(
    image: BgraRawImage,
    document: DocumentDetector.Document,
    travelDocumentType: TravelDocumentType? = null,
  ): Result

  /**
   * Low-level [MrzReader] algorithm result data
   *
   * @param rawLines lines of characters read by the internal optical character recognition engine
   * @param travelDocumentType type of travel document, see [TravelDocumentType]
   * @param machineReadableZone parsed MRZ data
   * @param exception present when reading failed
   */
  data class Result(
    val rawLines: List<String> = emptyList(),
    val travelDocumentType: TravelDocumentType? = null,
    val machineReadableZone: MachineReadableZone? = null,
    val exception: ReadingException? = null,
  )

  /**
   * Carried in Result.exception when reading fails; the other fields then keep their empty or null
   * defaults unless set.
   */
  class ReadingException(
    override val message: String?,
    override val cause: Throwable?,
  ) : RuntimeException(message, cause)
}
