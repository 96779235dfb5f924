/*
 * Shows the activation-options screen, built in Compose from the hello response, and turns the
 * user's choice into a result for the activity that opened it. `afterCreate` installs
 * `renderContent`, which waits on the hello data through `NetworkDataLoader` and then hands the
 * resulting option list to `renderOptions`, which draws one card per option. Each card's button
 * launches a follow-up activity through an `ActivityResultStarter`. That activity's result is
 * either forwarded as this activity's own result before finishing, or, for the location-permission
 * screen, chained into the QR flow. The reader card reads `readerState`, which `afterResume`
 * refreshes every time the screen comes back to the foreground.
 */
package sk.tb.ib.tatraandroid.landing

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ActivityResultStarter
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.fragment.login.PIDLoginActivity
import sk.tb.ib.tatraandroid.permissions.LocationPermissionInfoActivity
import sk.tb.ib.tatraandroid.prelogin.PublicWebActivity
import sk.tb.ib.tatraandroid.reader.ReaderService
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.composables.tertiaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.ib.tatraandroid.utils.hasLocationPermission
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.HelloResponse
import sk.tb.mobapp.login.types.LoginAction
import strings.E
import sk.tb.ib.tatraandroid.injection.helloDataStore

/**
 * The three starters are fields because `registerForActivityResult` must run while the activity is
 * being constructed, before it reaches the STARTED state. Calling it later from a click handler
 * would fail.
 */
class ActivationOptionsActivity : BaseActivity() {

    companion object

