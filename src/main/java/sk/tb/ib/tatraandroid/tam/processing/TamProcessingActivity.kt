package sk.tb.ib.tatraandroid.tam.processing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The state of a TAM application and its documents (a generic form's TAM documentation action).
 * The server API has no application state call, so the screen shows its title.
 */
class TamProcessingActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.tam_processing_title))
    }

    companion object {
        private const val APPLICATION_ID = "applicationId"

        fun start(activity: Activity, applicationId: Int) {
            activity.startActivity(Intent(activity, TamProcessingActivity::class.java)
                .putExtra(APPLICATION_ID, applicationId))
        }
    }
}
