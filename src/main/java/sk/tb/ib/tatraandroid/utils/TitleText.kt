package sk.tb.ib.tatraandroid.utils

import sk.tb.mobapp.types.forms.controls.Text

/**
 * A form's text shown as a title (TextControl picks its layout by this type).
 */
class TitleText(id: String?) : Text(id)
