package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.VideoView

/**
 * Shows a downloaded file inside the app: an image, or a video that starts at once. The file's
 * content uri and mime type come as the two extras that PreviewDownloadHandler puts.
 */
class InAppPreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.getStringExtra(EXTRA_URI)?.let(Uri::parse) ?: return finish()
        val mimeType = intent.getStringExtra(EXTRA_MIME_TYPE).orEmpty()
        if (mimeType.startsWith("video/")) {
            setContentView(VideoView(this).apply {
                setVideoURI(uri)
                start()
            })
        } else {
            setContentView(ImageView(this).apply { setImageURI(uri) })
        }
    }

    companion object {
        private val EXTRA_URI = strings.E.a(60037)
        private val EXTRA_MIME_TYPE = strings.E.a(60038)
    }
}
