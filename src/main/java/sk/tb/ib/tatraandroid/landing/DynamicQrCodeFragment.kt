/*
 * Shows a QR code for activating a device and follows the activation until pairing. The screen
 * first gets one location fix through a shared location callback that writes into appDataStore's
 * locationState. The composable tree watches that state and then, in turn, the view model's
 * initData, qrCodeState and activationState. Each stage starts the next: the fix triggers
 * loadInitData, the init data starts QR refresh, and an accepted code starts confirmation polling.
 * The pairing result is handled outside Compose, in an observer registered in onViewCreated.
 * Lifecycle overrides pause and resume polling, and cancel activation unless the activity is only
 * changing configuration.
 */
package sk.tb.ib.tatraandroid.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlin.time.Duration.Companion.seconds
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.iface.IPidWizardActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.setScreenBrightness
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.exception.ChallengesException
import sk.tb.ib.tatraandroid.exception.OtpVerifyException
import sk.tb.ib.tatraandroid.exception.SimpleMessageException
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.payment.createQrCodeBitmap
import sk.tb.ib.tatraandroid.tbds.common.ErrorState
import sk.tb.ib.tatraandroid.tbds.common.LoadingIndicator
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataState
import sk.tb.ib.tatraandroid.tbds.common.stateBackground
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.LottieAnimationWrapper
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.ib.tatraandroid.utils.fromLocationResult
import sk.tb.ib.tatraandroid.utils.removeLocationUpdates
import sk.tb.mobapp.common.extensions.baseActivityRequired
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.login.types.DynamicQrActivationState
import sk.tb.mobapp.login.types.DynamicQrActivationStateResponse
import sk.tb.mobapp.types.Coordinates
import strings.NativeReporter

class DynamicQrCodeFragment : ProjectBaseFragment() {
    override fun getTitleText(): String =
        string(R.string.dynamic_qr_title)

    /**
     * Built lazily by ViewModelDelegate, which passes the login service and session from
     * Singletons to the view model's constructor.
     */
    private val viewModel: DynamicQrCodeViewModel by ViewModelDelegate(DynamicQrCodeViewModel::class) { singletons: Singletons ->
        DynamicQrCodeViewModel(
            singletons.api.getLoginService(),
            singletons.session,
        )
    }

