package sk.tb.ib.tatraandroid.settings.skin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindErrorToActivity
import sk.tb.ib.tatraandroid.common.defaultTransitionAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.putTransitionAnimation
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivitySkinSwapBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.session.toAnalyticsValue
import sk.tb.ib.tatraandroid.settings.skin.wizard.SkinWizardInfoActivity
import sk.tb.mobapp.common.extensions.invisible
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.SwapSkinData
import strings.E

fun ApplicationSkin.toAnalyticsPair() = (E.a(24976) to toAnalyticsValue())

/**
 * Maps the flag to one of two fixed strings, paired under a single key.
 */
fun Boolean.flagToPair() = (if (this) E.a(24977) else E.a(24978))
    .let { (E.a(24979) to it) }

class SkinSwapActivity : BaseActivity() {

    private lateinit var binding: ActivitySkinSwapBinding
    private val viewModelDelegate =
        ViewModelDelegate(SkinSwapViewModel::class) { singletons: Singletons ->
            SkinSwapViewModel(
                this@SkinSwapActivity.singletons.repositories().settingsRepository(),
                this@SkinSwapActivity.singletons.repositories().skinRepository(),
                singletons.appDataStore()
            )
        }
    internal val viewModel: SkinSwapViewModel by viewModelDelegate
    /**
     * Lazy, so the intent is read only when isSecure() is first called.
     */
    private val secureLazy = lazy { SecureComponent.getSecureExtra(intent) }

    /**
     * Casts to a non-null type, so a missing extra throws here rather than yielding null.
     */
    private val swapStart
        get() =
            intent?.extras?.getSerializable(E.a(42331)) as SwapSkinStart

    private fun showError(throwable: Throwable) = showErrorFragment(throwable)

    override fun afterCreate(savedInstanceState: Bundle?) = init()

    override fun afterResume() = Unit

    override fun getBinding() = ActivitySkinSwapBinding.inflate(layoutInflater)
        .also { binding = it }

    override val isSecure get() = secureLazy.value

    private fun bindLeftVariant(skinChoice: SwapSkinData) =
        with(skinChoice.leftVariant) {
            // Skins other than FULL and LITE keep the current images but still move the selection.
            when (skin) {
                ApplicationSkin.FULL -> {
                    binding.firstImage.setImageResource(R.drawable.swap_skin_grayscale_left)
                    binding.secondImage.setImageResource(R.drawable.swap_skin_color_right)
                }

                ApplicationSkin.LITE -> {
                    binding.firstImage.setImageResource(R.drawable.swap_skin_color_left)
                    binding.secondImage.setImageResource(R.drawable.swap_skin_grayscale_right)
                }

                else -> Unit
            }
            updateSelection(isFirstSelected = true)
        }


    /**
     * Mirrors bindLeftVariant: the same drawables, with first and second image exchanged per skin.
     */
    private fun bindRightVariant(skinChoice: SwapSkinData) =
        with(skinChoice.rightVariant) {
            when (skin) {
                ApplicationSkin.FULL -> {
                    binding.secondImage.setImageResource(R.drawable.swap_skin_grayscale_left)
                    binding.firstImage.setImageResource(R.drawable.swap_skin_color_right)
                }

                ApplicationSkin.LITE -> {
                    binding.secondImage.setImageResource(R.drawable.swap_skin_color_left)
                    binding.firstImage.setImageResource(R.drawable.swap_skin_grayscale_right)
                }

                else -> Unit
            }

            updateSelection(isFirstSelected = false)
        }

    /**
     * Exactly one icon is shown and one checkbox checked. They always follow the last option
     * clicked.
     */
    private fun updateSelection(isFirstSelected: Boolean) {
        binding.iconImage.visibleIf(isFirstSelected)
        binding.secondIconImage.visibleIf(isFirstSelected.not())
        binding.firstCheckBox.isChecked = isFirstSelected
        binding.secondCheckBox.isChecked = isFirstSelected.not()
    }

    private fun onSkinSelected(skin: ApplicationSkin, disclaimer: String) {
        // Onboarding asks for confirmation in a dialog first. Other starts apply the skin at once.
        when (swapStart) {
            is SwapSkinStart.Onboarding -> showUpdateDialog(skin, disclaimer)
            else -> applySkin(skin)
        }
    }

