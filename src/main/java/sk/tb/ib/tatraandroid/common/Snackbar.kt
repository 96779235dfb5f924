package sk.tb.ib.tatraandroid.common

import androidx.fragment.app.Fragment
import sk.tb.mobapp.types.forms.actions.Snack

/**
 * The snack that a form action hands to the screen it opens.
 */
fun showSnack(fragment: Fragment, snack: Snack) = fragment.showMessage(snack.text)
