/*
 * Shows the outcome of an email verification as a full-height Compose screen. The companion show()
 * puts a result, an email and an animation into an Intent and starts the activity. The activity
 * lazily reads its result and email from intent extras, logs an analytics event on first creation,
 * and renders resultScreen() through showContent. The result picks the icon, the title and message
 * strings, and whether the message opens the email list. A missing result hides both texts, and a
 * missing email hides only the message.
 */
package sk.tb.ib.tatraandroid.clientprofile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.applyIf
import sk.tb.ib.tatraandroid.common.booleanToString
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.bmail.BMailListActivity
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.profile.types.EmailVerificationResult
import strings.E

class EmailVerifyResultActivity : BaseActivity() {

    companion object {

        /**
         * Builds the launch Intent with the result, the possibly null email and the default
         * animation, then starts it from the given context.
         */
        fun show(
            context: Context,
            result: EmailVerificationResult,
            email: String?
        ) {
            val animation = defaultAnimation
            with(Intent(context, EmailVerifyResultActivity::class.java)) {
                putExtra(E.a(6463), result)
                putExtra(E.a(6464), email)
                putAnimationExtra(animation)
                context.startActivity(this)
            }
        }
    }

    /**
     * Read once, on first access. From API 33 the typed getSerializableExtra is used. Older
     * versions use the deprecated untyped call with a safe cast, so a missing extra or one of
     * another type gives null instead of throwing.
     */
    private val result: EmailVerificationResult? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                E.a(3989),
                EmailVerificationResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(E.a(3989)) as? EmailVerificationResult
        }
    }

    /**
     * Null when no string extra is stored under the key, and the message text is then not shown.
     */
    private val email: String? by lazy {
        intent.getStringExtra(E.a(63589))
    }

    /**
     * True for every result except EMAIL_NOT_UNIQUE, including a null result. Because null !=
     * EMAIL_NOT_UNIQUE, a missing extra still shows the active icon and logs true.
     */
    private val isEmailUnique: Boolean
        get() = result != EmailVerificationResult.EMAIL_NOT_UNIQUE

    @Composable
    private fun resultScreen() {
        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            AppBar(
                title = stringResource(id = sk.tb.ib.tatraandroid.R.string.myEmails),
                onBackClick = { finish() }
            )
            // weight(1f) gives this column all the height left after the app bar and the button,
            // and Arrangement.Center centres the icon and texts within it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .stateBackground(colorResource(id = sk.tb.ib.tatraandroid.R.color.blue_10), Color.Black)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Only EMAIL_NOT_UNIQUE gets the notifications-off icon. Every other result, and a
                // missing one, gets the active icon.
                Image(
                    modifier = Modifier.padding(bottom = 24.dp),
                    bitmap = ImageBitmap.imageResource(
                        id = if (isEmailUnique) {
                            sk.tb.ib.tatraandroid.R.drawable.round_notifications_active_black_48
                        } else {
                            sk.tb.ib.tatraandroid.R.drawable.round_notifications_off_black_48
                        }
                    ),
                    contentDescription = E.a(19259)
                )
                // Without a result, neither the title nor the message is drawn, and only the icon
                // remains.
                result?.let {
                    Text(
                        modifier = Modifier.padding(bottom = 24.dp),
                        text = stringResource(id = getTitleResId(it)),
                        style = TatraTheme.typography.headline,
                        textAlign = TextAlign.Center
                    )
                    // The email fills the argument of the annotated message string. Inside this
                    // lambda, `it` is still the result from the outer let.
                    email?.let { email ->
                        Text(
                            modifier = Modifier.applyIf(
                                it == EmailVerificationResult.EMAIL_CHANGED || it == EmailVerificationResult.EMAIL_CHANGED_AND_LOGIN_ON
                            ) {
                                // Attached only for EMAIL_CHANGED and EMAIL_CHANGED_AND_LOGIN_ON.
                                // It opens the email list and finishes this screen, so going back
                                // does not return here.
                                clickable {
                                    BMailListActivity.start(this@EmailVerifyResultActivity, null)
                                    finish()
                                }
                            },
                            text = stringResourceAnnotated(
                                id = getMessageResId(it),
                                arguments = *arrayOf(email)
                            ),
                            style = TatraTheme.typography.body,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            primaryButton(
                text = stringResource(id = sk.tb.ib.tatraandroid.R.string.Close),
                onClick = { finish() }
            )
        }
    }

    /**
     * Maps each of the six results to a title string. The when is an expression with no else, so
     * adding a constant to EmailVerificationResult fails compilation until a branch is added here
     * and in getMessageResId.
     */
    private fun getTitleResId(result: EmailVerificationResult): Int {
        return when (result) {
            EmailVerificationResult.EMAIL_VERIFIED -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_Verified
            EmailVerificationResult.EMAIL_CHANGED -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_Authorized
            EmailVerificationResult.EMAIL_LOGIN_ON -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_VerifiedLoginOn
            EmailVerificationResult.EMAIL_CHANGED_AND_LOGIN_ON -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_AuthorizedLoginOn
            EmailVerificationResult.EMAIL_LOGIN_OFF -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_LoginOff
            EmailVerificationResult.EMAIL_NOT_UNIQUE -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultTitle_NotVerified
        }
    }

    /**
     * Gives the message string for each result. The string takes the email as its format argument.
     */
    private fun getMessageResId(result: EmailVerificationResult): Int {
        return when (result) {
            EmailVerificationResult.EMAIL_VERIFIED -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_Verified
            EmailVerificationResult.EMAIL_CHANGED -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_Authorized
            EmailVerificationResult.EMAIL_LOGIN_ON -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_VerifiedLoginOn
            EmailVerificationResult.EMAIL_CHANGED_AND_LOGIN_ON -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_AuthorizedLoginOn
            EmailVerificationResult.EMAIL_LOGIN_OFF -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_LoginOff
            EmailVerificationResult.EMAIL_NOT_UNIQUE -> sk.tb.ib.tatraandroid.R.string.EmailVerifyResultMessage_NotVerified
        }
    }

    /**
     * savedInstanceState is null only on first creation, so the event is not logged again after
     * recreation, such as on rotation. For example, EMAIL_NOT_UNIQUE logs false through
     * booleanToString.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            analytics.logEvent(
                name = E.a(19261),
                params = TBAnalyticsService.eventPayload(
                    key = E.a(19260),
                    value = isEmailUnique.booleanToString()
                )
            )
        }
        showContent {
            resultScreen()
        }
    }

    /**
     * Left empty because the screen depends only on intent extras, so there is nothing to refresh
     * on resume.
     */
    override fun afterResume() {}
}
