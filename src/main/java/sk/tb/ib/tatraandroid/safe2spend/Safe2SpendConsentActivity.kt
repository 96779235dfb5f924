/*
 * Shows the Safe2Spend consent screen and records the user's agreement. Once the translations
 * load, it shows a header, body text, a terms row with a read-only checkbox, and an accept button.
 * In this activity the checkbox state in the view model's consentChecked is written only in
 * onActivityResult, when the terms detail screen returns. Pressing accept hands that state to the
 * view model. subscribeToData watches the resulting consentLiveData: a failure shows an error
 * fragment, and a value closes the screen. If the screen was opened from the full widget,
 * Safe2SpendActivity is started before it closes.
 */
package sk.tb.ib.tatraandroid.safe2spend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallMuted
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslations
import sk.tb.mobapp.safe2spend.types.Safe2SpendConsentTranslationsResponse
import sk.tb.ib.tatraandroid.common.defaultAnimation

internal class Safe2SpendConsentActivity : BaseActivity() {

    private val secure: Boolean = true

    /**
     * isSecure reports true in every case, because it reads the constant secure field.
     */
    override val isSecure: Boolean get() = secure

    /**
     * The factory builds the view model from the event bus and the Safe2Spend service, both
     * obtained from the object the delegate passes in as it.
     */
    private val viewModelDelegate: ViewModelDelegate<Safe2SpendConsentViewModel> =
        ViewModelDelegate(Safe2SpendConsentViewModel::class) {
            Safe2SpendConsentViewModel(
                it.eventBus(),
                it.api.getSafe2SpendService()
            )
        }

    private val viewModel: Safe2SpendConsentViewModel by viewModelDelegate

    /**
     * The location is read lazily from the launch intent's extras, so it is resolved on first use
     * in afterCreate or isFromWidget. The suppression covers the deprecated single-argument
     * getSerializable.
     */
    @Suppress("DEPRECATION")
    private val location: Safe2SpendLocation by lazy {
        intent.extras?.getSerializable(strings.E.a(13676)) as Safe2SpendLocation
    }

    /**
     * Only FULL_WIDGET makes leaveConsent open Safe2SpendActivity after consent. Every other
     * location just closes the screen.
     */
    private val isFromWidget: Boolean by lazy {
        location == Safe2SpendLocation.FULL_WIDGET
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The analytics event is logged only on a fresh creation, not when the activity is
        // recreated with saved state, so a rotation does not count a second screen view.
        if (savedInstanceState == null) {
            getAnalytics().logEvent(
                strings.E.a(22334), location.getAnalyticsParams()
            )
        }
        // The subscription is set up before the content is shown, so a consent result is observed
        // as soon as the accept button can produce one.
        subscribeToData()
        showContent { infoContent() }
    }

    override fun afterResume() {
    }

    private fun subscribeToData() {
        viewModel.consentLiveData.subscribe(this) {
            // Every state is passed to showProgressFor first. Only Failure and Value need further
            // handling here, so any other state falls into the empty branch.
            showProgressFor(it)
            when (it) {
                is NetworkData.Failure -> showErrorFragment(it.error)
                is NetworkData.Value -> leaveConsent()
                else -> {}
            }
        }
    }

    @Composable
    private fun infoContent() {
        // This stays null until translationsLiveData emits, and NetworkDataLoader receives it
        // either way.
        val translation: NetworkData<Safe2SpendConsentTranslationsResponse>? = viewModel.translationsLiveData.observeAsValue()
        Column(modifier = Modifier) {
            AppBar(
                title = stringResource(R.string.title_safe2spend),
                onBackClick = { finish() },
            )
            NetworkDataLoader(
                data = translation,
                onRetry = { viewModel.loadTranslations() },
            ) {
                // The loader hands back the loaded value untyped, so it is cast back to the
                // response type before rendering.
                activateContent(it as Safe2SpendConsentTranslationsResponse)
            }
        }
    }

