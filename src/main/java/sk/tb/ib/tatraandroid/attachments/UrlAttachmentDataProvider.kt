package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL

/**
 * A document downloaded from its url; params are added to the url's query.
 */
class UrlAttachmentDataProvider(
    val url: String,
    val params: Map<String, String?>? = null
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult {
        val builder = Uri.parse(url).buildUpon()
        params?.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        val connection = URL(builder.build().toString()).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            val bytes = connection.inputStream.use { it.readBytes() }
            val headers = connection.headerFields.filterKeys { it != null }
            return AttachmentDataResult(Uri.parse(url).lastPathSegment ?: url, bytes, headers)
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createArguments(title: String?, analyticsId: String?, url: String, sharable: Boolean = true): Bundle =
            AttachmentDataProvider.createArguments(UrlAttachmentDataProvider(url), title, analyticsId)
                .also { AttachmentDataProvider.setSharable(it, sharable) }

        @JvmStatic
        @JvmOverloads
        fun createBundle(title: String?, analyticsId: String?, url: String, sharable: Boolean = true): Bundle =
            createArguments(title, analyticsId, url, sharable)

        @JvmStatic
        fun createBundle(title: String?, analyticsId: String?, params: Map<String, String?>, url: String): Bundle =
            AttachmentDataProvider.createArguments(UrlAttachmentDataProvider(url, params), title, analyticsId)
    }
}
