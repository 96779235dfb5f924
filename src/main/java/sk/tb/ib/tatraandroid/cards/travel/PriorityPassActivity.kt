/*
 * Displays a priority pass as a QR code with the holder name, membership number and issue and
 * expiry dates, with row labels switchable between Slovak and English. The activity is started
 * with a timestamp and translations, and a view model built from those and an optional response
 * already in the intent supplies the pass as observable state. When a pass arrives and the intent
 * holds no response, the activity posts an ongoing notification whose tap intent carries that
 * response, then starts a 15-minute timer. When the timer fires, a dialog with request code 333
 * lets the user reload the pass or close the screen, and onDestroy cancels the timer.
 */
package sk.tb.ib.tatraandroid.cards.travel

import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.actionDialog
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.dialog
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.common.runOnMainThread
import sk.tb.ib.tatraandroid.common.setupWindow
import sk.tb.ib.tatraandroid.common.toPx
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.payment.asBitmap
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataContent
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.RenderTabLayout
import sk.tb.ib.tatraandroid.tbds.composables.RowWithLabelValue
import sk.tb.ib.tatraandroid.tbds.theme.bodyLargeBold
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassResponse
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassTranslations
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.string
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

/**
 * Implements both dialog button listeners so the timeout dialog raised in launchTimer can report
 * its answer through requestCode 333.
 */
class PriorityPassActivity : BaseActivity(), IPositiveButtonDialogListener, INegativeButtonDialogListener {
    /**
     * True only when the intent carries no response extra, that is, when the screen was opened
     * from the app rather than from the notification.
     */
    override val isSecure get() = response == null
    /**
     * A single timer that launchTimer schedules on and onDestroy cancels; each call to launchTimer
     * adds one more pending task.
     */
    private val timer = Timer(/* isDaemon = */ false)

    /**
     * Whether this screen has already posted its notification for the loaded pass; kept across
     * recreation.
     */
    private var notificationShown = false

    companion object {
        /**
         * Packs the timestamp, translations and the default animation into the intent, so callers
         * need only a context.
         */
        fun start(context: Context, timestamp: Long, translations: CardPriorityPassTranslations) {
            val animation = defaultAnimation
            val intent = Intent(context, PriorityPassActivity::class.java)
            intent.putExtra(E.a(63346), timestamp)
            intent.putExtra(E.a(63345), translations)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }
    }