    /**
     * Stores the first location result in the shared locationState and then unregisters itself, so
     * only one fix is taken per request. onDestroyView and resetLocation must remove this same
     * instance, so it is kept in a field rather than created for each request.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            appDataStore().locationState.setValue(fromLocationResult(locationResult))
            // A single location fix is enough
            activity?.removeLocationUpdates(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A null savedInstanceState means the fragment is being created for the first time, so
        // recreation after a configuration change does not track the screen again.
        if (savedInstanceState == null) analytics().trackScreen(NativeReporter.lookup(35369))

        return ComposeView(requireContext()).apply {
            setContent {
                TatraTheme {
                    showDynamicQrCodeContent()
                }
            }
        }
    }

    @Composable
    private fun showDynamicQrCodeContent() {
        // Each observed value is null until its source emits, and any change recomposes the whole
        // tree below.
        val initData = viewModel.initData.observeAsValue()
        val qrCodeState = viewModel.qrCodeState.observeAsValue()
        val activationState = viewModel.activationState.observeAsValue()
        val locationState = appDataStore().locationState.observeAsValue()

        Box(
            modifier = baseModifier().fillMaxSize().stateBackground(colorResource(R.color.tbBackgroundSecondary), Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            // A null locationState means no fix has arrived yet, so a loader is shown. Unavailable
            // offers a retry that clears the state and asks for a new fix.
            when (locationState) {
                is LocationWrapper.Unavailable -> {
                    ErrorState(
                        error = SimpleMessageException(stringResource(R.string.issues_with_location_body)),
                        modifier = baseModifier().fillMaxSize(),
                        onRetry = { resetLocation() },
                    )
                }
                is LocationWrapper.Available -> {
                    val availableLocation = locationState
                    // remember without keys freezes the coordinates while this branch stays
                    // composed. After resetLocation sets the state to null, the branch leaves
                    // composition, so the next fix is read afresh and loadInitData runs again with
                    // it.
                    val coordinates = remember { Coordinates(availableLocation.latLng.latitude, availableLocation.latLng.longitude) }

                    // Keyed on Unit, so init data loads once each time the Available branch enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) { viewModel.loadInitData(coordinates) }

                    NetworkDataState(
                        modifier = baseModifier().fillMaxSize(),
                        showIcon = true,
                        showLoading = true,
                        data = initData,
                        onRetry = { viewModel.loadInitData(coordinates) },
                    ) { data ->
                        LaunchedEffect(Unit) {
                            // The refresh period comes from the init data's codeDurationMs. The
                            // retry below restarts refresh with the same period.
                            viewModel.startQrCodeRefresh(data.codeDurationMs)
                        }

                        NetworkDataState(
                            modifier = baseModifier().fillMaxSize(),
                            showIcon = true,
                            showLoading = true,
                            data = qrCodeState,
                            onRetry = { viewModel.startQrCodeRefresh(data.codeDurationMs) },
                        ) { data2 ->
                            LaunchedEffect(Unit) { activity?.setScreenBrightness(if (data2.state == DynamicQrActivationState.PENDING) 1f else -1f) }
                            // The activation state in the latest QR response picks the screen.
                            // PENDING shows the code, ACCEPTED or CONFIRMED waits for
                            // confirmation, and any other state shows a generic failure.
                            when (data2.state) {
                                DynamicQrActivationState.PENDING -> {
                                    // The message is the QR payload, and the error correction
                                    // level comes from the init data's codeQuality.
                                    showQrCode(data2.message, data.codeQuality.toErrorCorrectionLevel())
                                }
                                // Polling starts once when this branch is composed. From then on,
                                // the polled activationState, not the QR state, decides among
                                // waiting, success and cancelled.
                                DynamicQrActivationState.ACCEPTED, DynamicQrActivationState.CONFIRMED -> {
                                    LaunchedEffect(Unit) { viewModel.startConfirmationPolling() }
                                    showConfirmationState(
                                        activationState,
                                        formattedTextToAnnotatedString(data.waitingToConfirmTitle),
                                        formattedTextToAnnotatedString(data.waitingToConfirmSubtitle),
                                        coordinates,
                                    )
                                }
                                else -> {
                                    // Restart reuses the coordinates frozen above rather than
                                    // asking for a new location fix.
                                    showConfirmationCancelled(
                                        stringToAnnotatedString(stringResource(R.string.code_confirmation_generic_failure_title)),
                                        onClick = { viewModel.restart(coordinates) },
                                    )
                                }
                            }
                        }
                    }
                }
                null -> {
                    LoadingIndicator(baseModifier().fillMaxSize())
                }
            }
        }
    }

    @Composable
    private fun showQrCode(message: String, correctionLevel: ErrorCorrectionLevel) {
        val context = requireContext()

        Column(
            modifier = baseModifier().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.dynamic_qr_body_primary),
                modifier = baseModifier()
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 12.dp,
                    ),
                style = headlineMediumBold,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringToAnnotatedString(stringResource(R.string.dynamic_qr_body_secondary)),
                modifier = baseModifier()
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 40.dp,
                    ),
                style = bodyMediumMuted,
                textAlign = TextAlign.Center,
            )

            createQrCodeBitmap(message, 250.dpToPx(context), true, correctionLevel = correctionLevel)?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = NativeReporter.lookup(35359),
                    modifier = baseModifier()
                        .size(250.dp)
                        .background(
                            color = colorResource(R.color.white),
                            shape = RoundedCornerShape(10.dp),
                        )
                        .padding(16.dp),
                )
            }
        }
    }

    @Composable
    private fun showConfirmationState(
        activationState: NetworkData<DynamicQrActivationStateResponse>?,
        waitingTitle: AnnotatedString,
        waitingSubtitle: AnnotatedString,
        coordinates: Coordinates,
    ) {
        when (activationState) {
            is NetworkData.Failure -> {
                ErrorState(
                    modifier = baseModifier().fillMaxSize(),
                    error = activationState.error,
                    onRetry = { viewModel.startConfirmationPolling() },
                )
            }
            is NetworkData.Value -> {
                val response = activationState.value

                if (response.error != null) {
                    // Wrapped in LaunchedEffect so the dialog opens once while this branch is
                    // composed, instead of on every recomposition.
                    LaunchedEffect(Unit) { showErrorDialog(response.error.message, 10) }
                } else {
                    when (response.state) {
                        DynamicQrActivationState.CONFIRMED -> {
                            showConfirmationResult(
                                reportName = NativeReporter.lookup(35367),
                                title = formattedTextToAnnotatedString(response.title),
                                subtitle = formattedTextToAnnotatedString(response.subtitle),
                                animationResId = R.raw.success_animation,
                                buttonTextResId = R.string.okay,
                            ) {
                                analytics().trackEvent(NativeReporter.lookup(8368))
                                // The response's challenge becomes the EPS token. The pairing
                                // outcome arrives through pairingResult, observed in
                                // onViewCreated.
                                viewModel.startPairing(epsToken = response.challenge)
                            }
                        }
                        DynamicQrActivationState.CANCELLED -> {
                            showConfirmationCancelled(
                                title = formattedTextToAnnotatedString(response.title),
                                subtitle = formattedTextToAnnotatedString(response.subtitle),
                                onClick = { viewModel.restart(coordinates) },
                            )
                        }
                        else -> {
                            showConfirmationWaiting(waitingTitle, waitingSubtitle)
                        }
                    }
                }
            }
            else -> {
                showConfirmationWaiting(waitingTitle, waitingSubtitle)
            }
        }
    }

    @Composable
    private fun showConfirmationWaiting(title: AnnotatedString, subtitle: AnnotatedString) {
        LaunchedEffect(Unit) {
            analytics().trackScreen(NativeReporter.lookup(36595))
        }

        Column(
            modifier = baseModifier().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.bg_dynamic_qr_confirm),
                contentDescription = NativeReporter.lookup(35355),
            )

            Text(
                text = title,
                modifier = baseModifier().padding(horizontal = 16.dp, vertical = 24.dp),
                style = headlineMediumBold,
                textAlign = TextAlign.Center,
            )

            Text(
                text = subtitle,
                modifier = baseModifier().padding(horizontal = 16.dp),
                style = bodyMediumMuted,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    private fun showConfirmationCancelled(title: AnnotatedString, subtitle: AnnotatedString? = null, onClick: () -> Unit) {
        showConfirmationResult(
            reportName = NativeReporter.lookup(35362),
            title = title,
            subtitle = subtitle,
            animationResId = R.raw.failure_animation,
            buttonTextResId = R.string.try_again,
            onClick = {
                analytics().trackEvent(NativeReporter.lookup(26632))
                onClick()
            },
        )
    }

    @Composable
    private fun showConfirmationResult(
        reportName: String,
        title: AnnotatedString,
        subtitle: AnnotatedString? = null,
        @RawRes animationResId: Int,
        @StringRes buttonTextResId: Int,
        onClick: () -> Unit,
    ) {
        LaunchedEffect(Unit) {
            analytics().trackScreen(reportName)
        }

        Column(
            modifier = baseModifier().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = baseModifier().fillMaxWidth().weight(1f).padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With iterations set to 1, the animation plays once and stops.
                LottieAnimationWrapper(
                    modifier = baseModifier()
                        .padding(top = 16.dp, bottom = 8.dp)
                        .size(72.dp),
                    resId = animationResId,
                    iterations = 1,
                )

                Text(
                    text = title,
                    modifier = baseModifier().padding(16.dp),
                    style = headlineMediumBold,
                    textAlign = TextAlign.Center,
                )

                // A null subtitle leaves out the second text and its padding entirely.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = baseModifier().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        style = bodyMediumMuted,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            primaryButton(
                text = stringResource(id = buttonTextResId),
                onClick = onClick,
            )
        }
    }

    /**
     * When isChangingConfigurations is true, for example on rotation, activation is not cancelled,
     * so the view model's ongoing flow survives into the recreated view. Location updates are
     * always removed. Brightness is reset to -1f because the PENDING state may have raised it to
     * 1f.
     */
    override fun onDestroyView() {
        if (!requireActivity().isChangingConfigurations) {
            viewModel.cancelActivation()
        }

        activity?.removeLocationUpdates(locationCallback)
        activity?.setScreenBrightness(-1f)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the fragment is not resumed. onResume restarts it, so the two must
        // stay paired.
        viewModel.pausePolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumePolling()
    }

