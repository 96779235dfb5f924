/*
 * Shows a consent screen built from translations the caller passes in, and returns the user's
 * choice as an activity result. A caller opens it through start, which puts the translations into
 * the intent and launches the screen for a result. The activity reads the translations lazily when
 * it first draws, and shows a header and formatted text in a scrolling card above a decline button
 * and an accept button. Both buttons go through sendConsentResult, which tracks the action, sets
 * RESULT_OK with a boolean extra and finishes. The app-bar back button finishes without setting
 * any result.
 */
package sk.tb.ib.tatraandroid.safe2spend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.screenModifier
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.secondaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslations
import strings.E

class Safe2SpendConsentDetailActivity : BaseActivity() {

    companion object {
        /**
         * Uses startActivityForResult, so the caller gets the decision in onActivityResult under
         * the given requestCode.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            translations: Safe2SpendConsentTranslations
        ) {
            val intent = Intent(activity, Safe2SpendConsentDetailActivity::class.java)
            intent.putExtra(E.a(7436), translations)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override val isSecure = true

    /**
     * Resolved the first time Content reads it, when the intent is available; the cast throws if
     * the extra is missing or has another type.
     */
    private val translations: Safe2SpendConsentTranslations by lazy {
        intent.getSerializableExtra(E.a(4125)) as Safe2SpendConsentTranslations
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is null only on a fresh start, so the screen view is not tracked
        // again after the activity is recreated.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(20871))
        }

        showContent {
            Content()
        }
    }

    override fun afterResume() {
        // Nothing to do
    }

    /**
     * The result code is RESULT_OK for both accept and decline, so the caller must read the
     * boolean extra to tell them apart.
     */
    private fun sendConsentResult(consent: Boolean) {
        analytics.trackAction(if (consent) E.a(20868) else E.a(20869))

        val resultIntent = Intent()
        resultIntent.putExtra(E.a(20870), consent)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    @Composable
    fun Content() {
        val title = translations.screenName

        Column {
            // Finishing here skips setResult, so the caller gets the default RESULT_CANCELED with
            // no consent extra.
            AppBar(
                title = title,
                onBackClick = { finish() }
            )

            // weight(1f) gives the scrolling text all the height that is left, so the buttons stay
            // below it however long the text is.
            Column(
                modifier = screenModifier()
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = screenModifier()
                        .padding(vertical = 10.dp)
                        .primaryBackground()
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = translations.header,
                        style = headlineSmallBold
                    )

                    Text(
                        text = translations.text.formattedTextToAnnotatedString(),
                        modifier = screenModifier().padding(top = 16.dp),
                        style = TatraTheme.typography.body
                    )
                }
            }

            secondaryButton(
                modifier = screenModifier()
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                text = stringResource(id = R.string.global_decline_consent),
                onClick = { sendConsentResult(false) }
            )

            primaryButton(
                text = stringResource(id = R.string.global_accept_consent),
                onClick = { sendConsentResult(true) }
            )
        }
    }
}
