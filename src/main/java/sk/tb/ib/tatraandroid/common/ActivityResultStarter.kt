package sk.tb.ib.tatraandroid.common

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the activity of the class for a result through the caller's registered launcher;
 * the caller may fill the intent first.
 */
class ActivityResultStarter(
    private val caller: Context,
    private val activityClass: Class<*>,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {

    fun start(fill: Intent.(Intent) -> Unit = {}) {
        val intent = Intent(caller, activityClass)
        intent.fill(intent)
        resultLauncher.launch(intent)
    }

    fun launch(fill: Intent.(Intent) -> Unit = {}) = start(fill)
}