    /**
     * Location is requested each time a view is created. The pairing observer is bound to
     * viewLifecycleOwner, so it is removed with the view and is not duplicated when a new view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestLocationUpdates()

        viewModel.pairingResult.observeData(viewLifecycleOwner) { networkData ->
            baseActivity().showProgressFor(networkData)
            // showProgressFor runs for every emission. On success the hosting wizard activity is
            // notified. On failure a translated message is shown with an error code, and other
            // states need no further handling here.
            when (networkData) {
                is NetworkData.Value -> {
                    (requireActivity() as IPidWizardActivity).onPairingCompleted()
                }
                is NetworkData.Failure -> {
                    val e = networkData.error
                    val message = ApiErrorTranslator.translate(e, requireActivity(), null)
                    // The code is chosen in order. A communication error gives 10, whatever the
                    // exception type. Otherwise OtpVerifyException or ChallengesException gives
                    // 12, and any other error gives 13. For example, an OtpVerifyException that is
                    // not a communication error ends up as code 12.
                    val code = if (ApiErrorTranslator.isCommunicationError(e)) {
                        10
                    } else {
                        when (e) {
                            is OtpVerifyException, is ChallengesException -> {
                                12
                            }
                            else -> {
                                13
                            }
                        }
                    }
                    showErrorDialog(message, code)
                }
                else -> {}
            }
        }
    }

    /**
     * Clearing locationState to null first swaps the UI to the loader and removes the Available
     * branch. The callback is then unregistered before it is registered again, so only one request
     * with this callback is active.
     */
    private fun resetLocation() {
        appDataStore().locationState.setValue(null)
        activity?.removeLocationUpdates(locationCallback)
        requestLocationUpdates()
    }

    /**
     * The positive button casts the dialog's activity to IPidWizardActivity and passes the code to
     * it. The hosting activity therefore has to implement that interface, or the cast throws when
     * the button is pressed.
     */
    private fun showErrorDialog(message: String, code: Int) {
        val activity = baseActivity()
        activity.showDialog(
            title = getString(R.string.error),
            message = message,
            positiveButton = dialogButton(R.string.ok) { wizardActivity ->
                (wizardActivity as IPidWizardActivity).handleErrorCode(code)
            },
        )
    }

    /**
     * The interval is 10 seconds, which is 10000 ms. Because the callback removes itself after its
     * first result, the interval only matters until the first fix arrives.
     */
    private fun requestLocationUpdates() {
        sk.tb.ib.tatraandroid.utils.requestLocationUpdates(
            baseActivityRequired,
            callback = locationCallback,
            interval = 10.seconds.inWholeMilliseconds,
        )
    }

}