    /**
     * The next screen is started before finish, so the widget flow goes straight from consent to
     * Safe2SpendActivity, while other locations simply return to the caller.
     */
    private fun leaveConsent() {
        if (isFromWidget)
            Safe2SpendActivity.start(this, Safe2SpendLocation.FULL_WIDGET)
        finish()
    }

    /** Go back from detail of Terms */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 777 is the same request code that openTerms passes to the detail activity, so only that
        // screen's result updates the checkbox.
        if (requestCode == 777) {
            (resultCode == Activity.RESULT_OK).takeIf { it }?.let {
                // For example, RESULT_OK with the extra set to true makes consentChecked true,
                // which ticks the checkbox and enables the accept button. Missing data or a
                // missing extra yields false.
                viewModel.consentChecked.value = data?.getBooleanExtra(strings.E.a(22335), false) ?: false
            }
        }
    }

    companion object {
        /**
         * The location is stored as an intent extra, and the default animation type is attached
         * before the activity is launched.
         */
        fun start(context: Context, location: Safe2SpendLocation) {
            val animationType = defaultAnimation
            val intent =
                Intent(context, Safe2SpendConsentActivity::class.java)
            intent.putExtra(strings.E.a(62891), location)
            intent.putAnimationExtra(animationType)
            context.startActivity(intent)
        }
    }

    /**
     * The detail screen is started with request code 777, and its answer comes back through
     * onActivityResult.
     */
    private fun openTerms(translations: Safe2SpendConsentTranslations) {
        Safe2SpendConsentDetailActivity.start(this, 777, translations)
    }

    @Composable
    fun activateContent(consentTranslations: Safe2SpendConsentTranslationsResponse) {
        // A missing value counts as not yet agreed
        val isChecked = viewModel.consentChecked.observeAsValue() ?: false

        Column(modifier = baseModifier().primaryBackground()) {
            // weight(1f) gives this scrolling column all the height that is left, which keeps the
            // terms row, divider and accept button pinned at the bottom.
            Column(
                modifier =
                    baseModifier()
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Image
                Image(
                    painter = painterResource(id = R.drawable.img_tb_logo_medium),
                    contentDescription = strings.E.a(22338),
                    modifier = baseModifier().size(170.dp),
                )

                // Header text
                Text(
                    text = consentTranslations.consentHeader!!,
                    modifier = baseModifier().padding(20.dp),
                    textAlign = TextAlign.Center,
                    style = headlineMediumBold
                )

                // Text
                Text(
                    text = consentTranslations.consentText.formattedTextToAnnotatedString(),
                    modifier = baseModifier().padding(horizontal = 20.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TatraTheme.typography.bodyLarge,
                )
            }

            // Tapping anywhere on the row opens the terms detail screen instead of toggling the
            // box directly.
            Row(
                modifier =
                    baseModifier()
                        .clickable { openTerms(consentTranslations.termsAndConditionsTranslations) }
                        .fillMaxWidth()
                        .padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onCheckedChange null, the checkbox only displays state. It changes only
                // when consentChecked is updated from the terms screen's result.
                Checkbox(
                    checked = isChecked == true,
                    onCheckedChange = null,
                    modifier = baseModifier().padding(horizontal = 16.dp),
                )

                Text(
                    text = stringToAnnotatedString(consentTranslations.termsAndConditionsTranslations.buttonText),
                    modifier = baseModifier().weight(1f),
                    style = headlineSmallMuted,
                )

                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_no_scaling),
                    contentDescription = strings.E.a(22341),
                    tint = strongBluePalette.resolveColor(),
                    modifier = baseModifier().padding(end = 16.dp),
                )
            }

            Divider(startIndent = 16.dp)

            // Accept button
            primaryButton(
                text = stringResource(R.string.s2s_consent_button),
                enabled = isChecked,
            ) {
                getAnalytics().logAction(strings.E.a(24179))
                // The button is enabled only while isChecked is true, so the value passed here is
                // the state the user agreed to on the terms screen.
                viewModel.confirmConsent(isChecked)
            }
        }
    }
}
