/*
 * Shows onboarding instructions only after both the instructions and a configuration have loaded.
 * Subclasses supply the instructions LiveData, flowType and onDone. When isDot is set, the
 * instructions are paired with the document configuration; otherwise they are paired with the
 * general configuration, which comes from a launch extra or is fetched. The pair is reduced to one
 * status that drives the progress display, the error screen with dynamic content, or the
 * instruction pages.
 */
package sk.tb.ib.tatraandroid.clid.instructions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bribetra.dot.core.DotSdk
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.clid.DynamicContentViewModel
import sk.tb.ib.tatraandroid.clid.logEventWithClid
import sk.tb.ib.tatraandroid.clid.subscribeForDynamicContent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.refreshLiveData
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ViewClidInstructionsBinding
import sk.tb.ib.tatraandroid.home.unpair
import sk.tb.ib.tatraandroid.livedata.observeLiveData
import sk.tb.ib.tatraandroid.livedata.zipLiveData
import sk.tb.mobapp.analytics.types.InvokeType
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2
import strings.E

abstract class BaseOnboardingInstructionsActivity : BaseSecuredOnboardingActivity() {

    private lateinit var viewBinding: ViewClidInstructionsBinding

    abstract val onDone: () -> Unit
    abstract val instructionsLiveData: LiveData<NetworkData<Instructions>>
    abstract val flowType: String

    private val viewModel by ViewModelDelegate(DynamicContentViewModel::class) { singletons ->
        DynamicContentViewModel(
            singletons.eventBus,
            singletons.appDataStore(),
            singletons.api.getAnalyticsService(),
            flowType
        )
    }

    /**
     * Lazy. On API 33 and above it uses the typed getSerializableExtra, on older versions the
     * untyped one. In both cases the safe cast turns a missing value or a wrong type into null.
     */
    private val presetConfiguration: ClidConfigurationResponse2? by lazy {
        intent.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializableExtra(E.a(48758), ClidConfigurationResponse2::class.java) as? ClidConfigurationResponse2
            else
                it.getSerializableExtra(E.a(48758)) as? ClidConfigurationResponse2
        }
    }

    private val configurationLiveData: MutableLiveData<NetworkData<*>> by lazy {
        // Starts as a Value when a preset exists, so the zip can complete without a network call.
        // Otherwise it stays Null until reloadConfiguration runs.
        MutableLiveData(presetConfiguration?.let { it.wrapValue() } ?: NetworkData.Null)
    }

    /**
     * Filled only by reloadDocumentUpdateConfiguration.
     */
    private val documentConfigurationData = MutableLiveData<NetworkData<*>>()

    private val canReload = true

    /**
     * Lazy because it reads viewBinding, which getBinding assigns. Each page that is shown logs
     * its title.
     */
    private val instructionsHelper: InstructionsViewHelper by lazy {
        InstructionsViewHelper(
            viewBinding,
            { page -> logEventWithClid(page.title) },
            onDone
        )
    }

    override fun getBinding(): ViewClidInstructionsBinding {
        val binding = ViewClidInstructionsBinding.inflate(layoutInflater)
        viewBinding = binding
        return binding
    }

    private val isDot
        get() = intent.getBooleanExtra(E.a(29749), false)

    open val shouldReloadConfiguration: Boolean
        get() = canReload

    fun reloadConfiguration() {
        configurationLiveData.refreshLiveData { singletons.api.getClidService().dotConfiguration2 }
    }

    fun reloadDocumentUpdateConfiguration() {
        documentConfigurationData.refreshLiveData {
            singletons.api.getProfileService().documentScanConfig2
        }
    }

    /**
     * Prefers the preset extra over the loaded value. Throws IllegalStateException when neither
     * holds a ClidConfigurationResponse2, for example while the fetch is still Loading.
     */
    fun requireConfiguration(): ClidConfigurationResponse2 =
        presetConfiguration ?: configurationLiveData.value?.valueOrNull() as ClidConfigurationResponse2?
        ?: throw IllegalStateException()

    val documentConfiguration: DotDocumentConfiguration2
        get() {
            // Only a loaded Value is accepted; Null, Loading or Failure all throw.
            val value = documentConfigurationData.value?.valueOrNull() as DotDocumentConfiguration2?
            if (value != null) return value
            else throw IllegalStateException()
        }

    override fun onBackPressed() {
        showTerminateDialog {
            // Deinitializes only when the SDK is initialized, so aborting before it started skips
            // the call. The held clid is then cleared and the device unpaired.
            if (DotSdk.isInitialized()) {
                DotSdk.deinitialize()
            }
            singletons.clidHolder.setClid(null)
            unpair()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.string.clid_scan) { onBackPressed() }
        // Logs the flow once on a fresh start, not again when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            logEventWithClid(flowType)
        }
        instructionsHelper.setupListeners(isDot)

        // Skips the fetch when a preset was passed or when a subclass turns
        // shouldReloadConfiguration off.
        if (presetConfiguration == null && shouldReloadConfiguration) {
            reloadConfiguration()
        }

        // Shows the instructions only once both the instructions and the configuration are loaded
        val statusLiveData = if (isDot) {
            zipLiveData(instructionsLiveData, documentConfigurationData)
        } else {
            zipLiveData(instructionsLiveData, configurationLiveData)
        }.map {
            // A Failure wins, with the instructions checked before the configuration; next comes
            // any Loading; a Value passes through only when both sides are Values. Example:
            // instructions Value with configuration Loading gives Loading; instructions Value with
            // configuration Null gives Null.
            when {
                it.first is NetworkData.Failure -> it.first
                it.second is NetworkData.Failure -> it.second
                it.first.isLoading || (it.second.isLoading) -> NetworkData.Loading
                (it.first is NetworkData.Value<*> && (it.second.isValue)) -> it.first
                else -> NetworkData.Null
            }
        }

        statusLiveData.observeLiveData(this) { status ->
            showProgressFor(status)

            when (status) {
                is NetworkData.Failure -> {
                    showErrorFragment(status.throwable)
                    // Also requests dynamic content tagged as an error, passing the throwable's
                    // message, which may be null.
                    viewModel.loadDynamicContent(InvokeType.ERROR, status.throwable?.message)
                }
                is NetworkData.Value<*> -> {
                    // The cast holds because only the first element of the pair, the instructions,
                    // is ever emitted as a Value.
                    instructionsHelper.show(status.value as Instructions)
                }
                else -> {
                    //nothing
                }
            }
        }

        subscribeForDynamicContent(viewModel.contentLiveData, this, viewBinding.dynamicContent, flowType)
    }

    companion object {
        /**
         * Writes the nullable configuration and the isDot flag into the launching intent; isDot
         * defaults to false.
         */
        fun putLaunchExtras(
            intent: Intent,
            configuration: ClidConfigurationResponse2?,
            isDot: Boolean = false
        ) {
            with(intent) {
                putExtra(E.a(9996), configuration)
                putExtra(E.a(9997), isDot)
            }
        }
    }
}
