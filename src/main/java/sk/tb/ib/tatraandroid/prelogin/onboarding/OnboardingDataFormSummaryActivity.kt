/*
 * Shows a read-only summary of the personal, address and identity-document data carried by a
 * ClidRfoDataResponse, lets the user enter a zip code when none was received and tick an
 * employment checkbox, then submits both through OnboardingDataFormSummaryViewModel. The companion
 * start helper packs the response into the launching intent, and the lazy rfoData reads it back
 * for every render function. afterCreate builds the Compose screen and subscribes to the view
 * model's submit and retry results. Each result passes through processResponse, which may show an
 * alert before navigateByCommand acts on the returned command. The isError flag is true for retry
 * results and false for submit results, and it changes what CONTINUE and REPEAT do.
 */
package sk.tb.ib.tatraandroid.prelogin.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import sk.tb.ib.tatraandroid.FirebaseApi
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.clid.instructions.showTerminateDialog
import sk.tb.ib.tatraandroid.clid.trackClidScreen
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButtons
import sk.tb.ib.tatraandroid.common.hasText
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberSaveableState
import sk.tb.ib.tatraandroid.common.showAlertDialog
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.home.unpair
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.tbds.common.WidgetSeparator
import sk.tb.ib.tatraandroid.tbds.common.toAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentWidget
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.composables.logDynamicContentEvent
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.smallStyle
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.common.toSpanned
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText
import sk.tb.ib.tatraandroid.view.label_edit.doAfterInputChanged
import sk.tb.mobapp.analytics.types.DynamicContentResponse
import sk.tb.mobapp.analytics.types.InvokeType
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidResponse
import sk.tb.mobapp.clid.types.ClidRfoDataResponse
import sk.tb.mobapp.clid.types.ClidState
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.controls.InputType
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class OnboardingDataFormSummaryActivity : BaseActivity() {
    companion object {
        /**
         * Stores the response as a serializable extra and attaches the default animation, then
         * launches the activity from the given context.
         */
        fun start(context: Context, response: ClidRfoDataResponse) {
            val animation = defaultAnimation
            val intent = Intent(context, OnboardingDataFormSummaryActivity::class.java)
            intent.putExtra(E.a(64187), response)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily, so the intent is first touched during the first composition. On API 33 and
     * later the typed getSerializableExtra is used. Older versions use the untyped call with a
     * safe cast, which yields null for a value of another type. The final !! throws when the extra
     * is absent or of the wrong type.
     */
    private val rfoData by lazy {
        val key = E.a(71270)
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, ClidRfoDataResponse::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key) as? ClidRfoDataResponse
        }
        data!!
    }
    /**
     * Builds the view model from the clid and analytics services plus the clid holder and session
     * taken from the delegate's argument.
     */
    private val viewModel by ViewModelDelegate(OnboardingDataFormSummaryViewModel::class) {
        OnboardingDataFormSummaryViewModel(
            it.api.getClidService(),
            it.api.getAnalyticsService(),
            it.clidHolder,
            it.session
        )
    }

    /**
     * When the response has an alert, run returns true and navigation is deferred to the dialog
     * button's callback. When alert is null, the safe call yields null, the != true test passes,
     * and navigation happens at once. Either way navigateByCommand runs exactly once per response.
     */
    private fun processResponse(response: ClidResponse, isError: Boolean) {
        if (response.alert?.run {
                showAlertDialog(
                    title,
                    message,
                    dialogButtonList = dialogButtons(button) {
                        navigateByCommand(response, isError)
                    })
                true
            } != true) {
            navigateByCommand(response, isError)
        }
    }

    private fun navigateByCommand(response: ClidResponse, isError: Boolean) {
        // Commands other than CONTINUE, TERMINATE and REPEAT do nothing, so the user stays on the
        // summary screen.
        when (response.command) {
            ClidNavigationCommand.CONTINUE -> {
                // A CONTINUE after a retry result asks for another retry. A CONTINUE after a
                // submit result closes this screen and opens the post-login onboarding in the
                // DOCUMENTATION state.
                if (isError) {
                    viewModel.retry()
                } else {
                    finish()
                    OnboardingPostloginActivity.start(this, ClidState.DOCUMENTATION)
                }
            }

            // TERMINATE unpairs whether the response came from submit or retry.
            ClidNavigationCommand.TERMINATE -> {
                unpair()
            }

            // REPEAT after a submit result triggers a retry. REPEAT after a retry result instead
            // unpairs and sends a report to FirebaseApi, so a retry is never repeated from here.
            ClidNavigationCommand.REPEAT -> {
                if (isError) {
                    unpair()
                    FirebaseApi.report(E.a(40255))
                } else viewModel.retry()
            }

            else -> {}
        }
    }

    /**
     * Both streams hand every state to showProgressFor before branching, so the progress indicator
     * follows loading, value and failure alike. A failure shows an error dialog and tracks an
     * ERROR invoke with the error message, which may be null.
     */
    private fun initSubscribers() {
        viewModel.retryResult().subscribe(this) {
            showProgressFor(it)
            if (it is NetworkData.Value) {
                // Retry results are processed with isError set to true.
                processResponse(it.value, true)
            } else if (it is NetworkData.Failure) {
                showErrorDialog(it.error)
                viewModel.trackInvoke(InvokeType.ERROR, it.error?.message)
            }
        }
        viewModel.submitResult().subscribe(this) {
            showProgressFor(it)
            // Submit results are processed with isError set to false; other states only update the
            // progress indicator.
            when (it) {
                is NetworkData.Value -> processResponse(it.value, false)
                is NetworkData.Failure -> {
                    showErrorDialog(it.error)
                    viewModel.trackInvoke(InvokeType.ERROR, it.error?.message)
                }
                else -> Unit
            }
        }
    }

    @Composable
    private fun renderSummaryScreen() {
        val scrollState = rememberScrollState()
        // Saveable, so an entered zip code survives recreation. It starts from the received zip
        // code, or a fallback string when that is null, and is always what submit sends, even when
        // the field is not shown.
        val zipCodeState = rememberSaveableState(rfoData.zipCode ?: E.a(40257))
        // Only a loaded value with a non-null widget renders the info card further down.
        val data = viewModel.dynamicContent().observeAsValue()
        // Starts visible. onHide sets it to false, and saving it keeps a dismissed card hidden
        // after recreation.
        val infoCardState = rememberSaveableState(true)
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolBar(stringResource(R.string.draftFormSummaryScreen), action = ToolbarAction(R.drawable.ic_close_24px, stringResource(R.string.abort_clid)) {
                // On confirmation, the clid stored in the holder is cleared before unpairing.
                showTerminateDialog {
                    singletons.clidHolder.setClid(null)
                    unpair()
                }
            })
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WidgetSeparator()

                renderPersonalData()

                RowWithLabelValue(
                    labelId = R.string.draftFormSummaryAddressTitle,
                    textStyle = TatraTheme.typography.title
                )
                RowWithLabelValue(labelId = R.string.draftFormSummaryStreet) {
                    Text(rfoData.street ?: E.a(27415))
                }
                RowWithLabelValue(labelId = R.string.draftFormSummaryStreetNumber) {
                    Text(rfoData.streetNumber ?: E.a(27442))
                }
                RowWithLabelValue(labelId = R.string.draftFormSummaryCity) {
                    Text(rfoData.city ?: E.a(27471))
                }
                val sentZipCode = rfoData.zipCode
                // isNullOrEmpty treats an empty string like a missing value, so the editable field
                // appears in both cases.
                if (!sentZipCode.isNullOrEmpty()) {
                    RowWithLabelValue(labelId = R.string.draftFormSummaryZipCode, showDivider = false) {
                        Text(rfoData.zipCode ?: E.a(27485))
                    }
                } else {
                    // Zip code missing in the received data, let the user enter it
                    AndroidView(modifier = Modifier
                        .fillMaxWidth()
                        .withState()
                        .padding(16.dp),
                        factory = {
                            LabelEditText(it).apply {
                                // Digits only, at most 6 characters, with spaces removed on paste.
                                // The factory runs once, so the view starts from zipCodeState, and
                                // each edit is written back through doAfterInputChanged. There is
                                // no update block, so later state changes are not pushed into the
                                // view.
                                inputType = GenericUtils.toAndroidInputType(InputType.DIGITS, null, false)
                                setMaxLength(6)
                                setClearSpacesOnPaste(true)
                                inputText = zipCodeState.value
                                labelText = string(R.string.draftFormSummaryZipCode)
                                doAfterInputChanged { zipCodeState.value = it }
                                setFieldRequired(true)
                            }
                        }
                    )
                }
                WidgetSeparator()

                renderPersonalId()

                // Defaults to unchecked. The whole row toggles it on click.
                val isEmployed = rememberSaveableState(false)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isEmployed.value = !isEmployed.value }
                        .background(TatraTheme.colors.surface)
                        .padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onCheckedChange is null, so the checkbox only mirrors the row's state and
                    // does not react to clicks itself.
                    Checkbox(
                        checked = isEmployed.value,
                        onCheckedChange = null,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // The resource string goes through Spanned into an AnnotatedString, so markup
                    // in the resource is kept in the displayed text.
                    Text(
                        text = stringResource(R.string.draftFormSummaryIsEmployed)
                            .toSpanned()
                            .toAnnotatedString(),
                        modifier = Modifier.weight(1f),
                        style = smallStyle
                    )
                }
                if (data is NetworkData.Value) {
                    // The value is cast to DynamicContentResponse; the card shows only once
                    // content has loaded and carries a widget.
                    val responseData = data.value as DynamicContentResponse
                    val widget = responseData.widget
                    if (widget != null) {
                        // Hiding the card animates it out with a vertical shrink instead of
                        // removing it abruptly.
                        AnimatedVisibility(infoCardState.value, exit = shrinkVertically()) {
                            // A click logs the event, then performs the widget's action. Hiding
                            // logs a separate event and flips infoCardState.
                            TatraDynamicContentWidget(
                                widget = widget,
                                onClick = {
                                    logDynamicContentEvent(
                                        activity = this@OnboardingDataFormSummaryActivity,
                                        location = E.a(63565),
                                        label = E.a(63566)
                                    )
                                    performAction(widget.action)
                                },
                                onHide = {
                                    logDynamicContentEvent(
                                        activity = this@OnboardingDataFormSummaryActivity,
                                        location = E.a(63560),
                                        label = E.a(63561)
                                    )
                                    infoCardState.value = false
                                }
                            )
                        }
                    }
                }
                // Sends the current zip code and employment flag. The outcome arrives through
                // submitResult and is handled in initSubscribers.
                TatraButton(
                    text = stringResource(R.string.draftFormSummaryConfirm),
                    onClick = {
                        viewModel.submit(zipCodeState.value, isEmployed.value)
                    }
                )
            }
        }
    }

    @Composable
    private fun renderPersonalData() {
        // Section title row, followed by the data rows and a closing separator.
        RowWithLabelValue(
            labelId = R.string.draftFormSummaryPersonalDataTitle,
            textStyle = TatraTheme.typography.title
        )
        // The name row joins first and last name with a separator string. Title rows appear only
        // when hasText is true for them. Citizenship and birth number fall back to fixed strings
        // when null, and the birth date is formatted by FormattingUtils.
        with(rfoData) {
            RowWithLabelValue(labelId = R.string.draftFormSummaryName) { Text("${firstName}${E.a(26138)}${lastName}") }
            if (titleBefore.hasText()) {
                RowWithLabelValue(labelId = R.string.draftFormSummaryTitleBefore) { Text(titleBefore) }
            }
            if (titleAfter.hasText()) {
                RowWithLabelValue(labelId = R.string.draftFormSummaryTitleAfter) { Text(titleAfter) }
            }
            RowWithLabelValue(labelId = R.string.draftFormSummaryCitizenship) { Text(citizenship ?: E.a(26047)) }
            RowWithLabelValue(labelId = R.string.draftFormSummaryBirthDate) { Text(FormattingUtils.formatDate(birthDate)) }
            // The last row omits its divider because a WidgetSeparator follows it.
            RowWithLabelValue(labelId = R.string.draftFormSummaryBirthNumber, showDivider = false) {
                Text(
                    birthNumber ?: E.a(26368)
                )
            }
        }
        WidgetSeparator()
    }

    @Composable
    private fun renderPersonalId() {
        // Same layout as the personal data section: title row, document rows with fallbacks for
        // null number and country, and a separator.
        RowWithLabelValue(
            labelId = R.string.draftFormSummaryPersonalIdTitle,
            textStyle = TatraTheme.typography.title
        )
        with(rfoData) {
            RowWithLabelValue(labelId = R.string.draftFormSummaryPersonalIdNumber) { Text(documentNumber ?: E.a(29104)) }
            RowWithLabelValue(labelId = R.string.draftFormSummaryPersonalIdExpirationDate) { Text(FormattingUtils.formatDate(documentExpirationDate)) }
            RowWithLabelValue(labelId = R.string.draftFormSummaryPersonalIdCountry, showDivider = false) { Text(documentIssuerCountry ?: E.a(29165)) }
        }
        WidgetSeparator()
    }

    /**
     * The screen is tracked only when savedInstanceState is null, so recreation after a
     * configuration change does not log it twice.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            trackClidScreen(E.a(40260))
        }
        showContent {
            renderSummaryScreen()
        }
        // Subscribers are attached after the content is set, and both use this activity as their
        // owner.
        initSubscribers()
    }

    override fun afterResume() {

    }
}
