/*
 * Exports a video-only clip of a source video and returns it as bytes. A Media3 Transformer with a
 * capped-bitrate encoder and no audio writes the clip to a temporary file. The method waits on a
 * deferred held by the export listener, then reads the file and deletes it.
 */
package com.bribetra.dot.capture

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.E

class ClipTranscoder(
    private val mContext: Context,
    private val mVideoUri: Uri,
    private val mClipStartMs: Long
)

{
    /** Transcodes the clip starting at [mClipStartMs] into a temporary file and returns the file bytes. */
    suspend fun transcode(): ByteArray {
        // This lets the callback-based export finish inside this suspend function; ExportListener
        // receives it, and it is awaited below.
        val deferred = CompletableDeferred<Unit>()

        // Cap the output video bitrate.
        val encoderSettings = VideoEncoderSettings.Builder()
            .setBitrate(1048576)
            .build()

        // setBitrate takes bits per second, so 1048576 caps the video near 1 Mbit/s; this factory
        // carries that request into the Transformer.
        val encoderFactory = DefaultEncoderFactory.Builder(mContext)
            .setRequestedVideoEncoderSettings(encoderSettings)
            .build()

        val exportListener = ExportListener(deferred)

        val transformer = Transformer.Builder(mContext)
            .setEncoderFactory(encoderFactory)
            .setRemoveAudio(true)
            .addListener(exportListener)
            .build()

        // Only a start position is set, so the clip runs from mClipStartMs to the end of the
        // source.
        val clipConfig = MediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(mClipStartMs)
            .build()

        val mediaItem = MediaItem.Builder()
            .setUri(mVideoUri)
            .setClippingConfiguration(clipConfig)
            .build()

        val editedMediaItem = EditedMediaItem.Builder(mediaItem).build()

        // Temporary file that receives the transcoded output.
        val prefixBase = Integer.parseInt(E.a(46421))
        val prefixByte = (prefixBase - 9).toByte()
        val prefix = byteArrayOf(
            (prefixBase - 2).toByte(), (prefixBase - 4).toByte(), (prefixBase - 13).toByte(), prefixByte, prefixByte,
            (prefixBase - 17).toByte(), (prefixBase - 18).toByte(), (prefixBase - 23).toByte()
        ).decodeToString()
        Integer.parseInt(E.a(46422))
        val tempFile = File.createTempFile(
            prefix, byteArrayOf().decodeToString()
        )

        withContext(Dispatchers.Main) {
            transformer.start(editedMediaItem, tempFile.absolutePath)
        }

        // The file is read only after the deferred completes, so it holds the finished output; all
        // its bytes sit in memory before deletion.
        deferred.await()

        val bytes = tempFile.readBytes()
        tempFile.delete()
        return bytes
    }
}
