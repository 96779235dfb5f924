package sk.tb.ib.tatraandroid.utils

import sk.tb.mobapp.types.forms.controls.Text

/**
 * A form's text shown as small print (TextControl picks its layout by this type).
 */
class SmallText(id: String?) : Text(id)
