package sk.tb.ib.tatraandroid.home.liteskin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The system permissions the application asks for, each with whether it is granted. The button
 * opens the system settings of the application, where they are changed.
 */
class PermissionsActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PermissionsActivity::class.java)
            intent.putAnimationExtra(defaultAnimation)
            context.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Read on every resume, so a change made in the system settings shows on return.
     */
    override fun afterResume() {
        val permissions = requestedPermissions(this)
        showContent {
            PermissionsContent(permissions)
        }
    }

    @Composable
    fun PermissionsContent(permissions: List<Pair<String, Boolean>>) {
        Column(Modifier.fillMaxWidth()) {
            AppBar(
                title = stringResource(id = R.string.system_permissions_title),
                onBackClick = { finish() }
            )
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                permissions.forEach { (name, granted) ->
                    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(
                            text = name.substringAfterLast('.'),
                            modifier = Modifier.weight(1f),
                            style = TatraTheme.typography.body
                        )
                        Text(
                            text = if (granted) "\u2713" else "\u2717",
                            style = TatraTheme.typography.body
                        )
                    }
                }
            }
            primaryButton(
                text = stringResource(id = R.string.permission_camera_denied_settings),
                onClick = {
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    )
                }
            )
        }
    }
}

/**
 * The permissions of the manifest that the user grants at run time, each with its current state.
 */
internal fun requestedPermissions(context: Context): List<Pair<String, Boolean>> {
    val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
    return info.requestedPermissions.orEmpty()
        .filter { name ->
            runCatching { context.packageManager.getPermissionInfo(name, 0).protection }
                .getOrNull() == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS
        }
        .map { name -> name to (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) }
}
