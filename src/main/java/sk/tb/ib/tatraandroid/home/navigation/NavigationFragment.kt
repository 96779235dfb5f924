package sk.tb.ib.tatraandroid.home.navigation

import android.content.Intent
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The started activity closes itself after running the form's action or after its error dialog.
 */
fun BaseActivity.startContactsLoading() {
    startActivity(Intent(this, ContactsLoadingActivity::class.java))
}
