package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * A short message at the bottom of the view's screen.
 */
fun showMessage(view: View, text: CharSequence?) {
    Snackbar.make(view, text ?: "", Snackbar.LENGTH_LONG).show()
}

fun showMessage(view: ViewGroup, text: CharSequence?) = showMessage(view as View, text)

fun Activity.showSnackbar(text: CharSequence?) = showMessage(findViewById<View>(android.R.id.content), text)

fun Fragment.showMessage(text: CharSequence?) = requireActivity().showSnackbar(text)
