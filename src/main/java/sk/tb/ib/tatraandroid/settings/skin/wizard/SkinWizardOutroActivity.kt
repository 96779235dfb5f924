package sk.tb.ib.tatraandroid.settings.skin.wizard

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.getDefaultAnimation
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.toAction
import sk.tb.ib.tatraandroid.databinding.ActivitySkinWizardOutroBinding
import sk.tb.ib.tatraandroid.livedata.observeNetwork
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.skin.SkinSwapViewModel
import sk.tb.ib.tatraandroid.settings.skin.applySkinAndReset
import sk.tb.ib.tatraandroid.settings.skin.flagToPair
import sk.tb.ib.tatraandroid.settings.skin.toAnalyticsPair
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.SwapSkinOutro

class SkinWizardOutroActivity : BaseActivity() {

    private lateinit var binding: ActivitySkinWizardOutroBinding

    private val viewModeldelegate = ViewModelDelegate(SkinSwapViewModel::class) {
        SkinSwapViewModel(singletons.repositories().settingsRepository(), singletons.repositories().skinRepository(), it.appDataStore())
    }

    internal val viewModel by viewModeldelegate

    // Read from the launching intent on every access
    private val isUpdateSkinFlag: Boolean
        get() {
            val extra = intent?.extras
            return if (extra != null) {
                extra.getBoolean(strings.E.a(37330))
            } else false
        }

    override fun afterCreate(savedInstanceState: Bundle?) {
        logScreenView(savedInstanceState)
        initialize()
    }

    override fun getBinding(): ViewBinding {
        binding = ActivitySkinWizardOutroBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterResume() {
    }

    /**
     * The secure flag is read once from the launching intent and reused on every isSecure call.
     */
    private val secureLazy by lazy {
        SecureComponent.getSecureExtra(intent)
    }

    override val isSecure get() = secureLazy

    private fun initialize() {
        viewModel.swapResultLiveData.observeNetwork(this
        ) {
            // Progress overlay follows every emission, so it hides again on both failure and
            // value.
            binding.loadingErrorBinding.progressLayout visibleIf it.isLoading()

            when (it) {
                is NetworkData.Failure -> {
                    showError(it.error)
                }
                is NetworkData.Value -> {
                    // Applying the returned skin resets the app, so nothing should run after this
                    // in the observer.
                    this.applySkinAndReset(it.value)
                }
                else -> {}
            }
        }
        bindContent(getOutroExtra(), getSkinExtra())
    }


    private fun bindContent(outro: SwapSkinOutro, skin: ApplicationSkin) {
        binding.titleText.text = outro.header
        binding.messageText.text = outro.upHeader
        // Bottom frame shows only for LITE and top frame only for FULL; any other skin hides both.
        binding.bottomFrame invisibleIf (skin != ApplicationSkin.LITE)
        binding.topFrame invisibleIf (skin != ApplicationSkin.FULL)
        binding.bodyText.setFormattedText(outro.description.value)

        binding.continueButton.apply {
            text = outro.buttonTitle
            setOnClickListener {
                analytics.logEvent(strings.E.a(4794), getAnalyticsParams())
                proceedWithSkin(skin, outro.disclaimerText.value)
            }
        }

        binding.backButton.apply {
            setOnClickListener {
                analytics.logEvent(strings.E.a(36061), getAnalyticsParams())
                (this@SkinWizardOutroActivity.application as TatraApp).finishActivities(setOf(SkinWizardInfoActivity::class.java))
                finish()
            }
        }
    }

    // An update asks for confirmation first, otherwise the skin is swapped at once
    private fun proceedWithSkin(skin: ApplicationSkin, disclaimer: String) =
        if (isUpdateSkinFlag)
            showUpdateDialog(skin, disclaimer)
        else
            swapSkin(skin)


    private fun swapSkin(skin: ApplicationSkin) {
        // The update flag is passed through so the view model can tell a first swap from an
        // update.
        viewModel.swapSkin(skin, isUpdateSkinFlag)
    }

    private fun showUpdateDialog(skin: ApplicationSkin, message: String) {
        this.showDialog(
            string(R.string.title_warning),
            message,
            false,
            positiveAction = R.string.button_continue toAction {
                swapSkin(skin)
            })
    }

    private fun showError(e: Throwable?) {
        this.showErrorFragment(e)
    }

    companion object {

        fun start(
            activity: BaseActivity,
            outro: SwapSkinOutro,
            skin: ApplicationSkin,
            isUpdate: Boolean
        ) {

            val animation = getDefaultAnimation()
            val intent = Intent(activity, SkinWizardOutroActivity::class.java)
            intent.putExtra(strings.E.a(47237), outro)
            intent.putExtra(strings.E.a(47238), isUpdate)
            // Stored by name to match the enumValueOf lookup in getSkinExtra.
            intent.putExtra(strings.E.a(47236), skin.name)
            SecureComponent.putSecureExtra(intent, activity)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }


    private fun logScreenView(savedInstanceState: Bundle?) {
        // Screen view is logged only on first creation, so recreation after a configuration change
        // or restore does not log it twice.
        if (savedInstanceState == null) {
            analytics.logScreen(
                strings.E.a(37331),
                getAnalyticsParams()
            )
        }
    }

    /**
     * The cast throws if the extra is absent, so this activity must be started with an outro.
     */
    private fun getOutroExtra() = intent?.extras?.getSerializable(strings.E.a(37337)) as SwapSkinOutro

    /**
     * The skin travels as its enum name; a missing extra fails on the non-null assertion and an
     * unknown name makes enumValueOf throw.
     */
    private fun getSkinExtra() = enumValueOf<ApplicationSkin>(intent?.extras?.getString(strings.E.a(37339))!!)

    /**
     * Rebuilt per event, reading skin and update flag from the intent each time.
     */
    private fun getAnalyticsParams() =
        TBAnalyticsService.createParams(
            ApplicationSkin::toAnalyticsPair.invoke(getSkinExtra()),
            Boolean::flagToPair.invoke(isUpdateSkinFlag)
        )

}
