package sk.tb.ib.tatraandroid.push

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.captionBarPadding
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

/**
 * Opened by requestNotificationPermission when a rationale is due. Its button launches the system
 * dialog, and any answer finishes this screen.
 */
class PushPermRationaleActivity : BaseActivity() {

    companion object {
        fun start(activity: BaseActivity) {
            val animType = defaultAnimation()
            val intent = Intent(activity, PushPermRationaleActivity::class.java)
            // Passes the caller's secure flag on, so this screen gets the same isSecure value.
            SecureComponent.putSecureExtra(intent, activity)
            intent.putAnimationExtra(animType)
            activity.startActivity(intent)
        }
    }

    /**
     * Lazy so the intent is read on first use rather than while the activity is being constructed.
     */
    override val isSecure: Boolean by lazy {
        SecureComponent.getSecureExtra(intent)
    }

    /**
     * Registered as a field initializer, before the activity reaches STARTED.
     * registerForActivityResult throws if called later, e.g. from the click handler.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerPermissionLauncher(this)

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent {
            PermissionRationaleContent()
        }
    }

    override fun afterResume() {
    }

    @Composable
    fun PermissionRationaleContent() {
        Column(
            Modifier
                .fillMaxHeight()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            colorResource(id = R.color.push_rationale_color_top),
                            Color.Black
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top
        ) {
            AppBar(
                title = stringResource(id = R.string.system_permissions_title),
                onBackClick = { finish() }
            )

            // Shared spacing in dp, used around the bell image and above the body text.
            val padding = 16f

            // weight(1f) takes all height between the app bar and the button, which keeps the
            // button at the bottom. The cutout and caption bar paddings keep content out of those
            // areas.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .displayCutoutPadding()
                    .captionBarPadding()
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val bellImage = painterResource(id = R.drawable.alert_bell)
                    // The image is 80% of the column width, and aspectRatio(1f) makes its height
                    // equal to that width.
                    Image(
                        painter = bellImage,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .aspectRatio(1f)
                            .padding(padding.dp),
                    )
                    Text(
                        text = stringResource(id = R.string.systemPermissions_py),
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        textAlign = TextAlign.Center,
                        style = TatraTheme.typography.headline
                    )
                    Text(
                        text = stringResource(id = R.string.systemPermissions_py2),
                        modifier = Modifier
                            .padding(start = 32.dp, top = padding.dp, end = 32.dp),
                        textAlign = TextAlign.Center,
                        style = TatraTheme.typography.body
                    )
                }
            }
            // Because the current activity is this screen, requestNotificationPermission launches
            // the dialog directly instead of starting another rationale screen.
            primaryButton(
                text = stringResource(id = R.string.systemPermissions_space),
                onClick = {
                    requestNotificationPermission(this@PushPermRationaleActivity, permissionLauncher)
                }
            )
        }
    }
}
