/*
 * Shows a child card's two permissions as switches and submits changes through the view model,
 * with a PIN step in between. The companion start method puts the card id and the current
 * permissions into the intent, and the lazy fields read them back. The view model is built with
 * that card id. Pressing the button calls changePermissions. An init result then launches PIN
 * authorization, and either a successful PIN result or a commit result leads to
 * onPermissionsChanged. That method refreshes card detail, logs analytics and shows a success
 * dialog, and confirming the dialog closes the screen.
 */
package sk.tb.ib.tatraandroid.cards.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ChildCardPermissionsProvider
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.getTransitionSlideVerticalAnimation
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showSuccessDialog
import sk.tb.ib.tatraandroid.event.CardDetailRefresh
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallBold
import sk.tb.ib.tatraandroid.tbds.theme.labelLarge
import sk.tb.mobapp.card.types.detail.ChildPermissions
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.ib.tatraandroid.common.putAnimationExtra

/**
 * Implementing the positive-button listener lets the confirm button of the success dialog reach
 * onPositiveButtonClicked.
 */
class CardPermissionsActivity : BaseActivity(), IPositiveButtonDialogListener {

    companion object {
        /**
         * The permissions object travels in the intent as a Serializable, which is why
         * currentPermissions reads it with getSerializable.
         */
        fun start(activity: Activity, cardId: Long, permissions: ChildPermissions) {
            val transitionAnimation = getTransitionSlideVerticalAnimation()
            val intent = Intent(activity, CardPermissionsActivity::class.java)
            intent.putExtra(strings.E.a(16793), cardId)
            intent.putExtra(strings.E.a(16794), permissions)
            intent.putAnimationExtra(transitionAnimation)
            activity.startActivity(intent)
        }
    }

    /**
     * Yields -1 when the intent has no extras at all.
     */
    private val cardId: Long by lazy { intent.extras?.getLong(strings.E.a(38281)) ?: -1L }

    private val currentPermissions: ChildPermissions by lazy {
        // The cast is to a non-null type, so the extra has to be present when this is first read.
        intent.extras?.getSerializable(strings.E.a(10201)) as ChildPermissions
    }

    override val isSecure: Boolean = true

