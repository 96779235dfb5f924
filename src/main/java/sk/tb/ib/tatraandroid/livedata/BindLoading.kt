package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * Shows the activity's progress while the flag is true and hides it when it turns false.
 */
fun BaseActivity.bindLoading(loading: LiveData<Boolean>) {
    loading.observe(this) { if (it) showProgress() else hideProgress() }
}
