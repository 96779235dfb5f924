package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import sk.tb.ib.tatraandroid.R

/**
 * Asks the client to rate the app in its store listing, after a success on the screen that created
 * it (titleRes names that screen). A client is asked once: the first prompt, answered or not,
 * is remembered in the app's preferences.
 */
class ReviewPrompter private constructor(@StringRes private val titleRes: Int) {

    fun promptIfEligible(activity: Activity) {
        val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (preferences.getBoolean(PROMPTED, false) || activity.isFinishing) return
        preferences.edit().putBoolean(PROMPTED, true).apply()

        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(R.string.review_prompt_message)
            .setPositiveButton(R.string.review_prompt_rate) { _, _ -> openStoreListing(activity) }
            .setNegativeButton(R.string.review_prompt_later, null)
            .show()
    }

    private fun openStoreListing(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no store app on the device: nothing to open
        }
    }

    companion object {
        private const val PREFERENCES = "review_prompter"
        private const val PROMPTED = "prompted"

        fun create(activity: Activity, @StringRes titleRes: Int) = ReviewPrompter(titleRes)
    }
}
