package sk.tb.ib.tatraandroid.attachments

/**
 * A downloaded attachment: its name, its bytes and the response headers that came with it.
 */
class AttachmentDataResult(
    val name: String,
    val data: ByteArray,
    val headers: Map<String, List<String?>> = emptyMap()
) {

    /**
     * The Content-Type header's values; null without that header.
     */
    fun contentTypes(): List<String?>? =
        headers.entries.firstOrNull { it.key.equals(CONTENT_TYPE, ignoreCase = true) }?.value

    fun isPdf(): Boolean = contentTypes()?.any { it?.contains(PDF_TYPE) == true } == true

    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val PDF_TYPE = "application/pdf"
    }
}
