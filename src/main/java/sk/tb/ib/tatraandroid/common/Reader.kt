package sk.tb.ib.tatraandroid.common

import android.content.Intent
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.landing.ActivationOptionsActivity

/**
 * Opens the reader's screen: the activation options, which show whether the reader is active
 * and activate it.
 */
fun BaseActivity.openReader() {
    startActivity(Intent(this, ActivationOptionsActivity::class.java))
}
