package sk.tb.ib.tatraandroid.home.liteskin

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.AppInfo
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * Opened from the settings sheet of the lite dashboard: the application's name and installed
 * version.
 */
class AboutActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        val versionName = AppInfo.getVersionName(this)
        showContent {
            AboutContent(versionName)
        }
    }

    override fun afterResume() {
    }

    @Composable
    fun AboutContent(versionName: String) {
        Column(Modifier.fillMaxWidth()) {
            AppBar(
                title = stringResource(id = R.string.app_name),
                onBackClick = { finish() }
            )
            Text(
                text = versionName,
                modifier = Modifier.padding(16.dp),
                style = TatraTheme.typography.body
            )
        }
    }
}
