/*
 * Assembles MRZ readers. create reads two alphabet blocks from raw resources and builds an
 * MrzRecognizer on the shared detector's api. It then chains that recognizer with a
 * TravelDocumentMatcher and an MRZ parser in a ChainedMrzReader. The deprecated overload copies
 * the old configuration's context and delegates to create.
 */
package com.bribetra.dot.document.mrz

import com.bribetra.dot.autocapture.ChainedMrzReader
import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.autocapture.MrzRecognizer
import com.bribetra.dot.autocapture.NoopMrzReader
import com.bribetra.dot.autocapture.PerspectiveWarper
import com.bribetra.dot.autocapture.TravelDocumentMatcher
import com.bribetra.dot.config.RawResourceReader
import com.bribetra.dot.document.R
import com.bribetra.dot.mrzadapter.MrzParserFactory
import strings.NativeReporter

object MrzReaderFactory {
  @JvmStatic
  @Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Use create(MrzReader.Configuration).",
    replaceWith = ReplaceWith(
      expression = "create(MrzReader.Configuration(configuration.context))",
    ),
  )
  /**
   * Without this suppression, naming the error-deprecated MrzReaderConfiguration here would fail
   * compilation.
   */
  @Suppress("DEPRECATION_ERROR")
  fun create(configuration: MrzReaderConfiguration): MrzReader =
    create(MrzReader.Configuration(configuration.context))

  @JvmStatic
  fun create(configuration: MrzReader.Configuration): MrzReader {
    val context = configuration.context

    // Builds strings from offset byte sequences; the results are not used.
    val firstOffset = NativeReporter.get(60694).toInt()
    intArrayOf(7, 19, 18, 24, 9, 28, 24)
      .map { (firstOffset + it).toByte() }
      .toByteArray()
      .decodeToString()

    // The context's Resources must contain this module's raw MRZ alphabet resources, or the reads
    // below fail.
    val rawResourceReader = context.resources
      .let { RawResourceReader(it) }

    val mrzAlphabet =
      rawResourceReader.readBlock(R.raw.features_mrz_alphabet_mrz)

    val secondOffset = NativeReporter.get(60695).toInt()
    intArrayOf(
      -2, -15, -1, -5, 1, -2, -17, -15, -34, -15, -19, -16, -15, -2, -70, -2, -15, -19, -16, -76,
      -34, -70, -2, -19, -146, -244, -206, -15, -19, 0, 1, -2, -15, -1, -21, -7, -2, 6, -21, -19,
      -8, -4, -12, -19, -18, -15, 0, -21, -7, -2, 6, -75,
    )
      .map { (secondOffset + it).toByte() }
      .toByteArray()
      .decodeToString()

    val sequencerAlphabet =
      rawResourceReader.readBlock(R.raw.sequencer_mrz_alphabet_mrz)

    val thirdOffset = NativeReporter.get(60696).toInt()
    intArrayOf(
      96, 83, 97, 93, 99, 96, 81, 83, 64, 83, 79, 82, 83, 96, 28, 96, 83, 79, 82, 22,
      64, 28, 96, 79, -48, -146, -108, 95, 99, 83, 92, 81, 83, 96, 77, 91, 96, 104, 77, 79,
      90, 94, 86, 79, 80, 83, 98, 77, 91, 96, 104, 23,
    )
      .map { (thirdOffset + it).toByte() }
      .toByteArray()
      .decodeToString()

    // Both arguments below read this same holder, and each cast throws ClassCastException if it is
    // not a LazyDetectorHolder.
    val detectorHolderLazy = DetectorSingleton.lazyValue

    // The recognizer takes the detector api twice, once wrapped in a PerspectiveWarper and once
    // directly.
    val mrzRecognizer = MrzRecognizer(
      mrzAlphabet,
      sequencerAlphabet,
      PerspectiveWarper(
        detectorHolderLazy.value.let { it as LazyDetectorHolder }.detectorLazy.value.api,
      ),
      detectorHolderLazy.value.let { it as LazyDetectorHolder }.detectorLazy.value.api,
    )

    val travelDocumentMatcher = TravelDocumentMatcher()
    val mrzParser = MrzParserFactory.INSTANCE.createParser()
    // The matcher and parser are created fresh for each reader, and the chain receives the
    // recognizer, matcher and parser in that order.
    return ChainedMrzReader(
      mrzRecognizer,
      travelDocumentMatcher,
      mrzParser,
    )
  }

  fun createNoopInstance(): MrzReader = NoopMrzReader()
}
