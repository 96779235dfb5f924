/*
 * Sets up the face and document SDK once and reports readiness through a LiveData flag. Creating
 * the view model starts setup in viewModelScope. If the SDK already reports itself initialized,
 * the flag is just set. Otherwise the license is read and the configuration is built and applied
 * on the IO dispatcher. Callers wait through subscribeForInitialization, which only fires once the
 * flag turns true.
 */
package sk.tb.ib.tatraandroid.clid

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribetra.dot.core.DotLibrary
import com.bribetra.dot.core.DotSdk
import com.bribetra.dot.core.DotSdkConfiguration
import com.bribetra.dot.document.DotDocumentLibrary
import com.bribetra.dot.face.DotFaceLibrary
import com.bribetra.dot.face.DotFaceLibraryConfiguration
import com.bribetra.dot.face.backgrounduniformity.DotFaceBackgroundUniformityModule
import com.bribetra.dot.face.detection.fast.DotFaceDetectionFastModule
import com.bribetra.dot.face.eyegazeliveness.DotFaceEyeGazeLivenessModule
import com.bribetra.dot.face.modules.DotFaceModule
import com.bribetra.dot.face.passiveliveness.DotFacePassiveLivenessModule
import com.bribetra.dot.face.verification.DotFaceVerificationModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.isDevBuild
import sk.tb.ib.tatraandroid.livedata.observeChanges

class DotViewModel : ViewModel() {
    private val sdk = DotSdk
    /**
     * Starts false and is only ever set to true; postValue is needed because initDotSdk writes it
     * from the IO dispatcher.
     */
    private val initialized = MutableLiveData(false)

    init {
        initializeDotFaceIfNeeded()
    }

    private fun createFaceLibrary(): DotFaceLibrary {
        val modules = createFaceModules()
        val config = DotFaceLibraryConfiguration(modules)
        return DotFaceLibrary(config)
    }

    private fun createFaceModules() = listOf<DotFaceModule>(
        DotFaceDetectionFastModule.of(),
        DotFaceVerificationModule.of(),
        DotFaceEyeGazeLivenessModule.of(),
        DotFacePassiveLivenessModule.of(),
        DotFaceBackgroundUniformityModule.of()
    )

    private fun createSdkConfiguration(context: Context): DotSdkConfiguration {
        val license = readRawResource(context.resources)
        val modules = listOf<DotLibrary>(
            createFaceLibrary(),
            DotDocumentLibrary()
        )
        return DotSdkConfiguration(context, license, modules)
    }

    private suspend fun initDotSdk(context: Context) = withContext(Dispatchers.IO) {
        val config = createSdkConfiguration(context)
        // The flag is posted only after initialize returns, so observers never see true before the
        // SDK is set up; if initialize throws, the flag stays false and onReady is never called.
        sdk.initialize(config)

        initialized.postValue(true)
    }

    private fun initializeDotFaceIfNeeded() {
        viewModelScope.launch {
            if (sdk.isInitialized()) {
                initialized.postValue(true)
            } else {
                // The application instance is passed because the view model has no other Context.
                initDotSdk(TatraApp.instance)
            }
        }
    }

    /**
     * Picks the dev or prod license file by build type and reads all of it into memory; use closes
     * the stream even if reading fails.
     */
    private fun readRawResource(
        resources: Resources
    ): ByteArray = resources.openRawResource(
        if (isDevBuild()) R.raw.dot_dev_license else R.raw.dot_prod_license
    ).use { it.readBytes() }

    fun subscribeForInitialization(
        owner: LifecycleOwner,
        onReady: () -> Unit
    ) {
        // Only a true value triggers onReady and the initial false is ignored; the !! relies on
        // the flag never being set to null.
        observeChanges(initialized, owner) { ready ->
            if (ready!!) {
                onReady()
            }
        }
    }
}