    /**
     * Read again from the intent extras on every access rather than cached, so it reflects
     * whatever intent the activity currently holds.
     */
    private val translations: CardPriorityPassTranslations
        get() = intent?.extras?.let { extras ->
            val key = E.a(56294)
            // From API 33 (TIRAMISU) the typed getSerializable overload is used; older versions
            // use the untyped call with a safe cast, which yields null on a type mismatch.
            val translations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(key, CardPriorityPassTranslations::class.java)
            } else {
                extras.getSerializable(key) as? CardPriorityPassTranslations
            }
            // Throws if the extra is missing or of another type, and the outer cast throws when
            // the intent has no extras at all, so the activity needs translations in its intent.
            translations!!
        } as CardPriorityPassTranslations

    /**
     * The view model receives the API, the timestamp and the response extra, which is null when
     * the screen was opened from the app.
     */
    private val viewModel by ViewModelDelegate(PriorityPassViewModel::class) { singletons: Singletons ->
        PriorityPassViewModel(
            singletons.api(),
            timestamp,
            response
        )
    }

    /**
     * Nothing is needed on resume, as loading and the timer are driven from composition.
     */
    override fun afterResume() = Unit

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupWindow(this)
        // The screen is tracked only on first creation, not when the activity is recreated after a
        // configuration change.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(56304))
        }
        // Restores the flag so that after recreation, when LaunchedEffect runs again, a second
        // notification is not posted for the same pass.
        notificationShown = savedInstanceState?.getBoolean("priority_pass_notification_shown") ?: false
        showContent { PriorityPassContent() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that afterCreate reads back.
        outState.putBoolean("priority_pass_notification_shown", notificationShown)
    }

    /**
     * Shows a system notification with the priority pass information
     */
    private fun showNotification(response: CardPriorityPassResponse) {
        val notificationManager = getSystemService(E.a(56285)) as NotificationManager
        // The random non-negative id is also the PendingIntent request code, so each notification
        // gets its own PendingIntent instead of one that reuses an earlier notification's extras.
        val notificationId = Random().nextInt().absoluteValue
        val intent = Intent(this, PriorityPassActivity::class.java).apply {
            putExtra(E.a(56287), response)
            putExtra(E.a(56288), timestamp)
            putExtra(E.a(56289), translations)
        }
        // FLAG_IMMUTABLE keeps the extras set here from being changed by whoever fires the intent.
        val pendingIntent =
            PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)

        // Ongoing and not auto-cancelled, so the notification stays until its 15-minute timeout,
        // the same delay that launchTimer uses.
        val notification = NotificationCompat.Builder(this, E.a(56290))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_ctb_notification_logo)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setColor(color(R.color.blue))
            .setOngoing(true)
            .setLocalOnly(true)
            .setAutoCancel(false)
            .setTicker(string(R.string.app_name))
            .setContentTitle(string(R.string.notification_priority_pass_title))
            .setContentText(string(R.string.notification_priority_pass_message))
            .setContentIntent(pendingIntent)
            .setTimeoutAfter(TimeUnit.MINUTES.toMillis(15))
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * When extras exist but lack the key, Bundle.getLong gives 0, so -1 only stands for an intent
     * with no extras at all.
     */
    private val timestamp: Long get() = intent.extras?.getLong(E.a(56292)) ?: -1L

    /**
     * Non-null only when the screen was started from the notification built in showNotification,
     * which puts the response into the intent.
     */
    private val response: CardPriorityPassResponse?
        get() = intent?.extras?.let { extras ->
            val key = E.a(56293)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(key, CardPriorityPassResponse::class.java)
            } else {
                extras.getSerializable(key) as? CardPriorityPassResponse
            }
        }

    @Composable
    private fun PriorityPassContent() {
        // NetworkDataContent picks the failure or value branch from this state.
        val priorityPass = viewModel.priorityPass.observeAsValue()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(
                title = stringResource(id = R.string.priority_pass_header),
                onBackClick = { finish() }
            )
            // On failure, Retry asks the view model to load again and Cancel finishes the
            // activity.
            NetworkDataContent(
                data = priorityPass,
                failureContent = { error ->
                    actionDialog(
                        title = string(R.string.alert_error),
                        message = error.errorMessage(LocalContext.current),
                        cancellable = true,
                        positiveButton = string(R.string.alert_retry) to { _: FragmentActivity ->
                            viewModel.loadPriorityPass()
                        },
                        negativeButton = string(R.string.cancel) to { activity: FragmentActivity ->
                            activity.finish()
                        }
                    )
                },
                valueContent = { value ->
                    val data = value as CardPriorityPassResponse
                    LaunchedEffect(Unit) {
                        // Opened from the app rather than from the notification
                        if (response == null && !notificationShown) {
                            // The flag is set before posting so that a repeated run of this effect
                            // within the same activity cannot post a second notification.
                            notificationShown = true
                            showNotification(data)
                        }
                        // Runs on both paths, so a screen opened from the notification also gets
                        // its own timeout timer.
                        launchTimer()
                    }
                    PriorityPassQrScreen(data)
                })
        }
    }

    private fun launchTimer() {
        // Fires once, 15 minutes after scheduling, on the timer's own thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnMainThread {
                    // Dialogs must be shown on the main thread, hence the hop from the timer
                    // thread; when alertTitle has no value, a fixed fallback title is used.
                    dialog(
                        requestCode = 333,
                        title = translations.alertTitle.value ?: E.a(37283),
                        message = translations.alertBody.value,
                        positiveButton = string(R.string.alert_yes),
                        negativeButton = string(R.string.cancel)
                    )
                }
            }
        }, TimeUnit.MINUTES.toMillis(15))
    }

    @Composable
    private fun PriorityPassQrScreen(response: CardPriorityPassResponse) {
        // A null tab makes isSlovakActive false, so the rows then fall back to the English labels.
        val selectedTab = viewModel.selectedTab.observeAsValue()
        val isSlovakActive = selectedTab == PriorityPassTab.SLOVAK
        val scrollState = rememberScrollState()

        // Generate QR Code
        val qrCodeBitmap = remember(response.barcode) {
            // Keyed on the barcode, so the bitmap is rebuilt only when the barcode changes, not on
            // tab switches or scrolling.
            mutableStateOf(
                response.barcode.asBitmap(
                    size = 175.toPx(this),
                    addBorder = true,
                    borderWidth = 10f
                )
            )
        }.value

        // The tab indices follow the order of the items list, Slovak first and English second, and
        // fromOrdinal maps the tapped index back to a tab.
        Column {
            // Tab layout
            TabLayout(
                items = listOf(
                    stringResource(R.string.priority_pass_slovak),
                    stringResource(R.string.priority_pass_english)
                ),
                selectedTab = selectedTab?.ordinal,
                onTabSelected = { index ->
                    viewModel.selectedTab.value = PriorityPassTab.fromOrdinal(index)
                }
            )

            // Main content
            Column(
                modifier = Modifier
                    .stateBackground(light = colorResource(R.color.background_grey), dark = Color.Black)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Priority Pass Logo
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_priority_pass_logo),
                    contentDescription = E.a(56299),
                    modifier = Modifier.padding(top = 32.dp, bottom = 16.dp)
                )

                // QR Code
                if (qrCodeBitmap != null) {
                    // Shown only when asBitmap produced a bitmap; otherwise the generic error text
                    // takes its place.
                    Image(
                        bitmap = qrCodeBitmap.asImageBitmap(),
                        contentDescription = E.a(56300),
                        modifier = Modifier.padding(bottom = 24.dp)
                    )
                } else {
                    Text(
                        text = stringResource(R.string.generic_error_with_mid),
                        modifier = Modifier.padding(16.dp)
                    )
                }

                // Details section
                PriorityPassRow(
                    isSlovakActive,
                    R.string.priority_pass_card_holder_sk,
                    R.string.priority_pass_card_holder_en,
                    response.cardHolderName,
                    bodyLargeBold
                )

                PriorityPassRow(
                    isSlovakActive,
                    R.string.priority_pass_membership_number_sk,
                    R.string.priority_pass_membership_number_en,
                    response.membershipNumber,
                    bodyLargeBold
                )

                // Both dates go through FormattingUtils.formatDate and use the default text style,
                // unlike the bold holder and membership rows.
                PriorityPassRow(
                    isSlovakActive,
                    R.string.priority_pass_issued_sk,
                    R.string.priority_pass_issued_en,
                    FormattingUtils.formatDate(response.creationDate)
                )

                PriorityPassRow(
                    isSlovakActive,
                    R.string.priority_pass_valid_until_sk,
                    R.string.priority_pass_valid_until_en,
                    FormattingUtils.formatDate(response.expiryDate)
                )
            }
        }
    }

    /**
     * Row with a label in the selected language and the given value
     */
    @Composable
    fun PriorityPassRow(
        isSlovak: Boolean,
        slovakLabelResId: Int,
        englishLabelResId: Int,
        value: String,
        style: TextStyle = LocalTextStyle.current,
        showDivider: Boolean = true
    ) {
        // Only the label switches language; the value text is shown as given.
        RowWithLabelValue(
            labelId = if (isSlovak) slovakLabelResId else englishLabelResId,
            backgroundColor = Color.Transparent,
            showDivider = showDivider
        ) {
            Text(text = value, style = style)
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // Cancel on the timeout dialog closes the screen; other request codes are ignored.
        if (requestCode == 333) {
            finish()
        }
    }

    /**
     * Re-requests the pass, whose success path starts a fresh 15-minute timer and posts a new
     * notification, as the last one has timed out.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode == 333) {
            // Clearing the flag lets the success path post a notification again once the reload
            // finishes.
            notificationShown = false
            viewModel.loadPriorityPass()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling discards the pending dialog task, so it cannot fire after the activity is
        // gone.
        timer.cancel()
    }
}
