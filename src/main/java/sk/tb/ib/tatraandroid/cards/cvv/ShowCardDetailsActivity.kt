/*
 * Shows a payment card's number, expiry date and CVV after the user passes PIN authorization, then
 * closes itself after a fixed time. The screen observes two LiveData streams from
 * ShowCardDetailsViewModel: init data, whose success hands the init result to
 * PINAuthorizationActivity, and commit data, whose success renders the card rows. The PIN screen's
 * answer returns through onActivityResult under request code 420 and is forwarded to the view
 * model, which then fills the commit data. A Timer owned by the activity closes the screen 45
 * seconds after the details appear and is cancelled in onDestroy. The top-level composables build
 * label/value rows with an optional copy-to-clipboard icon.
 */
package sk.tb.ib.tatraandroid.cards.cvv

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ShowCvvCommitProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.setupWindow
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.ralderel.hideForRalderelCobrowse
import sk.tb.mobapp.card.types.show.CardShowCvvResponse
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import strings.E
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import sk.tb.ib.tatraandroid.common.showToast
import sk.tb.ib.tatraandroid.utils.ClipboardUtils
import sk.tb.mobapp.common.extensions.string

class ShowCardDetailsActivity : BaseActivity() {

    override val isSecure = true

    /**
     * Created with isDaemon false, so tasks run on the Timer's own background thread; it is
     * cancelled in onDestroy so a pending auto-close cannot fire after the activity is gone.
     */
    private val timer = Timer(false)

