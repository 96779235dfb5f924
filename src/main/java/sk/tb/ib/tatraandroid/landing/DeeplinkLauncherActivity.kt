/*
 * Forwards the launching intent's data URI, which may be null, to TatraLauncherActivity, then
 * finishes without showing anything.
 */
package sk.tb.ib.tatraandroid.landing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class DeeplinkLauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TatraLauncherActivity.start(this, intent?.data)
        finish()
    }
}
