/*
 * Shows the app settings screen, where the user edits server-stored (online) and device-stored
 * (offline) preferences and saves them. Once user settings arrive from the store, snapshots of
 * both groups are built lazily and copied into editable ones. Every control writes into the
 * copies, and the save button is enabled only while a copy differs from its snapshot. Saving with
 * online changes sends a request through AppSettingsViewModel, may show warnings, may require PIN
 * authorization in PINAuthorizationActivity, and then commits; offline-only changes skip the
 * server. Each successful path ends by applying the offline settings, clearing cached data and
 * returning to the home screen.
 */
package sk.tb.ib.tatraandroid.settings.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.Observer
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import com.avast.android.dialogs.fragment.TatraSimpleDialogFragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.DortevikPosition
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.SaveAppSettingsCommitProvider
import sk.tb.ib.tatraandroid.atm.map.AtmMapViewModel
import sk.tb.ib.tatraandroid.bio_authentication.showBiometricPrompt
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showConfirmDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.databinding.ActivityAppSettingsBinding
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.home.LogoutViewModel
import sk.tb.ib.tatraandroid.home.confirmUnpair
import sk.tb.ib.tatraandroid.home.navigation.resetAppToHomeScreen
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.ib.tatraandroid.livedata.toNetworkDataLiveData
import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper
import sk.tb.ib.tatraandroid.push.areNotificationsEnabled
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.service.KeystoreService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.hasLocationPermission
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel
import sk.tb.mobapp.common.extensions.isVisible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.login.types.BioLoginEnrollParams
import sk.tb.mobapp.settings.types.PushPreference
import sk.tb.mobapp.settings.types.SettingsBioLoginEnroll
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import strings.E
import java.io.Serializable
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Implements the spinner-selection and positive-button dialog callbacks, so the language, PIN
 * authorization and background pickers and the warning confirmation all report back here, routed
 * by the request codes in the companion object.
 */