    /**
     * The factory builds the view model from the app Singletons; cardId comes from readCardId, so
     * -1 reaches the view model when the launching intent carried no extras bundle.
     */
    private val viewModelDelegate = ViewModelDelegate(ShowCardDetailsViewModel::class) { singletons: Singletons ->
        ShowCardDetailsViewModel(
            api = singletons.api(),
            identifier = DeviceIdentifier(this),
            security = singletons.securityModule(),
            cardId = readCardId()
        )
    }
    private val viewModel: ShowCardDetailsViewModel by viewModelDelegate

    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Screen tracking is sent only on first creation, not when the activity is recreated
            // with saved state after a configuration change.
            analytics.trackScreen(E.a(29506))
        }
        showContent {
            ShowCvvContent()
        }
    }

    override fun afterResume() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 420 is the one passed to startPinAuthorization below; results for other
        // request codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 420) {
            // From Android 13 the typed getSerializableExtra overload is used; older versions use
            // the untyped call with a safe cast. If data or the extra is missing, finalResult is
            // null and nothing happens, so the screen stays open.
            val finalResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getSerializableExtra(
                    E.a(
                        29507
                    ), Serializable::class.java
                )
            } else {
                data?.let {
                    it.getSerializableExtra(E.a(29507)) as? Serializable
                }
            }
            finalResult?.let {
                viewModel.onAuthorizationResult(it)
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 420) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    // Closes the screen with RESULT_OK once the card details have been visible for 45 seconds.
    private fun scheduleAutoClose() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }, TimeUnit.SECONDS.toMillis(45))
    }

    // Confirms directly when the PIN authorization call returns true; the init state is reset either way.
    private fun authorizeInitResult(initResult: GenericInitResult) {
        // Called once from a LaunchedEffect when init data succeeds; request code 420 ties the PIN
        // screen's answer back to onActivityResult.
        if (PINAuthorizationActivity.startPinAuthorization(
                activity = this,
                requestCode = 420,
                initResult = initResult,
                info = initResult.info,
                commitProvider = ShowCvvCommitProvider.create()
            )
        ) {
            viewModel.confirmCvv(initResult)
        }
        // Setting init data to Null removes the success content of the first NetworkDataLoader, so
        // its LaunchedEffect leaves composition and only runs again for a new successful init
        // result.
        viewModel.getInitData().value = NetworkData.Null
    }

    @Composable
    fun ShowCvvContent() {
        // Both values come from observeAsState and may be null before the LiveData emits;
        // NetworkDataLoader decides what to draw for each state.
        val initData = viewModel.getInitData().observeAsState().value
        val showCvvData = viewModel.getCommitData().observeAsState().value

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppBar(
                title = stringResource(R.string.card_detail),
                onBackClick = { finish() }
            )

            // The init loader only triggers authorization and draws no UI of its own on success.
            // Retry restarts the whole flow through initShowCvv.
            NetworkDataLoader(
                data = initData,
                onRetry = { viewModel.initShowCvv() }
            ) { initResult ->
                LaunchedEffect(Unit) {
                    authorizeInitResult(initResult)
                }
            }

            // Retry on the commit loader also calls initShowCvv, so a failed commit starts again
            // from init and a fresh PIN authorization rather than repeating only the commit.
            NetworkDataLoader(
                data = showCvvData,
                onRetry = { viewModel.initShowCvv() }
            ) {
                CvvScreen(it)
                // The auto-close task is scheduled each time this success content enters
                // composition; if it leaves and re-enters, a second task is added to the same
                // timer.
                LaunchedEffect(Unit) {
                    scheduleAutoClose()
                }
            }
        }
    }

    @Composable
    fun CvvScreen(showCvvResponse: CardShowCvvResponse) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) lets this inner column take all height left over, which pushes the close
            // button to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card number, expiry and CVV rows are passed as the content of
                // hideForRalderelCobrowse; the divider and hint stay outside it.
                hideForRalderelCobrowse(E.a(29510)) {
                    // The displayed number goes through formatCardNumber, while copyValue is the
                    // unformatted number, so the clipboard gets the raw digits.
                    LabelValueCopy(
                        label = stringResource(R.string.card_number),
                        value = FormattingUtils.formatCardNumber(showCvvResponse.cardNumber),
                        copyValue = showCvvResponse.cardNumber
                    )

                    LabelValue(
                        label = stringResource(R.string.card_expiry_date),
                        value = showCvvResponse.expirationDate
                    )

                    // The trailing positional false is showDivider, so no thin divider is drawn
                    // under the CVV row right before the thick 8 dp divider.
                    LabelValueCopy(
                        label = stringResource(R.string.cvv_code),
                        value = showCvvResponse.cvvNum,
                        copyValue = showCvvResponse.cvvNum,
                        false
                    )
                }

                Divider(
                    color = TatraTheme.colors.borderColor,
                    thickness = 8.dp
                )

                InfoText(
                    text = stringResource(R.string.cvv_hint)
                )
            }

            primaryButton(
                text = stringResource(R.string.action_close),
                onClick = { finish() }
            )
        }
    }

    private fun readCardId(): Long {
        val intent = intent
        // Returns -1 only when the intent has no extras bundle at all; otherwise the Bundle's
        // getLong result is returned.
        return intent.extras?.getLong(E.a(29505)) ?: -1L
    }

    companion object {
        /**
         * The card id goes into the intent under key E.a(48443), and the caller's requestCode is
         * used for startActivityForResult, so the caller receives RESULT_OK when the screen
         * auto-closes.
         */
        fun start(activity: Activity, cardId: Long, requestCode: Int) {
            val intent = Intent(activity, ShowCardDetailsActivity::class.java).apply {
                putExtra(
                    E.a(48443),
                    cardId
                )
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

@Composable
fun InfoText(text:String){
    Row(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(TatraTheme.colors.surface)
        .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)){
        Image(ImageBitmap.imageResource(id = R.drawable.ic_pin), stringResource(id = R.string.card_is_pin_exist))
        Text(text = text,
            style = bodyMediumMuted)
    }
}

@Composable
fun LabelValueCopy(
    label: String,
    value: String?,
    copyValue: String? = null,
    showDivider: Boolean = true,
) {
    // The context is captured during composition because the click lambda runs outside it and
    // needs the context for the clipboard and the toast.
    val context = LocalContext.current
    LabelValue(label, value, icon = R.drawable.ic_copy, showDivider = showDivider) {
        // Falls back to the displayed value when no separate copyValue was given, so a formatted
        // value is copied as shown unless copyValue is supplied.
        val valueToCopy = copyValue ?: value
        ClipboardUtils.copyToClipboard(context, valueToCopy)
        // The toast text is the localized "copied" label, then the E.a(22570) separator, then the
        // copied value itself.
        showToast(context.string(R.string.label_copied_to_clipboard) + E.a(22570) + valueToCopy)
    }
}

@Composable
fun LabelValue(
    label: String,
    value: String?,
    @DrawableRes icon: Int? = null,
    showDivider: Boolean = true,
    onClickIcon: () -> Unit = {},
) {
    // The interaction source is remembered across recompositions and shared with clickable below,
    // so pressed follows presses on the icon and switches its tint to accent while it is held.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(TatraTheme.colors.surface)
            .padding(vertical = 18.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = bodyMediumMuted,
            modifier = Modifier.padding(end = 16.dp)
        )
        // weight(1f) gives the value all width the label leaves and aligns it to the end; a null
        // value is replaced with the E.a(25447) text.
        Text(
            text = value ?: E.a(25447),
            style = TatraTheme.typography.bodyMedium,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f)
        )
        // The icon, and with it the click handler, is drawn only when a drawable id is given;
        // onClickIcon defaults to a no-op.
        icon?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = stringResource(R.string.content_description_copy),
                tint = if (pressed) TatraTheme.colors.accent else TatraTheme.colors.icon,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(interactionSource, LocalIndication.current, onClick = onClickIcon)
            )
        }
    }
    if (showDivider) {
        // The divider is indented 16 dp, and its surface background fills the indent so it matches
        // the row above.
        Divider(
            startIndent = 16.dp,
            color = colorResource(id = R.color.gray_border_light),
            modifier = Modifier.background(TatraTheme.colors.surface)
        )
    }
}
