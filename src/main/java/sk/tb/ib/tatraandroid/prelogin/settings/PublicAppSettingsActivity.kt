package sk.tb.ib.tatraandroid.prelogin.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.atm.map.AtmMapViewModel
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.common.closeProgress
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showSnackbar
import sk.tb.ib.tatraandroid.databinding.ActivityPublicAppSettingsBinding
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.LogoutViewModel
import sk.tb.ib.tatraandroid.home.showUnpairDialog
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguage
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguageItem
import strings.E
import sk.tb.ib.tatraandroid.injection.helloDataStore

class PublicAppSettingsActivity : BaseActivity(),
    SpinnerDialogFragment.SpinnerDialogItemSelectListener<SettingsLanguageItem> {

    companion object {
        fun start(activity: BaseActivity) {
            val animation = defaultAnimation()
            val intent = Intent(activity, PublicAppSettingsActivity::class.java)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPublicAppSettingsBinding

    // Store original and current settings
    private val originalSettings = PublicAppSettings(singletons.appSettingsService)
    /**
     * Edits go to this copy; originalSettings stays the baseline that hasChanges compares against.
     */
    private val currentSettings = originalSettings.copy()

    private fun setupViews() {
        updateViews()
        setupClickListeners()
        setObservers()
    }

    private fun updateViews() {
        with(binding) {
            // At setup both settings hold the same language, so showing the original matches the
            // current one.
            languageItem.setValueText(originalSettings.language.getLocalizedName(this@PublicAppSettingsActivity))
            unpairButton.isEnabled = singletons.pairingManager.isPaired
        }
    }

    private fun updateSaveButton() {
        binding.saveButton.isEnabled = hasChanges()
    }

    /**
     * Equality compares language codes, so picking the already saved language again keeps Save
     * disabled.
     */
    private fun hasChanges() = currentSettings != originalSettings

    private fun commitSettings() {
        // Apply all changes
        singletons.appSettingsService.saveLanguage(currentSettings.language)

        // After saving the language, cached ATM data, the store, caches and content are cleared so
        // nothing loaded before the change is reused.
        AtmMapViewModel.cachedPlaces = null
        AtmMapViewModel.cachedFilters = null
        singletons.appSettingsService.languageChanged = true
        store.clear()

        singletons.userCache.clear()
        singletons.helloDataStore.refreshHello()
    }

    private fun setupClickListeners() {
        with(binding) {
            languageItem.setOnClickListener {
                SpinnerDialogFragment.show(
                    this@PublicAppSettingsActivity,
                    1,
                    R.string.select_language,
                    -1,
                    SettingsLanguage.getLanguageItems(this@PublicAppSettingsActivity),
                    true
                )
            }

            unpairButton.setOnClickListener {
                // Taps while an unpair is already running are ignored, so the dialog is not shown
                // again.
                if (!singletons.pairingManager.isUnpairing) {
                    showUnpairDialog(this@PublicAppSettingsActivity)
                }
            }

            saveButton.setOnClickListener {
                commitSettings()
                finish()
                resetAppToLandingScreen()
            }
        }
    }

    private fun setObservers() {
        // Observe the state of the logout call
        ViewModelProvider(this)[LogoutViewModel::class.java].getState().observe(this) {
            // Progress is closed on every state change, so only Loading leaves it showing.
            closeProgress()
            when (it) {
                is State.Loading -> showProgress()
                is State.Success<*> -> EntranceActivity.start(this)
                is State.Failure -> {
                    this.showSnackbar(ApiErrorTranslator.translate(it.error, this))
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the landing screen as a new task, so the screens made before the change are dropped.
     */
    private fun resetAppToLandingScreen() {
        startActivity(Intent(this, EntranceActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.public_app_settings_title, ::onBackPressed)

        setupViews()
        // Track the screen only on first creation, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(45313), true)
        }
    }

    override fun afterResume() {}

    override fun onBackPressed() {
        // With unsaved changes, Back asks first: Save commits and finishes, Discard finishes
        // without saving.
        if (hasChanges()) {
            val negativeButton = dialogButton(R.string.public_app_settings_discard) { activity ->
                activity.finish()
            }
            val positiveButton = dialogButton(R.string.dialog_button_save) { activity ->
                commitSettings()
                activity.finish()
            }
            showDialog(
                R.string.dialog_unsaved_changes_title,
                R.string.public_app_settings_leave_message,
                positiveButton = positiveButton,
                negativeButton = negativeButton
            )
        } else {
            // Call the parent's onBackPressed only if there are no changes
            super.onBackPressed()
        }
    }

    override fun getBinding(): ActivityPublicAppSettingsBinding {
        binding = ActivityPublicAppSettingsBinding.inflate(layoutInflater)
        return binding
    }

    override fun onSpinnerItemSelected(requestCode: Int, position: Int, item: SettingsLanguageItem) {
        when (requestCode) {
            // Request code 1 matches the one passed to SpinnerDialogFragment.show for the language
            // picker; other codes are ignored.
            1 -> {
                binding.languageItem.setValueText(item.language.getLocalizedName(this))
                currentSettings.language = item.language
                updateSaveButton()
            }
        }
    }
}