    private fun bindHeader(skinChoice: SwapSkinData) {
        // Copied to a local so the type checks below can smart-cast. The getter re-reads the
        // intent on every access.
        val swapStart = swapStart
        val isSwapStartOnboarding = swapStart is SwapSkinStart.Onboarding

        when {
            // Onboarding uses a transparent toolbar over the swap header. Other uses the plain
            // toolbar with the data's window title.
            isSwapStartOnboarding ->
                setupToolbar(E.a(42338)).setBackgroundColor(Color.TRANSPARENT)
            swapStart is SwapSkinStart.Other ->
                setupToolbar(skinChoice.windowTitle)
        }

        binding.toolbarSwapPart.titleText.text = skinChoice.windowTitle
        // Exactly one of the two toolbar layouts is visible, matching the start type.
        binding.toolbarSwapPart.root.visibleIf(isSwapStartOnboarding)
        binding.toolbarPart.root.visibleIf(swapStart is SwapSkinStart.Other)
    }

    private fun setupView(skinChoice: SwapSkinData, skin: ApplicationSkin?) {
        bindHeader(skinChoice)
        binding.firstImage.contentDescription = skinChoice.leftVariant.header
        binding.secondImage.contentDescription = skinChoice.rightVariant.header
        binding.leftOptionLayout.setOnClickListener {
            bindLeftVariant(skinChoice)
            binding.subtitleText.text = skinChoice.leftVariant.upHeader
            binding.titleText.text = skinChoice.leftVariant.header
            // messageText holds the left description and detailText the right one. Only the
            // selected option's text is visible.
            binding.messageText.visible()
            binding.detailText.invisible()
            binding.cancelButton.setOnClickListener {
                openWizard(skinChoice, skinChoice.leftVariant.skin)
            }
            binding.confirmButton.run {
                text = skinChoice.leftVariant.buttonTitle
                setOnClickListener {
                    // Stores the chosen skin on the button at the moment of the press.
                    tag = skinChoice.leftVariant.skin
                    onSkinSelected(
                        skinChoice.leftVariant.skin,
                        skinChoice.disclaimerText
                    )
                }
            }
        }
        binding.rightOptionLayout.setOnClickListener {
            bindRightVariant(skinChoice)
            binding.subtitleText.text = skinChoice.rightVariant.upHeader
            binding.titleText.text = skinChoice.rightVariant.header
            binding.detailText.visible()
            binding.messageText.invisible()
            binding.cancelButton.setOnClickListener {
                openWizard(skinChoice, skinChoice.rightVariant.skin)
            }
            binding.confirmButton.run {
                text = skinChoice.rightVariant.buttonTitle
                setOnClickListener {
                    tag = skinChoice.rightVariant.skin
                    onSkinSelected(
                        skinChoice.rightVariant.skin,
                        skinChoice.disclaimerText
                    )
                }
            }
        }
        binding.messageText.setFormattedText(skinChoice.leftVariant.description.value)
        binding.detailText.setFormattedText(skinChoice.rightVariant.description.value)
        binding.cancelButton.text = skinChoice.wizardButtonTitle

        // This click runs the whole option setup: texts, images, and the confirm and cancel
        // listeners. A null skin, or any skin not matching the left variant, selects the right
        // option.
        if (skinChoice.leftVariant.skin == skin) binding.leftOptionLayout.callOnClick()
        else binding.rightOptionLayout.callOnClick()
    }

    private fun openWizard(skinChoice: SwapSkinData, skin: ApplicationSkin) {
        // The variant matching the chosen skin, the left one otherwise
        SkinWizardInfoActivity.start(
            this,
            skinChoice.rightVariant
                .takeIf { skinChoice.rightVariant.skin == skin }
                ?: skinChoice.leftVariant,
            skin,
            swapStart is SwapSkinStart.Onboarding
        )
        // Sent after the wizard is started, with the skin and the onboarding flag.
        val swapSkinChoiceWizardAnalyticsData =
            TBAnalyticsService.dataOf(
                skin.toAnalyticsPair(),
                (swapStart is SwapSkinStart.Onboarding).flagToPair()
            )
        analytics.trackEvent(
            E.a(42345),
            swapSkinChoiceWizardAnalyticsData
        )
    }