    /**
     * The factory passes cardId and the shared API from singletons, so cardId is resolved when
     * this lambda runs.
     */
    private val viewModel by ViewModelDelegate(CardPermissionsViewModel::class) { singletons ->
        CardPermissionsViewModel(
            cardId,
            singletons.api
        )
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Checking savedInstanceState logs the screen only on a fresh open, not again when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) analytics.trackScreen(strings.E.a(64533))
        // Links the view model's init and commit results to the PIN step and the success handling
        // below.
        initSubscribers()
        showContent {
            this.Content()
        }
    }

    override fun afterResume() = Unit

    // 666 is the request code of the success dialog
    override fun onPositiveButtonClicked(requestCode: Int) {
        when(requestCode){
            // Any other request code is ignored.
            666 -> finish()
        }
    }

    // 777 is the request code of the PIN authorization
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            777 -> {
                when (resultCode) {
                    // Only RESULT_OK continues to the success handling; result codes other than OK
                    // and CANCELED do nothing.
                    Activity.RESULT_OK -> {
                        onPermissionsChanged()
                    }
                    // A cancelled PIN entry closes the screen without the refresh, analytics or
                    // success dialog.
                    Activity.RESULT_CANCELED -> finish()
                }
            }
        }
    }

    /**
     * Reached from two paths: a PIN authorization that returns OK and an emission of commitResult.
     */
    private fun onPermissionsChanged(){
        // Posting CardDetailRefresh on the shared event bus lets card detail subscribers reload
        // with the new permissions.
        singletons.eventBus.post(CardDetailRefresh)
        analytics.trackEvent(
            strings.E.a(64532),
            viewModel.analyticsParams()
        )
        // cancelable = false means the dialog can only be left with its continue button, which
        // arrives as request code 666 and finishes the activity.
        showSuccessDialog(
            666,
            string(R.string.CardText),
            string(R.string.cardActionSendRequestSuccess),
            string(R.string.journey_assistant_continue),
            cancelable = false
        )
    }

    private fun requestPinAuthorization(genericInitResult: GenericInitResult) {
        // startForResult returns whether the PIN screen was started, and the init result is stored
        // only in that case.
        val success = PINAuthorizationActivity.startForResult(
            this,
            777,
            genericInitResult,
            genericInitResult.info,
            ChildCardPermissionsProvider.create()
        )

        if (success)
            viewModel.storeInitResult(genericInitResult)
    }

    private fun initSubscribers() {
        // Each emitted init result starts the PIN authorization step.
        subscribeShowingErrorDialog(viewModel.initResult()) {
            requestPinAuthorization(it)
        }

        // The commit result skips the PIN step and goes straight to the success handling.
        subscribeShowingErrorDialog(viewModel.commitResult()) {
            onPermissionsChanged()
        }
    }

    @Composable
    fun Content() {

        // Local switch states start from the permissions passed in, so the screen opens showing
        // the card's current settings.
        val isOTPAvailable = rememberMutableState(currentPermissions.isOneTimeTokenAvailable)
        val isShowPANAvailable = rememberMutableState(currentPermissions.isShowFullPanAvailable)
        // Enabled only while the switches differ from the original values. For example, if OTP
        // starts true and PAN false, turning OTP off enables the button, and turning it back on
        // disables it again.
        val isButtonEnabled by remember {
            derivedStateOf {
                isOTPAvailable.value != currentPermissions.isOneTimeTokenAvailable ||
                isShowPANAvailable.value != currentPermissions.isShowFullPanAvailable
            }
        }

        Column(
            modifier = baseModifier().fillMaxWidth()
        ) {
            ToolBar(
                title = stringResource(R.string.cardsActionsMenuChildCardPermissions),
                onBack = { finish() }
            )
            // weight(1f) gives the scrolling rows the leftover height, which keeps the button
            // below them at the bottom of the outer column.
            Column(
                modifier = baseModifier()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                PermissionRow(
                    title = R.string.cardPermissionsNfcWithoutPinTitle,
                    subtitle = R.string.CandPermissionsNFCShortDesc,
                    desc = R.string.cardPermissionsNfcWithoutPinBody,
                    value = isOTPAvailable.value,
                    onChange = {
                        isOTPAvailable.value = it
                    }
                )
                PermissionRow(
                    title = R.string.cardPermissionsShowPANTitle,
                    subtitle = R.string.cardPermissionsShowPANShortDesc,
                    desc = R.string.cardPermissionsShowPANBody,
                    value = isShowPANAvailable.value,
                    onChange = {
                        isShowPANAvailable.value = it
                    }
                )
            }
            // Both switch values are sent, including one the user did not change.
            TatraButton(
                text = stringResource(R.string.Oznamit),
                enabled = isButtonEnabled,
                onClick = {
                    viewModel.changePermissions(
                        isOTPAvailable.value,
                        isShowPANAvailable.value
                    )
                }
            )
        }
    }

    @Composable
    fun PermissionRow(
        title: Int,
        subtitle: Int,
        desc: Int,
        value: Boolean,
        onChange: (Boolean) -> Unit
    ) {
        // Adds 8dp of space above each permission block so that consecutive rows are separated.
        Spacer(modifier = baseModifier().size(8.dp))
        Column(
            modifier = baseModifier()
                .fillMaxWidth()
                .withState()
        ) {
            Text(
                text = stringResource(id = title),
                modifier = baseModifier().padding(16.dp),
                style = headlineSmallBold
            )
            Divider(startIndent = 16.dp)
            Column(
                modifier = baseModifier().padding(16.dp, 8.dp)
            ) {
                Row(
                    modifier = baseModifier().fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = subtitle),
                        style = labelLarge
                    )
                    Switch(
                        value,
                        onChange,
                        colors = SwitchDefaults.colors(
                            uncheckedThumbColor = colorResource(id = R.color.TatraActionLabelColor)
                        )
                    )
                }
                Text(
                    text = stringResource(id = desc),
                    modifier = baseModifier().padding(0.dp, 8.dp),
                    style = bodyMediumMuted
                )
            }
        }
    }
}