    /**
     * Launches `PIDLoginActivity` and maps its result onto this activity. A cancel leaves the user
     * on the options screen, while every other outcome closes it and passes a result up the chain.
     */
    private val pidLoginStarter =
        ActivityResultStarter(
            caller = this,
            activityClass = PIDLoginActivity::class.java,
            resultLauncher = registerForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                callback = { result ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            // When the returned intent is null, `extraValue` is null, and the
                            // forwarded intent still carries the key with a null value.
                            val extraValue =
                                result.data?.getStringExtra(E.a(31413))
                            val returnIntent = Intent().putExtra(E.a(31413), extraValue)
                            // Result code 111 tells the caller that the result came from the PID
                            // path rather than the QR path, which uses 222. Both codes differ from
                            // `RESULT_OK` and `RESULT_CANCELED`.
                            setResult(111, returnIntent)
                            finish()
                        }

                        // A cancelled login returns here so the user can pick another option.
                        Activity.RESULT_CANCELED -> {
                            // Nothing should happen
                        }

                        else -> {
                            // Any custom result code from the login screen is passed through
                            // unchanged, but without data, and this screen closes with it.
                            setResult(result.resultCode)
                            finish()
                        }
                    }
                }
            ),
        )

    /**
     * Launches the dynamic QR code activity and forwards the `LoginAction` it returns. The
     * callback follows the same three-way split as the PID starter.
     */
    private val qrCodeStarter =
        ActivityResultStarter(
            caller = this,
            activityClass = DynamicQrCodeActivity::class.java,
            resultLauncher = registerForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                callback = { result ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            val loginAction =
                                result.data?.let { data ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        data.getSerializableExtra(
                                            E.a(31362),
                                            LoginAction::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        data.getSerializableExtra(E.a(31362)) as? LoginAction
                                    }
                                }
                            // `loginAction` may be null, either because no data came back or
                            // because the cast failed. It is put into the intent as is.
                            val returnIntent =
                                Intent()
                                    .putExtra(
                                        E.a(31362),
                                        loginAction
                                    )
                            // Code 222 marks the QR path for the caller, as 111 marks the PID
                            // path.
                            setResult(222, returnIntent)
                            finish()
                        }

                        Activity.RESULT_CANCELED -> {
                            // Nothing should happen
                        }

                        else -> {
                            // Unknown result codes propagate up, as in the PID starter, and this
                            // activity finishes.
                            setResult(result.resultCode)
                            finish()
                        }
                    }
                }
            ),
        )

    /**
     * Shows the location permission explanation screen. Only `RESULT_OK` continues into QR
     * scanning through `qrCodeStarter`; any other result leaves the user on the options screen.
     */
    private val locationPermissionStarter =
        ActivityResultStarter(
            caller = this,
            activityClass = LocationPermissionInfoActivity::class.java,
            resultLauncher = registerForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                callback = { result ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> qrCodeStarter.start()
                        else -> {
                            // Nothing should happen
                        }
                    }
                }
            ),
        )

    /**
     * Holds the reader state. It is null until the first refresh, and `renderOptions` treats null
     * the same as false.
     */
    private val readerState = MutableLiveData<Boolean?>()
    private fun refreshReaderState() {
        // `postValue` delivers the new value asynchronously on the main thread, so the reader card
        // recomposes a moment after resume rather than immediately.
        readerState.postValue(ReaderService.getReaderState(context = this))
    }

    // Card with a title and a divider, followed by the option's own content
    @Composable
    private fun renderOptionCard(
        labelTextRes: Int,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The vertical padding comes before `background`, so the 16dp sits outside the coloured
        // rounded area. This gives the gap between stacked cards, while the card's own content
        // supplies its inner spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .background(
                    color = colorResource(id = 2131099899),
                    shape = RoundedCornerShape(12.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(all = 16.dp),
                text = stringToAnnotatedString(text = stringResource(id = labelTextRes)),
                style = headlineMediumBold,
            )
            // The divider is inset by 16dp so that it lines up with the title text, which is
            // padded 16dp on all sides.
            Divider(startIndent = 16.dp)
            content()
        }
    }

    @Composable
    private fun renderOptions(options: List<ActivationOption>) {
        // `== true` collapses the nullable value to a plain Boolean. Before `refreshReaderState`
        // has posted anything, the card therefore shows the inactive icon and texts.
        val isReaderEnabled = readerState.observeAsValue() == true
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.activation_options_description),
                style = bodyMediumMuted,
            )
            // The "or" separator goes only between options. With `[PidActivation,
            // ReaderActivation]`, `lastIndex` is 1, so the separator is drawn after index 0 only;
            // a single option gets none.
            options.forEachIndexed { index, option ->
                when (option) {
                    // `PidActivation` is matched by equality as a single instance, while
                    // `ReaderActivation` is matched by type because it carries the per-response
                    // button flags.
                    ActivationOption.PidActivation -> {
                        renderPidEmailOption()
                    }

                    is ActivationOption.ReaderActivation -> {
                        // The reader state is read once in `renderOptions` and passed down, so
                        // only this composable's caller observes the LiveData.
                        renderReaderOption(
                            isReaderEnabled,
                            option.showDeactivateButton,
                            option.showActivateButton
                        )
                    }
                }
                if (index != options.lastIndex) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.activation_options_or),
                        style = bodyMediumMuted,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    private fun renderContent() {
        Column(modifier = Modifier) {
            ToolBar(
                title = stringResource(id = R.string.options_activation_title),
                onBack = { finish() },
                action = ToolbarAction(
                    resId = R.drawable.ic_info_purple_24dp,
                    title = stringResource(id = R.string.help_label),
                    onClick = {
                        PublicWebActivity.startHelp(
                            context = this@ActivationOptionsActivity,
                            helpType = WebActivity.HelpType.ACTIVATION_OPTIONS
                        )
                    }
                ),
            )
            // `NetworkDataLoader` shows a loading state while the hello data is pending and calls
            // `onRetry` to reload it. It hands the loaded value to `valueContent`, which casts it
            // to `HelloResponse`.
            NetworkDataLoader(
                showLoading = true,
                data = singletons.helloDataStore.helloData()
                    .observeAsValue(),
                onRetry = { singletons.helloDataStore.reloadHello() },
                valueContent = { data ->
                    val activationOptions =
                        (data as HelloResponse).activationTypes?.toActivationOptions() ?: listOf(
                            ActivationOption.PidActivation,
                        )
                    renderOptions(options = activationOptions)
                },
            )
        }
    }

    @Composable
    @Suppress("LongMethod")
    private fun renderPidEmailOption() {
        // The card title and the logo's content description share the same string resource.
        renderOptionCard(labelTextRes = R.string.activation_option_pid_email) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The logo sits in the same row as the header and description column, centered
                // vertically against them.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_pid),
                    contentDescription = stringResource(id = R.string.activation_option_pid_email),
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        text = stringResource(id = R.string.pid_login_header),
                        style = headlineSmallBold,
                    )
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 8.dp,
                            ),
                        text = stringResource(id = R.string.pid_login_description),
                        style = bodyMediumMuted,
                    )
                }
            }
            // The text is start-aligned so that the tertiary button reads like a link under the
            // description. The click logs an analytics action first and then launches PID login,
            // whose outcome is handled by `pidLoginStarter`.
            tertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 4.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                text = stringResource(id = R.string.activation_pid_email_button),
                style = LocalTextStyle.current.copy(textAlign = TextAlign.Start),
                onClick = {
                    analytics.logAction(E.a(35118))
                    pidLoginStarter.start()
                },
            )
        }
    }

    /**
     * `isActive` selects the status icon, the label text and the primary button's wording, while
     * the two flags from the option decide which buttons exist at all.
     */
    @Composable
    @Suppress("LongMethod")
    private fun renderReaderOption(
        isActive: Boolean,
        showDeactivateButton: Boolean,
        showActivateButton: Boolean,
    ) {
        renderOptionCard(labelTextRes = R.string.activation_option_reader) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The icon is padded on all sides, so the label that follows adds padding only
                    // at top, bottom and end, giving a 16dp gap on each side of the icon.
                    Image(
                        painter = painterResource(id = if (isActive) R.drawable.ic_active else R.drawable.ic_not_active),
                        contentDescription = stringResource(id = R.string.activation_option_reader),
                        modifier = Modifier.padding(all = 16.dp),
                    )
                    Text(
                        modifier = Modifier.padding(
                            top = 16.dp,
                            bottom = 16.dp,
                            end = 16.dp,
                        ),
                        text = stringToAnnotatedString(
                            text = if (isActive) {
                                stringResource(
                                    id = R.string.active_reader_label
                                )
                            } else {
                                stringResource(
                                    id = R.string.for_activation_of_reader_label
                                )
                            }
                        ),
                        style = bodyMediumMuted,
                    )
                }
                // When the tertiary button follows, the primary button drops its bottom padding,
                // because the tertiary button's own 8dp vertical padding already separates them.
                // Otherwise 16dp closes the card.
                if (showActivateButton) {
                    primaryButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = if (showDeactivateButton) 0.dp else 16.dp,
                            ),
                        text = if (isActive) {
                            stringResource(
                                id = R.string.deactivate_readerInfo_label
                            )
                        } else {
                            stringResource(
                                id = R.string.activate_reader_label
                            )
                        },
                        onClick = {
                        }
                    )
                }
                // This button starts the reader activation flow. With location permission it opens
                // QR scanning directly; without it, it goes through the permission info screen,
                // which starts the QR flow only on `RESULT_OK`.
                if (showDeactivateButton) {
                    tertiaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ),
                        text = stringResource(id = R.string.activate_reader_button),
                        onClick = {
                            analytics.logAction(E.a(4337))

                            if (hasLocationPermission(this@ActivationOptionsActivity)) {
                                qrCodeStarter.start()
                            } else {
                                locationPermissionStarter.start()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * `savedInstanceState` is null only on a fresh start, so the screen-view event is logged once
     * and not again after recreation, such as a rotation.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            analytics.logEvent(E.a(66738))
        }
        // The composable tree is handed to `BaseActivity` through `showContent`, and all rendering
        // starts from `renderContent`.
        showContent {
            renderContent()
        }
    }

    /**
     * The reader state is refreshed on every resume, including a return from the QR or permission
     * screens after a cancel. The card therefore reflects changes made while another activity was
     * in front.
     */
    override fun afterResume() {
        refreshReaderState()
    }
}
