package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.Serializable

/**
 * Where an attachment screen gets its document from. The screen's arguments carry the provider,
 * the title, the analytics id and whether the document may be shared.
 */
abstract class AttachmentDataProvider : Serializable {

    /**
     * Loads the document; runs off the main thread.
     */
    abstract fun load(context: Context): AttachmentDataResult

    companion object {
        const val KEY_PROVIDER = "attachment_provider"
        const val KEY_TITLE = "attachment_title"
        const val KEY_ANALYTICS_ID = "attachment_analytics_id"
        const val KEY_SHARABLE = "attachment_sharable"

        @JvmStatic
        fun createArguments(provider: AttachmentDataProvider, title: String?, analyticsId: String?): Bundle =
            Bundle().apply {
                putSerializable(KEY_PROVIDER, provider)
                putString(KEY_TITLE, title)
                putString(KEY_ANALYTICS_ID, analyticsId)
            }

        @JvmStatic
        fun getProvider(arguments: Bundle?): AttachmentDataProvider? =
            arguments?.getSerializable(KEY_PROVIDER) as? AttachmentDataProvider

        @JvmStatic
        fun setSharable(arguments: Bundle, sharable: Boolean) = arguments.putBoolean(KEY_SHARABLE, sharable)

        @JvmStatic
        fun isSharable(arguments: Bundle?): Boolean = arguments?.getBoolean(KEY_SHARABLE, true) ?: true

        /**
         * Writes the document to the app's cache under [fileName] and gives its content uri, which
         * the app's file provider serves to the app that it is shared with.
         */
        @JvmStatic
        fun createFile(context: Context, fileName: String, data: ByteArray): Uri {
            val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
            val file = File(dir, fileName)
            file.writeBytes(data)
            return FileProvider.getUriForFile(context, "${context.packageName}.attachments", file)
        }

        @JvmStatic
        fun createShareIntent(context: Context, uri: Uri, fileName: String): Intent {
            val type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
            val send = Intent(Intent.ACTION_SEND).apply {
                setType(type ?: "application/octet-stream")
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            return Intent.createChooser(send, fileName)
        }
    }
}
