package sk.tb.ib.tatraandroid.utils

import android.content.Context
import com.radaee.pdf.Global

/**
 * Sets up the PDF engine before a PDFLayoutView is inflated.
 */
object PdfReaderInit {
    fun init(context: Context) {
        Global.Init(context.applicationContext)
    }
}
