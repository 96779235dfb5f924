/*
 * Plugs document detection into the DotLibrary lifecycle: initialize checks the license and opens
 * the detector held by DetectorSingleton, or throws if the document feature is not enabled, and
 * deinitialize closes it.
 */
package com.bribetra.dot.document

import android.content.Context
import com.bribetra.dot.autocapture.DetectorSingleton
import com.bribetra.dot.autocapture.LazyDetectorHolder
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.core.DotLibrary
import com.bribetra.dot.core.license.LicenseFile
import strings.E

class DotDocumentLibrary(
    private val dotDocumentLibrarySingleton: DetectorSingleton = DetectorSingleton.instance
) : DotLibrary {

    override fun getId(): LibraryId = LibraryId.DOCUMENT

    override fun initialize(applicationContext: Context, licenseFile: LicenseFile) {
        // The cast throws ClassCastException if lazyValue holds any other type.
        val lazyHolder = DetectorSingleton.lazyValue.value as LazyDetectorHolder

        // Any null along the contract chain counts as disabled, since only an exact true passes.
        val isEnabled = licenseFile.license.contract?.dot?.mobile?.document?.enabled == true

        if (isEnabled) {
            lazyHolder.detectorLazy.value.open()
        }
        else {
            // The message is stored encoded and decoded at runtime
            val offset = Integer.parseInt(E.a(13195))
            // Each value is added to offset and truncated to a byte, and the resulting bytes are
            // decoded as UTF-8.
            val message = intArrayOf(
                154, 191, 199, 178, 189, 186, 181, 113, 189, 186, 180, 182, 191, 196, 182, 113, 183,
                186, 189, 182, 113, 183, 192, 195, 113, 149, 160, 165, 113, 149, 192, 180, 198, 190,
                182, 191, 197, 113, 189, 186, 179, 195, 178, 195, 202, 127, 113, 165, 192, 113, 192,
                179, 197, 178, 186, 191, 113, 178, 113, 199, 178, 189, 186, 181, 113, 189, 186, 180, 182, 191, 196, 182, 113, 183,
                186, 189, 182, 125, 113, 193, 189, 182, 178, 196, 182, 113, 180, 192, 191, 197, 178, 180,
                197, 113, 196, 198, 193, 193, 192, 195, 197, 145, 186, 191, 191, 192, 199, 178, 197,
                195, 186, 180, 196, 127, 180, 192, 190, 127
            ).map { (offset + it).toByte() }.toByteArray().decodeToString()
            // Throwing here ends initialization before any detector is opened.
            throw IllegalStateException(message)
        }
    }

    /**
     * Reaches the detector through the same holder lookup as initialize, without checking the
     * license.
     */
    override fun deinitialize() {
        val lazyHolder = DetectorSingleton.lazyValue.value as LazyDetectorHolder
        lazyHolder.detectorLazy.value.close()
    }
}
