package sk.tb.ib.tatraandroid.prelogin

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.configuredServer
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride

/**
 * The debug switch of the server: shows the address the app talks to and points the app at
 * another one until the process ends. An empty address goes back to the configured default.
 */
class EnvironmentSwitchingActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent {
            val url = remember { mutableStateOf(configuredServer()?.url.orEmpty()) }
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = configuredServer()?.name.orEmpty())
                OutlinedTextField(
                    value = url.value,
                    onValueChange = { url.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
                Button(onClick = { switchTo(url.value.trim()) }) {
                    Text(text = stringResource(R.string.action_save))
                }
            }
        }
    }

    private fun switchTo(url: String) {
        serverConfigOverride = url.takeIf { it.isNotEmpty() }?.let { ServerConfig(it, it, true) }
        finish()
    }
}
