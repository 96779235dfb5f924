package sk.tb.ib.tatraandroid.common

import android.widget.Toast
import sk.tb.ib.tatraandroid.TatraApp

/**
 * A short toast of the text.
 */
fun showToast(text: CharSequence?) {
    Toast.makeText(TatraApp.instance, text, Toast.LENGTH_SHORT).show()
}