    private fun applySkin(skin: ApplicationSkin) {
        viewModel.swapSkin(skin, swapStart is SwapSkinStart.Onboarding)
        val analyticsData =
            TBAnalyticsService.dataOf(
                skin.toAnalyticsPair(),
                (swapStart is SwapSkinStart.Onboarding).flagToPair()
            )
        analytics.trackEvent(E.a(42346), analyticsData)
    }

    /**
     * The skin is applied only from the positive button.
     */
    private fun showUpdateDialog(skin: ApplicationSkin, message: String) =
        showDialog(
            string(R.string.swap_skin_dialog_title),
            message,
            false,
            positiveButton = dialogButton(R.string.swap_skin_dialog_options_title) {
                applySkin(skin)
            }
        )

    private fun init() {
        // Initial title. For onboarding, bindHeader replaces it once the view is set up.
        setupToolbar(E.a(42347))
        // Local copy lets the branches read swapData and skin through a smart cast.
        val swapStart = swapStart
        when (swapStart) {
            is SwapSkinStart.Onboarding -> setupView(
                skinChoice = swapStart.swapData,
                skin = swapStart.skin
            )
            is SwapSkinStart.Other -> {
                viewModel.skinInfoLiveData
                    .observeData(this) { networkData ->
                        binding.loadingErrorPart.progressLayout.visibleIf(
                            networkData.isLoading()
                        )
                        binding.loadingErrorPart.errorLayout.visibleIf(
                            networkData.isFailure()
                        )
                        // Content is shown only when data is present; loading and error layouts
                        // take its place otherwise.
                        binding.rootLayout.visibleIf(networkData.isValue())
                        // Null means nothing has been requested yet, so the first emission starts
                        // the load. Failure retries the same load. Each Value re-runs setupView,
                        // which reselects the option matching swapStart.skin.
                        when (networkData) {
                            is NetworkData.Null -> viewModel.loadSwapSkinInfo(swapStart.skin)
                            is NetworkData.Failure -> bindErrorToActivity(this, networkData.error) {
                                viewModel.loadSwapSkinInfo(swapStart.skin)
                            }
                            is NetworkData.Value ->
                                setupView(
                                    skinChoice = networkData.value,
                                    skin = swapStart.skin
                                )
                            else -> Unit
                        }
                    }
            }
        }

        // Both start types report the skin change here, after applySkin asks the view model for
        // it.
        viewModel.swapResultLiveData
            .observeData(this) { networkData ->
                binding.loadingErrorPart.progressLayout.visibleIf(
                    networkData.isLoading()
                )
                when (networkData) {
                    is NetworkData.Failure -> showError(networkData.error)
                    is NetworkData.Value -> applySkinAndReset(networkData.value)
                    else -> Unit
                }
            }
    }

    companion object {
        fun start(activity: BaseActivity, swapStart: SwapSkinStart, isSecure: Boolean) {
            val animation = defaultTransitionAnimation()
            Intent(activity, SkinSwapActivity::class.java).apply {
                // An exhaustive expression over both start types. Only the skin is read, and it
                // goes to analytics.
                val skinValue =
                    when (swapStart) {
                        is SwapSkinStart.Onboarding -> swapStart.skin.toAnalyticsValue()
                        is SwapSkinStart.Other -> swapStart.skin.toAnalyticsValue()
                    }
                val swapSkinChoiceAnalyticsData =
                    TBAnalyticsService.dataOf(
                        E.a(60480) to skinValue,
                        (swapStart is SwapSkinStart.Onboarding).flagToPair()
                    )
                // The screen event is sent from the starting activity before this one is launched.
                activity.analytics.trackScreen(
                    E.a(60481),
                    swapSkinChoiceAnalyticsData
                )
                // Read back by the swapStart getter, so SwapSkinStart has to be Serializable.
                putExtra(E.a(60479), swapStart)
                // isSecure() reads this flag back through SecureComponent.getSecureExtra.
                SecureComponent.putFlagExtra(this, isSecure)
                putTransitionAnimation(animation)
                activity.startActivity(this)
            }
        }
    }
}
