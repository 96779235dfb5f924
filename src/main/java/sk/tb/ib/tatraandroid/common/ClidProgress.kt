package sk.tb.ib.tatraandroid.common

import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * Hides the progress that a CLID (identity) screen shows while its request runs.
 */
fun BaseActivity.hideClidProgress() = hideProgress()
