/*
 * Drives a PowerAuth-based ActivationSpawnManager that links this app with the separate
 * application described by spawnableApp. It checks whether that application is installed,
 * activates it with a code, removes the activation and deep-links into it. The manager is built on
 * first use from the application context, a device fingerprint generator and a PowerAuth SDK
 * instance, and every installed, activate and remove call goes through it. The check, activate and
 * redirect paths catch throwables and hand the message to a caller callback instead of throwing.
 */
package sk.tb.ib.tatraandroid.edi

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.braladex.android.activationspawn.ActivationSpawnData
import com.braladex.android.activationspawn.ActivationSpawnManager
import com.braladex.android.activationspawn.SpawnableApplication
import com.braladex.android.devicefingerprint.DeviceFingerprintGenerator
import com.braladex.android.powerauth.networking.ssl.SSLValidationStrategy
import io.getlime.security.powerauth.sdk.PowerAuthConfiguration
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.isDebug
import sk.tb.ib.tatraandroid.common.loadAction
import sk.tb.ib.tatraandroid.livedata.observeActions
import sk.tb.mobapp.common.extensions.openUri
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.actions.Action

object EdiManager {
    // Placeholder 16-byte keys; supply the real ones at build time
    private val keyPrimary = if (isDebug) {
        ByteArray(16)
    } else {
        ByteArray(16)
    }

    private val keySecondary = if (isDebug) {
        ByteArray(16)
    } else {
        ByteArray(16)
    }

    /**
     * Built on first access and then reused for the rest of the process.
     */
    private val manager by lazy { buildManager() }
    /**
     * Evaluated when EdiManager is first touched, so TatraApp.instance must already be set by
     * then; its packageName and deeplinkScheme form the redirect URI in tryToRedirect.
     */
    private val spawnableApp = SpawnableApplication(TatraApp.instance.getString(R.string.edi_application_name), strings.E.a(1727), strings.E.a(1728))

    private fun buildManager(): ActivationSpawnManager {
        val context = TatraApp.instance.applicationContext

        val packageName = context.packageName
        // keyPrimary is used only by this generator, while keySecondary is used only when
        // activating.
        val generator = DeviceFingerprintGenerator.create(context, false, 10L, keyPrimary)
        val config = PowerAuthConfiguration
            .Builder(packageName, strings.E.a(1729), strings.E.a(1730))
            .build()

        val powerAuthSDK = PowerAuthSDK
            .Builder(config)
            .build(context)

        return ActivationSpawnManager(
            powerAuthSDK,
            context,
            SSLValidationStrategy.default(),
            generator
        )
    }

    private fun activateWithCode(code: String, error: (String?) -> Unit) {
        try {
            manager.activate(ActivationSpawnData(code, strings.E.a(1732)), spawnableApp, secondaryKey = keySecondary)
        } catch (t: Throwable) {
            error(t.message)
        }
    }

    /**
     * Any failure is reported and then yields false, so callers cannot tell "not installed" apart
     * from "check failed".
     */
    fun isEdiInstalled(error: (String?) -> Unit = { }) = try {
        manager.isInstalled(spawnableApp)
    } catch (t: Throwable) {
        error(t.message)
        false
    }

    fun loadActivateAction(activity: BaseActivity) {
        val action = MutableLiveData<Action>()
        // The activity observes the Action LiveData before the request is started, so it sees the
        // value that loadAction produces from ediActivate.
        observeActions(activity, action)

        action.loadAction {
            TatraApp.singletons().api().getEdiService().ediActivate()
        }
    }

    /**
     * Nothing is caught here, so a failure propagates to the caller; when it is called from
     * tryToRedirect, that function's catch handles it.
     */
    fun removeActivation() {
        manager.removeActivation(spawnableApp)
    }

    fun activate(code: String, errorAction: (String?) -> Unit) {
        // activateWithCode already catches manager failures, so this catch only sees a throwable
        // raised by the error callback itself, which is then passed to errorAction.
        try {
            activateWithCode(code, errorAction)
        } catch (t: Throwable) {
            errorAction(t.message)
        }
    }

    fun tryToRedirect(context: Context, deeplinkSourceParamType: DeeplinkSourceParamType? = null, error: (String?) -> Unit = { }) {
        try {
            if (isEdiInstalled(error)) {
                val packageName = spawnableApp.packageName
                val packageSuffix = spawnableApp.deeplinkScheme
                // For example, PAYMENT gives the query "?source=payment"; a null type uses the
                // strings.E.a(1739) fallback instead.
                val query = deeplinkSourceParamType?.toQuery() ?: strings.E.a(1739)
                val uri = Uri.parse(packageName + strings.E.a(1740) + packageSuffix + query)
                context.openUri(uri)
            } else {
                // When the target is not installed, or the install check failed, the stored
                // activation is dropped instead of redirecting.
                removeActivation()
            }
        } catch (t: Throwable) {
            // A throwable without a message falls back to a localized string resource.
            error(t.message ?: context.string(2131953507))
        }
    }

    enum class DeeplinkSourceParamType(private val param: String) {
        PAYMENT("payment"),
        STANDING_ORDER("standingOrder"),
        MOVEMENTS("movements");

        fun toQuery() = "?source=$param"
    }
}