class AppSettingsActivity : BaseActivity(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>, IPositiveButtonDialogListener {
    override val isSecure = true

    override val dortevikPosition = DortevikPosition.SETTINGS_APP

    private lateinit var viewBinding: ActivityAppSettingsBinding

    /**
     * Snapshot of the server-side settings as first loaded. It reads userSettings, so it must not
     * be touched before userSettings is assigned in afterCreate. Push counts as delayed only when
     * the preference is exactly DELAYED.
     */
    private val initialOnlineSettings: OnlineAppSettings by lazy {
        OnlineAppSettings(
            userSettings.pushPreference == PushPreference.DELAYED,
            userSettings.isBioLoginEnabled,
            userSettings.isPinAuthorizationEnabled,
            userSettings.isBalanceVisible,
            userSettings.appOnBackgroundAllowed,
            DashboardItemsWrapper.fromWebModel(userSettings.dashboardWidgets)
        )
    }

    /**
     * Snapshot of the device-side settings, read from the app settings service the first time it
     * is accessed.
     */
    private val initialOfflineSettings: OfflineAppSettings by lazy {
        OfflineAppSettings(
            resolveSettingsLanguage(singletons.appSettingsService()),
            singletons.appSettingsService().isShowBalance(),
            singletons.appSettingsService().isPinEnabled()
        )
    }

    /**
     * Editable copies that the listeners change. Comparing them with the snapshots through !=
     * decides hasChanges, so if a user toggles a switch back to its start value, the save button
     * is disabled again.
     */
    private val newOnlineSettings: OnlineAppSettings by lazy { initialOnlineSettings.copy() }
    private val newOfflineSettings: OfflineAppSettings by lazy { initialOfflineSettings.copy() }

    /**
     * Set only when keystore enrollment delivers parameters. While it is null and biometric login
     * was initially off, turning the switch on starts enrollment instead of enabling the setting.
     */
    private var bioLoginParams: BioLoginEnrollParams? = null
    private lateinit var userSettings: UserSettings

    /**
     * Built from the REST settings service; it exposes settingsResult for the save request and
     * commitResult for the commit.
     */
    private val settingsViewModel by ViewModelDelegate(AppSettingsViewModel::class) { singletons ->
        AppSettingsViewModel(singletons.restServices().getSettingsService())
    }

    /**
     * Supplies bio login enrollment, whose data is observed in observeViewModels.
     */
    private val keystoreService by legacyVM(KeystoreService::class.java) {
        KeystoreService()
    }

    private val logoutViewModel by ViewModelDelegate(LogoutViewModel::class) {
        LogoutViewModel()
    }

    private fun refreshSaveButton() {
        viewBinding.saveButton.isEnabled = hasChanges()
    }

    /**
     * bioLoginParams is assigned before the switch is checked, because setting isChecked fires the
     * bioLoginSwitch listener, which needs non-null params to keep the flag true and show the PIN
     * authorization row.
     */
    private fun setBioLoginParams(params: BioLoginEnrollParams) {
        bioLoginParams = params
        newOnlineSettings.biometricLoginEnabled = true
        viewBinding.bioLoginSwitch.isChecked = true
        refreshSaveButton()
    }

    /**
     * Index 0 of the PIN authorization picker arrives here as true, and
     * getPinAuthorizationText(true) returns the first row's label, so the selector text matches
     * the chosen row.
     */
    private fun updatePinAuthorization(isOn: Boolean) {
        newOnlineSettings.pinAuthorizationEnabled = isOn
        viewBinding.pinAuthorizationSelector.setValueText(getPinAuthorizationText(isOn))
        refreshSaveButton()
    }

    private fun updateBackground(isOn: Boolean) {
        newOnlineSettings.appOnBackgroundAllowed = isOn
        viewBinding.backgroundSelector.setValueText(getBackgroundText(isOn))
        refreshSaveButton()
    }

    private fun setLanguage(language: SettingsLanguage) {
        newOfflineSettings.language = language
        viewBinding.languageSelector.setValueText(language.getLocalizedName(this))
        refreshSaveButton()
    }

    /**
     * Returns an enroll object only when the biometric flag differs from the snapshot. Example:
     * initially off and enrolled this session gives an enroll carrying the new params; initially
     * on and switched off gives one whose params stay null; no change gives null.
     */
    private fun buildBioLoginEnroll(): SettingsBioLoginEnroll? {
        val enroll = SettingsBioLoginEnroll()
        enroll.params = bioLoginParams
        return if (newOnlineSettings.biometricLoginEnabled != initialOnlineSettings.biometricLoginEnabled) {
            enroll
        } else null
    }

    /**
     * Only the online group needs the server, so this check alone decides whether saving sends a
     * request.
     */
    private fun hasOnlineChanges() = newOnlineSettings != initialOnlineSettings

    private fun hasChanges() = hasOnlineChanges() || newOfflineSettings != initialOfflineSettings

    /**
     * Called before setListeners, so the checked states set here do not fire listeners or alter
     * the new settings.
     */
    private fun bindSettings(binding: ActivityAppSettingsBinding) {
        binding.languageSelector.setValueText(newOfflineSettings.language.getLocalizedName(this))
        binding.delayedPushSwitch.isChecked = newOnlineSettings.pushDelayed

        // The delayed push label is reformatted with the interval only when the server provides
        // one; otherwise the layout's own text stays.
        val interval = userSettings.pushDelayInterval
        if (interval != null) {
            binding.delayedPushSwitch.text = getString(R.string.settings_delayed_push_textOn, interval)
        }

        binding.notificationsDisabledLayout.visibleIf(!areNotificationsEnabled(this))

        // Biometric login is offered only if the allowed methods permit it, the device has
        // fingerprint hardware with enrolled fingerprints, and the session is not restricted. The
        // PIN authorization row also needs biometric login to be on at load.
        binding.bioLoginLayout.visibleIf(PINLoginViewModel.isBioLoginAllowed(userSettings.allowedBioLoginMethods) && isFingerprintAvailable() && !singletons.sessionManager().isRestricted())
        binding.bioLoginSwitch.isChecked = initialOnlineSettings.biometricLoginEnabled
        binding.pinAuthorizationLayout.visibleIf(binding.bioLoginLayout.isVisible && initialOnlineSettings.biometricLoginEnabled)
        binding.pinAuthorizationSelector.setValueText(getPinAuthorizationText(initialOnlineSettings.pinAuthorizationEnabled))
        binding.backgroundSelector.setValueText(getBackgroundText(initialOnlineSettings.appOnBackgroundAllowed))

        binding.showBalanceSwitch.isChecked = initialOfflineSettings.showBalance
        // The switch shows on only if the stored flag is set and the permission is currently held,
        // so a permission revoked in system settings shows as off.
        binding.locationSwitch.isChecked = initialOfflineSettings.pinEnabled && hasLocationPermission(this)
        binding.balanceVisibleSwitch.isChecked = initialOnlineSettings.balanceVisible
    }

    /**
     * Each listener writes into the new settings and then refreshes the save button. This must run
     * once only, which the first-value guard in afterCreate provides.
     */
    private fun setListeners(binding: ActivityAppSettingsBinding) = with(binding) {
        languageSelector.setOnClickListener {
            SpinnerDialogFragment.show(
                this@AppSettingsActivity,
                REQUEST_CODE_LANGUAGE,
                R.string.settings_language_title,
                -1,
                dialogItems(),
                true
            )
        }

        delayedPushSwitch.setOnCheckedChangeListener { _, isOn ->
            newOnlineSettings.pushDelayed = isOn
            refreshSaveButton()
        }

        // canEnable is true when enrollment params exist or biometric login was on at load.
        // Turning the switch on without it unchecks the switch, which re-enters this listener with
        // false and restores the PIN authorization value. It then asks for biometric confirmation
        // and starts keystore enrollment 500 ms later on the main looper; the result arrives
        // through the enrollment observer.
        bioLoginSwitch.setOnCheckedChangeListener { _, isOn ->
            val canEnable = bioLoginParams != null || initialOnlineSettings.biometricLoginEnabled
            newOnlineSettings.biometricLoginEnabled = isOn && canEnable
            pinAuthorizationLayout.visibleIf(isOn && canEnable)
            if (isOn && !canEnable) {
                bioLoginSwitch.isChecked = false
                showBiometricPrompt(R.string.biometric_light_title, R.string.fingerprint_enable_dialog_message) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        keystoreService.enrollBioLogin()
                    }, 500)
                }
            }
            // Turning biometric login off discards any PIN authorization choice, resetting both
            // the text and the flag to the snapshot value.
            if (!isOn) {
                pinAuthorizationSelector.setValueText(getPinAuthorizationText(initialOnlineSettings.pinAuthorizationEnabled))
                newOnlineSettings.pinAuthorizationEnabled = initialOnlineSettings.pinAuthorizationEnabled
            }
            refreshSaveButton()
        }

        // Each item joins a title and a description with the separator value. The first item is
        // the No option, and the second carries the PIN authorization limit from the user
        // settings.
        pinAuthorizationSelector.setOnClickListener {
            val separator = E.a(68363)
            val noText = getString(R.string.settings_biometric_pin_checkbox_textNo) + separator + getString(R.string.settings_biometric_pin_checkbox_textNoDesc)
            val yesText = getString(R.string.settings_biometric_pin_checkbox_textYes, userSettings.pinAuthorizationLimit) + separator + getString(R.string.settings_biometric_pin_checkbox_textYesDesc, userSettings.pinAuthorizationLimit)
            SpinnerDialogFragment.showWithItemType(
                this@AppSettingsActivity,
                REQUEST_CODE_PIN_AUTHORIZATION,
                R.string.biometric_pin_checkbox_text,
                -1,
                listOf(noText, yesText),
                true,
                SpinnerDialogFragment.ItemType.DESCRIPTION
            )
        }

        // Item 0 is the off option and item 1 the on option, matching the which != 0 check in
        // onSpinnerItemSelected.
        backgroundSelector.setOnClickListener {
            val separator = E.a(68362)
            val offText = getString(R.string.rc_ison_false_text) + separator + getString(R.string.rc_ison_false_text_desc)
            val onText = getString(R.string.rc_ison_true_text) + separator + getString(R.string.rc_ison_true_text_desc)
            SpinnerDialogFragment.showWithItemType(
                this@AppSettingsActivity,
                REQUEST_CODE_BACKGROUND,
                R.string.rc_isonbackground_title,
                -1,
                listOf(offText, onText),
                true,
                SpinnerDialogFragment.ItemType.DESCRIPTION
            )
        }

        showBalanceSwitch.setOnCheckedChangeListener { _, isOn ->
            newOfflineSettings.showBalance = isOn
            refreshSaveButton()
        }

        // The flag is true only when the switch is on and the permission is already held.
        // Otherwise the two permissions are requested, and onRequestPermissionsResult settles the
        // flag.
        locationSwitch.setOnCheckedChangeListener { _, isOn ->
            newOfflineSettings.pinEnabled = isOn && hasLocationPermission(this@AppSettingsActivity)
            if (isOn && !hasLocationPermission(this@AppSettingsActivity)) {
                requestPermissions(arrayOf(E.a(20173), E.a(20174)), REQUEST_CODE_LOCATION_PERMISSION)
            }
            refreshSaveButton()
        }

        balanceVisibleSwitch.setOnCheckedChangeListener { _, isOn ->
            newOnlineSettings.balanceVisible = isOn
            refreshSaveButton()
        }

        // Unpairing is ignored in a restricted session.
        unpairButton.setOnClickListener {
            if (!singletons.sessionManager().isRestricted()) {
                this@AppSettingsActivity.confirmUnpair()
            }
        }

        saveButton.setOnClickListener {
            onSaveClicked()
        }
    }

    private fun dialogItems() = SettingsLanguage.getLanguageItems(this)

    /**
     * True maps to the first picker row's label; false maps to the second row's label, filled with
     * the PIN authorization limit.
     */
    private fun getPinAuthorizationText(isOn: Boolean): String = if (isOn) {
        getString(R.string.settings_biometric_pin_checkbox_textNo)
    } else {
        getString(
            R.string.settings_biometric_pin_checkbox_textYes,
            userSettings.pinAuthorizationLimit
        )
    }

    private fun getBackgroundText(isOn: Boolean) =
        getString(if (isOn) R.string.rc_ison_true_text else R.string.rc_ison_false_text)

    /**
     * Fingerprint hardware without any enrolled fingerprint returns false and hides the biometric
     * row.
     */
    private fun isFingerprintAvailable() =
        FingerprintManagerCompat.from(this).isHardwareDetected && FingerprintManagerCompat.from(this).hasEnrolledFingerprints()

    /**
     * Registers all observers. It runs once from populateSettings, after userSettings is set,
     * because the handlers read the settings snapshots.
     */
    private fun observeViewModels() {
        // Observe the bio login enrollment state of the keystore service
        val enableFingerprintLiveData = keystoreService.bioLoginEnrollData().toNetworkDataLiveData()
        enableFingerprintLiveData.observe(this) { networkData: NetworkData<BioLoginEnrollParams> ->
            showProgressFor(networkData)
            when (networkData) {
                is NetworkData.Failure -> {
                    // An enrollment failure shows an error dialog and leaves the switch off, since
                    // bioLoginParams stays unset.
                    ErrorDialogFragment.show(
                        this,
                        supportFragmentManager,
                        getString(R.string.app_name),
                        null,
                        networkData.error
                    )
                }
                is NetworkData.Value -> {
                    // Enrollment parameters are ready, biometric login can be turned on
                    setBioLoginParams(networkData.value)
                }
                else -> {}
            }
        }

        // Observe the result of the online settings save request
        val settingsLiveData = settingsViewModel.settingsResult
        settingsLiveData.observe(
            this, Observer { networkData: NetworkData<GenericInitResult> ->
                when (networkData) {
                    is NetworkData.Failure -> {
                        showErrorFragment(networkData.error)
                    }
                    is NetworkData.Value -> {
                        // Pending warnings are shown first; the operation continues once they are confirmed
                        val warningsShown = handledWarnings(networkData.value, CONFIRM_INIT_REST_REQUEST_KEY)
                        // When handledWarnings shows warnings, the commit waits until the dialog's
                        // positive button reaches onPositiveButtonClicked with
                        // CONFIRM_INIT_REST_REQUEST_KEY.
                        if (!warningsShown) {
                            commitPendingSettings()
                        }
                    }
                    else -> {}
                }
            }
        )

        // Observe the result of committing the settings operation
        val commitLiveData = settingsViewModel.commitResult
        commitLiveData.observe(
            this, Observer { networkData: NetworkData<Unit> ->
                showProgressFor(networkData)
                when (networkData) {
                    is NetworkData.Failure -> {
                        showErrorFragment(networkData.error)
                    }
                    is NetworkData.Value -> {
                        // A successful commit ends the same way as a successful PIN authorization.
                        logoutAndResetApp()
                    }
                    else -> {}
                }
            }
        )

        // Observe the result of the logout operation - on success return to the entrance screen
        logoutViewModel.getState().observe(this) { state: State<Unit> ->
            showProgressFor(state)
            when (state) {
                is State.Failure -> {
                    // The failure error is cast to Throwable and translated into a message shown
                    // in a plain dialog.
                    val errorMessage = ApiErrorTranslator.translate(state.error as Throwable, this)
                    showMessageDialog(this, errorMessage)
                }
                is State.Success -> {
                    EntranceActivity.startAfterLogout(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Results other than RESULT_OK leave
     * the screen open with the edits unsaved.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // PIN authorization succeeded, the settings are saved
            logoutAndResetApp()
        }
    }

    /**
     * Applies the saved settings, reloads the user settings and returns to the home screen.
     */
    private fun logoutAndResetApp() {
        // Local settings are applied before the reload and navigation, so the home screen is
        // rebuilt with them.
        applySettingsAndReset()
        store.reloadUserSettings()
        resetAppToHomeScreen()
    }

    /**
     * Reports the new values, not the differences. Booleans share one on value and one off value,
     * and PIN authorization uses its own pair. It is called on every save attempt, before the
     * outcome is known.
     */
    private fun sendAnalytics(service: TBAnalyticsService) {
        // Tracks the chosen settings
        val valueWhenOff = E.a(67935)
        val valueWhenOn = E.a(67936)
        val params = TBAnalyticsService.paramsOf(
            E.a(67937) to if (newOnlineSettings.appOnBackgroundAllowed) valueWhenOn else valueWhenOff,
            E.a(67938) to if (newOnlineSettings.balanceVisible) valueWhenOn else valueWhenOff,
            E.a(67939) to if (newOnlineSettings.pushDelayed) valueWhenOn else valueWhenOff,
            E.a(67940) to if (newOnlineSettings.biometricLoginEnabled) valueWhenOn else valueWhenOff,
            E.a(67943) to if (newOnlineSettings.pinAuthorizationEnabled) E.a(67941) else E.a(67942),
            E.a(67944) to if (newOfflineSettings.showBalance) valueWhenOn else valueWhenOff,
            E.a(67945) to if (newOfflineSettings.pinEnabled) valueWhenOn else valueWhenOff
        )
        service.trackEvent(E.a(67946), params)
    }

    /**
     * Called when the user taps the save button or chooses to save when leaving with unsaved
     * changes.
     */
    private fun onSaveClicked() {
        // Example: changing only the language leaves the online group equal to its snapshot, so
        // nothing is sent and the local settings are applied at once.
        sendAnalytics(analytics)
        if (hasOnlineChanges()) {
            settingsViewModel.requestAppSettingsSave(newOnlineSettings, buildBioLoginEnroll())
        } else {
            applySettingsAndReset()
            resetAppToHomeScreen()
        }
    }

    /**
     * Writes the three device-side values to the service.
     */
    private fun applyOfflineSettings(service: AppSettingsService, settings: OfflineAppSettings) {
        service.setLanguage(settings.language)
        service.setShowBalance(settings.showBalance)
        service.setPinEnabled(settings.pinEnabled)
    }

    /**
     * Called after the save request succeeded without pending warnings, or once the warning
     * dialog was confirmed. Launches PIN authorization when required, otherwise commits the
     * operation.
     */
    private fun commitPendingSettings() {
        // Reads the latest save result again rather than receiving it as a parameter, so the
        // warning confirmation path can reuse it. A missing or failed result does nothing.
        val networkData = settingsViewModel.settingsResult.value
        if (networkData != null) {
            val initResult = networkData.valueOrNull
            if (initResult != null) {
                // A PIN authorization request sends the user to the PIN screen, whose OK result is
                // handled by activityResultLauncher. Any other authorization commits directly with
                // the operation id.
                if (initResult.authorization is PINAuthorizationRequest) {
                    activityResultLauncher.launch(
                        PINAuthorizationActivity.createIntent(
                            this, initResult,
                            SaveAppSettingsCommitProvider.create()
                        )
                    )
                } else {
                    settingsViewModel.saveAppSettings(initResult.operationId)
                }
            }
        }
    }

    /**
     * Applies the new settings locally and clears cached data.
     */
    private fun applySettingsAndReset() {
        // Cached ATM map data and state, store data, the user cache and the formatters are reset
        // so that other screens rebuild with the new settings. The offline settings are written
        // last.
        AtmMapViewModel.cachedData = null
        AtmMapViewModel.cachedState = null
        singletons.appSettingsService().settingsChanged = true
        store.clearAll()
        store.reloadUserSettings()
        singletons.userCache().clear()
        FormattingUtils.resetFormatters()
        store.setSettingsUpdated(true)
        applyOfflineSettings(singletons.appSettingsService(), newOfflineSettings)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.set_app_title) { onBackPressed() }
        val userSettingsLiveData = store.userSettings().toNetworkData()
        userSettingsLiveData.observe(
            this
        ) { networkData ->
            if (!::userSettings.isInitialized) {
                // Only the first successful value populates the screen. Later emissions, such as
                // those from reloadUserSettings, are ignored so that bindings, listeners and
                // observers are not attached twice. The loading error view retries by reloading.
                viewBinding.loadingError.bindNetworkState(
                    networkData
                ) {
                    store.reloadUserSettings()
                }
                if (networkData is NetworkData.Value) {
                    userSettings = networkData.value
                    populateSettings()
                }
            }
        }
        store.loadUserSettings()

        // The screen is tracked only on a fresh start, not after recreation from saved state.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(67971), false)
        }
    }

    override fun onBackPressed() {
        // The isInitialized check comes first because hasChanges reads the lazy snapshots, which
        // need userSettings. Confirming saves through the same path as the save button; declining
        // finishes without saving.
        if (::userSettings.isInitialized && hasChanges()) {
            showConfirmDialog(
                R.string.dialog_title_warning,
                R.string.settings_save_changes_warning,
                positiveCallback = dialogButton(R.string.settings_save_changes_confirm) { onSaveClicked() },
                negativeCallback = dialogButton(R.string.settings_exit_changes_confirm) { activity -> activity.finish() }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun afterResume() {}

    private fun populateSettings() {
        bindSettings(viewBinding)
        setListeners(viewBinding)
        observeViewModels()
        refreshSaveButton()

        // The migration notice is shown once, because the status is set to DONE right after the
        // dialog is shown.
        if (singletons.appSettingsService().getMigrationStatus() == AppSettingsService.MigrationStatus.ONLINE_WARNING) {
            TatraSimpleDialogFragment
                .createBuilder(this, supportFragmentManager)
                .setMessage(R.string.app_settings_changed_info)
                .setCancelable(true)
                .setPositiveButtonText(R.string.ok).show()
            singletons.appSettingsService().setMigrationStatus(AppSettingsService.MigrationStatus.DONE)
        }
    }

    /**
     * which is the row index; the language picker instead passes a SettingsLanguageItem as the
     * selected value.
     */
    override fun onSpinnerItemSelected(requestCode: Int, which: Int, selected: Serializable) {
        when (requestCode) {
            REQUEST_CODE_LANGUAGE -> {
                setLanguage((selected as SettingsLanguageItem).language)
            }
            REQUEST_CODE_PIN_AUTHORIZATION -> {
                updatePinAuthorization(which == 0)
            }
            REQUEST_CODE_BACKGROUND -> {
                updateBackground(which != 0)
            }
        }
    }

    override fun onPositiveButtonClicked(buttonId: Int) {
        when (buttonId) {
            CONFIRM_INIT_REST_REQUEST_KEY -> {
                commitPendingSettings()
            }
        }
    }

    /**
     * Keeps the inflated binding in viewBinding so the rest of the activity can use it; every
     * viewBinding access depends on this running first.
     */
    override fun getBinding(): ActivityAppSettingsBinding {
            viewBinding = ActivityAppSettingsBinding.inflate(layoutInflater)
            return viewBinding
        }

    /**
     * Clears the settings-updated flag that applySettingsAndReset sets.
     */
    override fun onDestroy() {
        super.onDestroy()
        store.setSettingsUpdated(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                // If no permission was granted, unchecking the switch also fires its listener with
                // false. Otherwise the flag follows the switch and the current permission.
                if (grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                    newOfflineSettings.pinEnabled = false
                    viewBinding.locationSwitch.isChecked = false
                } else {
                    newOfflineSettings.pinEnabled = viewBinding.locationSwitch.isChecked && hasLocationPermission(this)
                }
                refreshSaveButton()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The request codes must stay distinct, because they route spinner results, permission results
     * and the warning confirmation.
     */
    companion object {
        private const val REQUEST_CODE_LANGUAGE = 101
        private const val REQUEST_CODE_BACKGROUND = 102
        private const val REQUEST_CODE_PIN_AUTHORIZATION = 103
        private const val REQUEST_CODE_LOCATION_PERMISSION = 105
        private const val CONFIRM_INIT_REST_REQUEST_KEY = 201

        /**
         * Starts this screen from another activity, with the default animation attached to the
         * intent.
         */
        fun start(activity: BaseActivity) {
            val animation = defaultAnimation
            val intent = Intent(activity, AppSettingsActivity::class.java)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }
}
