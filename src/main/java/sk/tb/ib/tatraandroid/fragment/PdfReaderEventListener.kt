package sk.tb.ib.tatraandroid.fragment

import com.radaee.view.ILayoutView
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * What a shown PDF reports to the screen that shows it (a form's document, in the activity).
 */
class PdfReaderEventListener(private val activity: BaseActivity) : ILayoutView.PDFLayoutListener
