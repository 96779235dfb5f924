/*
 * Shows a screen where the user enters a one-time code sent to their email address and sends it to
 * EmailVerificationViewModel for checking. The email and an email-login flag come from the
 * launching intent and fill the header and detail rows. Typed text is held in Compose state;
 * Confirm passes it to setEmailVerifyOtp, and the request-new-code button calls resendEmailOtp2.
 * Results come back through LiveData observed in initSubscribers: a verify result closes this
 * screen and opens EmailVerifyResultActivity, and a resend result is shown in a dialog. A store
 * flag is set in afterCreate and cleared in onDestroy, marking when the screen is alive.
 */
package sk.tb.ib.tatraandroid.clientprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.dialogAction
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberTextState
import sk.tb.ib.tatraandroid.common.showConfirmationDialog
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.common.uppercaseFilter
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.tbds.common.Divider
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.common.roundedBackground
import sk.tb.ib.tatraandroid.tbds.common.stringResourceAnnotated
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.composables.SecondaryButton
import sk.tb.ib.tatraandroid.tbds.composables.TertiaryButton
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumSemiBold
import sk.tb.ib.tatraandroid.ralderel.hideForRalderelCobrowse
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.ib.tatraandroid.view.label_edit.onTextChanged
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.controls.CapitalizationMode
import sk.tb.mobapp.types.forms.controls.InputType
import strings.E

class EmailVerificationActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read on first access rather than at construction, when the activity
     * has no intent yet; email is null if the extra is absent.
     */
    private val emailLazy = lazy { intent.getStringExtra(E.a(47837)) }
    /**
     * Falls back to false when the extra is missing, so the action row then shows the inactive
     * wording.
     */
    private val emailLoginOnLazy = lazy { intent.getBooleanExtra(E.a(34398), false) }

    /**
     * The factory builds the view model around the profile repository; the delegate decides when
     * it runs.
     */
    private val viewModelDelegate = ViewModelDelegate(EmailVerificationViewModel::class) {
        EmailVerificationViewModel(singletons.repositories().profileRepository())
    }

    private val email by emailLazy
    private val viewModel by viewModelDelegate
    private val isEmailLoginOn by emailLoginOnLazy

    companion object {

        /**
         * Packs the email, the flag and the default animation into an explicit intent; both values
         * may be null and are stored as given.
         */
        fun start(
            context: Context,
            email: String?,
            isEmailLoginOn: Boolean?
        ) {
            val animation = defaultAnimation
            val intent = Intent(context, EmailVerificationActivity::class.java).apply {
                putExtra(E.a(47345), email)
                putExtra(E.a(47346), isEmailLoginOn)
                putAnimationExtra(animation)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Order matters: the store flag is set before the UI is drawn, and subscribers are attached
     * after showContent so results can open dialogs or start the next screen.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {

        // savedInstanceState is non-null only when the activity is recreated, for example after
        // rotation, so the screen view is tracked once per real open.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(58895))
        }
        store.setEmailVerificationActive(true)
        showContent {
            EmailVerificationScreen()
        }

        initSubscribers()
    }

    override fun afterResume() {
    }

    private fun initSubscribers() {
        // On a verify result this screen is finished first, so it is not left on the back stack,
        // and the result screen gets the result plus the email, or a fixed fallback when email is
        // null.
        subscribeShowingErrorDialog(viewModel.setEmailVerifyOtpLiveData) { emailResult ->
            finish()
            EmailVerifyResultActivity.show(this, emailResult.emailVerificationResult, email ?: E.a(62383))
        }

        // The resend callback reads error.message from its result and shows it under the
        // resend-error title; the OK action has an empty body, so it only closes the dialog.
        subscribeShowingErrorDialog(viewModel.resendEmailOtpLiveData) { resendEmailResult ->
            showMessageDialog(
                string(R.string.email_resend_error_title),
                resendEmailResult.error.message,
                true,
                R.string.button_ok to { _: FragmentActivity -> }
            )
        }
    }

    @Composable
    private fun EmailVerificationScreen() {
        // Mirrors the edit field through onTextChanged and drives whether Confirm is enabled;
        // recomposition reads it when the button is redrawn.
        var text by rememberTextState(E.a(58890))
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxHeight()
        ) {
            ToolBar(
                title = stringResource(id = R.string.off_app_email_verification_toolbar_title),
                onBack = {
                    analytics.trackBackButton(E.a(15406))
                    this@EmailVerificationActivity.showConfirmationDialog(
                        R.string.back_button_confirmation_title,
                        R.string.onboarding_success,
                        actionOneWithDismiss = dialogAction(R.string.back_button_button_message) {},
                        actionTwo = dialogAction(R.string.back_button_back) { it.finish() }
                    )
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                Header()
                Divider()
                RowWithLabelValue(labelId = R.string.email_verification_header_email_value) {
                    Text(
                        text = email ?: E.a(10161),
                        style = TatraTheme.typography.body
                    )
                }
                RowWithLabelValue(
                    labelId = R.string.email_verification_header_email_action_value,
                    showDivider = false
                ) {
                    // Picks the wording from isEmailLoginOn: true gives the active text, false
                    // gives the default text.
                    Text(
                        text = stringResource(
                            if (isEmailLoginOn) R.string.email_header_action_text_active else R.string.email_header_action_text
                        ),
                        style = TatraTheme.typography.body
                    )
                }
                Divider()
                RowWithLabelValue(
                    labelId = R.string.email_code_title,
                    textStyle = bodyMediumSemiBold
                )
                // The code input sits inside hideForRalderelCobrowse under the given area name, so
                // that wrapper decides how the field is shown.
                hideForRalderelCobrowse(
                    areaName = E.a(58891)
                ) {
                    // The classic LabelEditText view is embedded in Compose; factory runs once to
                    // create it, so these settings are applied a single time.
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .primaryBackground()
                            .padding(16.dp),
                        factory = {
                            LabelEditText(it).apply {
                                // Capitalization is set to characters and uppercaseFilter is also
                                // applied, so pasted lowercase text is converted as well.
                                inputType = (
                                    GenericUtils.inputTypeFlags(InputType.GENERAL, CapitalizationMode.CHARACTERS, false)
                                )
                                filters = arrayOf<InputFilter>(uppercaseFilter)
                                requestFocus()
                                // Caps input at 8 characters; the Confirm check below does not
                                // require a full 8, only a non-empty value.
                                setMaxLength(8)
                                // Spaces are removed from pasted text, so a code copied with
                                // spacing still fits within the 8-character limit.
                                setClearSpacesOnPaste(true)
                                labelText = string(R.string.email_code_label)

                                onTextChanged { value ->
                                    text = value
                                }
                                // Int.MAX_VALUE is used as a distance larger than any content
                                // height, so the scroll stops at the end of the column.
                                setActionDownListener {
                                    // scroll to the bottom so the field stays visible above the keyboard
                                    scope.launch { scrollState.animateScrollBy(Int.MAX_VALUE.toFloat()) }
                                }
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
                TertiaryButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.off_app_verification_request_new_code),
                    onClick = {
                        analytics.trackAction(E.a(10077))
                        viewModel.resendEmailOtp2()
                    }
                )
                SecondaryButton(
                    text = stringResource(R.string.button_confirm),
                    enabled = text.isNotNullOrEmpty(),
                    onClick = {
                        viewModel.setEmailVerifyOtp(text)
                    }
                )
            }
        }
    }

    /**
     * Shows the icon, a bold title and a description built by stringResourceAnnotated with the
     * email, or a fixed string when it is null, inserted into the resource text.
     */
    @Composable
    private fun Header() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(R.color.header_background)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.at_tocabinet),
                contentDescription = E.a(58893)
            )
            Text(
                text = stringResource(R.string.email_expandable_header_text),
                textAlign = TextAlign.Center,
                style = bodyMediumSemiBold
            )
            Text(
                text = stringResourceAnnotated(
                    R.string.off_app_email_verification_description,
                    email ?: E.a(58894),
                ),
                textAlign = TextAlign.Center,
                style = TatraTheme.typography.caption
            )
        }
    }

    /**
     * Clears the flag set in afterCreate. This also runs when the activity is recreated, and
     * afterCreate then sets the flag again.
     */
    override fun onDestroy() {
        super.onDestroy()
        store.setEmailVerificationActive(false)
    }
}
