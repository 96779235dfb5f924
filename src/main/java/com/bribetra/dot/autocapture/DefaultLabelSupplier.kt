/*
 * Supplies the label binding by building an eleven-byte name and passing it to
 * DocumentSamLoader.load, with each byte offset by a base read from the string table.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.samwrap.DocumentSamBinding
import com.bribetra.dot.samwrap.DocumentSamLoader

import strings.NativeReporter

private object DefaultLabelSupplier : () -> DocumentSamBinding? {
    override fun invoke(): DocumentSamBinding? {
        // The loader argument is assembled at runtime from an offset taken from the string table.
        val base = Integer.parseInt(NativeReporter.getString(58122))
        // Computed once because the same byte sits at the third and eighth positions.
        val repeated = (base + 224).toByte()
        // toByte keeps the low eight bits of each sum, and decodeToString reads the bytes as
        // UTF-8.
        return DocumentSamLoader.load(
            byteArrayOf(
                (base + 230).toByte(), (base + 212).toByte(), repeated, (base + 215).toByte(), (base + 226).toByte(),
                (base + 214).toByte(), (base + 232).toByte(), repeated, (base + 216).toByte(), (base + 225).toByte(),
                (base + 231).toByte()
            ).decodeToString()
        )
    }
}
