package com.bribetra.dot.capture

import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Transformer
import java.io.File

/**
 * A job representing a media transformation operation.
 *
 * @param transformer The media transformer to use.
 * @param item The edited media item to process.
 * @param file The destination file to write the output to.
 */
internal class TransformJob(
    val transformer: Transformer,
    val item: EditedMediaItem,
    val file: File
) {
    /**
     * Starts the transformation job, writing output to the specified [file].
     */
    suspend fun execute() {
        // The output path is read from file when the job starts. Transformer.start is not
        // suspending, so execute returns once the job is started, not when it finishes.
        transformer.start(item, file.path)
    }
}
