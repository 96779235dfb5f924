package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.fragment.app.FragmentActivity

/**
 * Receives the activity but performs no action with it.
 */
private val ScannerActivityCallback: (FragmentActivity) -> Unit = { it: FragmentActivity -> }
