/*
 * Runs the MagnifEye active-liveness capture during onboarding. newInstance stores a serialized
 * configuration in the arguments and keeps a listener. provideConfiguration turns that
 * configuration into the capture settings. Camera-permission failures and final results go to the
 * listener, and per-frame detections are ignored. Capture is not started directly: start runs only
 * once the shared DotViewModel signals initialization.
 */
package sk.tb.ib.tatraandroid.clid.active_liveness

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessFragment
import com.bribetra.dot.face.liveness.magnifeye.MagnifEyeLivenessResult
import sk.tb.ib.tatraandroid.clid.DotViewModel
import sk.tb.ib.tatraandroid.clid.toDot
import sk.tb.ib.tatraandroid.clid.passive_liveness.OnboardingFaceScanFragment
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.fragmentTag
import sk.tb.mobapp.clid.types.DotFaceAttributeOption
import sk.tb.mobapp.clid.types.DotMagnifeyeConfiguration
import strings.E

class OnboardingMagnifEyeFragment : MagnifEyeLivenessFragment() {

    /**
     * Read from the arguments on first access. API 33 and above use the typed getSerializable, and
     * older versions cast the result. A missing bundle or value throws rather than yielding null.
     */
    private val config: DotMagnifeyeConfiguration by lazy {
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(E.a(65534), DotMagnifeyeConfiguration::class.java)
            else
                it.getSerializable(E.a(65534)) as? DotMagnifeyeConfiguration)!!
        } as DotMagnifeyeConfiguration
    }

    private val dotViewModel by ViewModelDelegate(DotViewModel::class) { DotViewModel() }

    private var _listener: MagnifEyeListener? = null

    /**
     * The field is set only by newInstance, so a fragment recreated from saved state falls back to
     * a parent fragment or activity implementing the listener; with neither, throws
     * IllegalStateException naming the fragment tag.
     */
    private val listener get() = _listener ?: (parentFragment as? MagnifEyeListener) ?: (activity as? MagnifEyeListener)
        ?: throw IllegalStateException(E.a(7407) + this.fragmentTag)

    override fun provideConfiguration(): Configuration {

        val interval = when (config.faceSizeRatioInterval.option) { // only face size ratio is customizable on onboarding
            DotFaceAttributeOption.USE_VALUE -> config.faceSizeRatioInterval.value!!.toDot()
            else -> OnboardingFaceScanFragment.defaultFaceSizeRatioInterval
        }

        return Configuration(
            faceSizeRatioInterval = interval,
        )
    }

    override fun onNoCameraPermission() {
        listener.onNoCameraPermission()
    }

    override fun onProcessed(detection: FaceAutoCaptureDetection) {
        // intentionally left empty
    }

    override fun onFinished(result: MagnifEyeLivenessResult) {
        listener.onFinished(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // start is handed over as a callback rather than called here, so capture waits for the
        // DotViewModel initialization signal.
        dotViewModel.subscribeForInitialization(this@OnboardingMagnifEyeFragment, ::start)
    }

    /**
     * Receives only the permission failure and the final result, not intermediate detections.
     */
    interface MagnifEyeListener {
        fun onNoCameraPermission()
        fun onFinished(result: MagnifEyeLivenessResult)
    }

    companion object {

        /**
         * The listener lives only in a field and is not saved to the bundle, so after recreation
         * the listener getter must find it on a parent.
         */
        fun newInstance(configuration: DotMagnifeyeConfiguration, listener: MagnifEyeListener) =
            OnboardingMagnifEyeFragment().apply {
                arguments = Bundle().apply { putSerializable(E.a(4963), configuration) }

                this._listener = listener
            }
    }
}
