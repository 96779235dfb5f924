/*
 * Deprecated configuration at error level, so any use fails compilation. It holds only a context,
 * which MrzReaderFactory copies into MrzReader.Configuration.
 */
package com.bribetra.dot.document.mrz

import android.content.Context

@Deprecated(
  level = DeprecationLevel.ERROR,
  message = "Use MrzReader.Configuration",
  replaceWith = ReplaceWith("MrzReader.Configuration(context)"),
)
data class MrzReaderConfiguration(
  val context: Context,
) {
  @Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Use MrzReader.Configuration",
    replaceWith = ReplaceWith("MrzReader.Configuration(context)"),
  )
  class Builder(
    private val context: Context,
  ) {
    /**
     * This suppression lets the builder construct the error-deprecated class.
     */
    @Suppress("DEPRECATION_ERROR")
    fun build(): MrzReaderConfiguration =
      MrzReaderConfiguration(context)
  }
}
