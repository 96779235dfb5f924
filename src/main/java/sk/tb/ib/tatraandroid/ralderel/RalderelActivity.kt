package sk.tb.ib.tatraandroid.ralderel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import sk.tb.ib.tatraandroid.FirebaseApi
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.SideEffectWrapper
import sk.tb.ib.tatraandroid.common.alsoLog
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.getDefaultAnimation
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.screenModifier
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.livedata.observeValues
import sk.tb.ib.tatraandroid.tbds.common.ErrorState
import sk.tb.ib.tatraandroid.tbds.common.LoadingState
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.ralderel.permissions.cameraAndMicrophonePermissionLauncher
import sk.tb.ib.tatraandroid.ralderel.permissions.requestCameraAndMicrophonePermissions
import sk.tb.ib.tatraandroid.utils.TatraUIUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.ras.types.CreateTokenResponse
import strings.NativeReporter

class RalderelActivity() : BaseActivity() {

    private val viewModel by ViewModelDelegate(RalderelViewModel::class) {
        RalderelViewModel(it.repositories().rasRepository())
    }

    /**
     * This is null when the activity was opened through start(), which sets no conversation extra.
     */
    private val conversationId by lazy {
        intent.getStringExtra(NativeReporter.a(65506))
    }

    private val permissionLauncher = cameraAndMicrophonePermissionLauncher()

    /**
     * Tokens that arrive before onEstablishInfoAction has set a real callback go to this no-op and
     * are dropped.
     */
    private var onVisitorDataReady: ((CreateTokenResponse) -> Unit) = {
        // default empty callback
    }

    /**
     * Only a true readiness value starts a reload; false does nothing.
     */
    private fun refreshIfNeeded(refresh: Boolean) {
        if (refresh) {
            viewModel.loadAccessData()
        }
    }

    /**
     * Only a loaded value is forwarded; loading and failure states are ignored.
     */
    private fun dispatchVisitorData(data: NetworkData<CreateTokenResponse>) {
        if (data is NetworkData.Value) {
            onVisitorDataReady.invoke(data.value)
        }
    }

    @Composable
    private fun RalderelWebViewScreen() {
        val context = LocalContext.current
        val initializingClient = rememberMutableState(false)
        val isReady = rememberMutableState(false)
        val showRasError = rememberMutableState<Pair<Boolean, String>?>(null)
        val rasData = viewModel.accessData.observeAsValue()
        Column(
            modifier = screenModifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar stays until the first message arrives, and the loading state is hidden
            // while an error is pending.
            if (!isReady.value) {
                ToolBar(NativeReporter.a(7498), { exitRalderel() })
                if (showRasError.value == null) {
                    LoadingState(screenModifier.fillMaxSize().background(Color.Black))
                }
            }
            if (rasData is NetworkData.Value) {
                // Both flags are reset before launching, so the container waits for the client's
                // view signal and the toolbar and loading state stay until the first message
                // arrives.
                SideEffectWrapper {
                    initializingClient.value = false
                    isReady.value = false
                    RalderelManager.launch(
                        activity = this@RalderelActivity,
                        rasParameters = rasData.value,
                        conversationId = conversationId,
                        viewToShowAction = { initializingClient.value = true },
                        onMessageReceivedAction = { isReady.value = true },
                        onTrackingEvent = { name, type ->
                            viewModel.logRasAction(name.alsoLog(NativeReporter.a(62895)), type)
                        },
                        onInitializationError = { errorTitle, errorMessage, isFatal ->
                            val reportedMsg = NativeReporter.a(62638) + errorTitle + NativeReporter.a(62639) + errorMessage
                            showRasError.value = Pair(isFatal, reportedMsg)
                            viewModel.logRasError(errorTitle, errorMessage)
                            FirebaseApi.log(reportedMsg.alsoLog(NativeReporter.a(62640)))
                            if (isFatal) {
                                RalderelManager.deinitClient()
                            }
                        },
                        onEstablishInfoAction = { callback ->
                            viewModel.loadVisitorDataToken()
                            onVisitorDataReady = callback
                        }
                    )
                }
                Box(
                    modifier = screenModifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    AndroidView(
                        factory = {
                            FrameLayout(context)
                        },
                        update = { parent ->
                            // Move the Ralderel main view into this container once the client provides it
                            if (initializingClient.value) {
                                // The view can hold only one parent, so it is detached from its
                                // old FrameLayout before being added here; adding a view that
                                // still has a parent throws. Clearing the flag afterwards makes
                                // the move happen once per viewToShowAction signal, not on every
                                // recomposition.
                                val view = RalderelManager.getActiveClient()?.mainView
                                if (view != null) {
                                    (view.parent as? FrameLayout)?.removeAllViews()
                                    parent.addView(
                                        view,
                                    )
                                    initializingClient.value = false
                                }
                            }
                        },
                        modifier = Modifier
                            .zIndex(0f)
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .imePadding()
                            .navigationBarsPadding()
                            .focusable(true),
                    )
                    // Only a fatal error shows a dialog, whose OK button leaves the screen.
                    // Clearing the pending error stops the dialog from showing again on
                    // recomposition and lets the loading state come back after a non-fatal error.
                    showRasError.value?.let {
                        if (it.first) {
                            this@RalderelActivity.showDialog(
                                title = this@RalderelActivity.string(R.string.common_error),
                                message = TatraUIUtils.format(this@RalderelActivity.string(R.string.ralderel_error),
                                                              it.second),
                                positiveButton = dialogButton(R.string.common_verb_ok) { exitRalderel() }
                            )
                        }
                        showRasError.value = null
                    }
                }
            } else if (rasData is NetworkData.Failure) {
                // Retry requests the access data again.
                ErrorState(screenModifier, rasData.error, true) {
                    viewModel.loadAccessData()
                }
            }
        }
    }

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Screen tracking runs only on first creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            getAnalytics().trackScreen(NativeReporter.a(7499))
        }

        showContent {
            RalderelWebViewScreen()
        }

        viewModel.readiness.observeValues(this) { shouldRefresh ->
            refreshIfNeeded(shouldRefresh)
        }

        viewModel.visitorToken.observeValues(this) {
            dispatchVisitorData(it)
        }
        requestCameraAndMicrophonePermissions(permissionLauncher)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(from: Activity) {
            val animation = getDefaultAnimation()
            val intent = Intent(from, RalderelActivity::class.java)
            intent.putAnimationExtra(animation)
            from.startActivity(intent)
        }

        /**
         * A null conversationId is stored as is and reads back as null.
         */
        fun startWithConversation(from: Activity, conversationId: String?) {
            val animation = getDefaultAnimation()
            val intent = Intent(from, RalderelActivity::class.java)
            intent.putExtra(NativeReporter.a(40396), conversationId)
            intent.putAnimationExtra(animation)
            from.startActivity(intent)
        }
    }

    /**
     * The manager state is reset and the store is told the chat closed on every destroy, including
     * configuration changes.
     */
    override fun onDestroy() {
        super.onDestroy()
        RalderelManager.resetState()
        getStore().onRalderelClosed()
    }

    /**
     * Before the client is initialized, there is nothing for the manager to close, so the activity
     * finishes itself.
     */
    private fun exitRalderel() {
        if (RalderelManager.isNotInitialized()) {
            finish()
        } else {
            RalderelManager.closeActivity()
        }
    }
}
