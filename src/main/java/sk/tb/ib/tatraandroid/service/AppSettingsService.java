package sk.tb.ib.tatraandroid.service;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Date;
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule;
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguage;

/**
 * The app's own settings on this device (language, balance and PIN choices, guest mode, the
 * state of the hello screens and of the settings migration), kept in shared preferences.
 */
public class AppSettingsService {

    public enum MigrationStatus {
        ONLINE_WARNING,
        DONE
    }

    private static final String PREFERENCES = "app_settings";
    private static final String LANGUAGE = "language";
    private static final String SHOW_BALANCE = "show_balance";
    private static final String PIN_ENABLED = "pin_enabled";
    private static final String NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String GUEST_MODE = "guest_mode";
    private static final String LOCATION_ENABLED = "location_enabled";
    private static final String ANALYTICS_COOKIE = "analytics_cookie";
    private static final String LOGIN_NAME = "login_name";
    private static final String MIGRATION_STATUS = "migration_status";
    private static final String ECOMMERCE_PAYMENT_ID = "ecommerce_payment_id";
    private static final String PUSH_PUBLIC_KEY = "push_public_key";
    private static final String SPENDING_LIMIT = "spending_limit";
    private static final String HELLO_BLOCKED_SINCE = "hello_blocked_since";
    private static final String WELCOME_SCREENS_VERSION = "welcome_screens_version";
    private static final String LAST_APP_VERSION = "last_app_version";
    private static final String DEEP_LINK_PENDING = "deep_link_pending";
    private static final String HELLO_SCREEN_SHOWN_VERSION = "hello_screen_shown_version";
    private static final String CLID_PRODUCT = "clid_product";
    private static final String REMEMBER_LOGIN = "remember_login";
    private static final String WIZARD_SEEN = "wizard_seen_";
    private static final String TRANSACTION_TAX_WELCOME_SHOWN = "transaction_tax_welcome_shown";
    private static final String EDI_INSTALLED = "edi_installed";
    private static final String ROOT_INFO = "root_info";
    private static final String ROOT_CHECK_DATE = "root_check_date";

    private final SharedPreferences preferences;
    private final Context context;

    /**
     * Set when the user changed the language or the settings in this run, for the screens to
     * reload.
     */
    private boolean languageChanged;
    private boolean settingsChanged;

    /**
     * Set while the system's file picker is open for an upload, so that leaving the app for it is
     * not taken for leaving the session.
     */
    private boolean filePickerOpen;

    public AppSettingsService(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * True while a PIN is enrolled for biometric login under the key store's key.
     */
    public boolean isBioLoginEnabled() {
        return context.getSharedPreferences(SecurityModule.BIO_PREFERENCES, Context.MODE_PRIVATE).contains(SecurityModule.BIO_PIN);
    }

    /**
     * Notes that the EDI app was found installed (a form's InstallEdi action checks it).
     */
    public void markEdiInstalled(boolean installed) {
        preferences.edit().putBoolean(EDI_INSTALLED, installed).apply();
    }

    public void setFilePickerOpen(boolean open) {
        filePickerOpen = open;
    }

    /**
     * Marks a deep link that waits for the login to be opened.
     */
    public void setDeepLinkPending(boolean pending) {
        preferences.edit().putBoolean(DEEP_LINK_PENDING, pending).apply();
    }

    /**
     * The chosen language; Slovak until the user picks another.
     */
    public SettingsLanguage getLanguage() {
        String code = preferences.getString(LANGUAGE, SettingsLanguage.SLOVAK.getCode());
        for (SettingsLanguage language : SettingsLanguage.values()) {
            if (language.getCode().equals(code)) {
                return language;
            }
        }
        return SettingsLanguage.SLOVAK;
    }

    public void setLanguage(SettingsLanguage language) {
        preferences.edit().putString(LANGUAGE, language.getCode()).apply();
    }

    public void saveLanguage(SettingsLanguage language) {
        setLanguage(language);
    }

    public boolean getLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    public boolean getSettingsChanged() {
        return settingsChanged;
    }

    public void setSettingsChanged(boolean settingsChanged) {
        this.settingsChanged = settingsChanged;
    }

    public boolean isShowBalance() {
        return preferences.getBoolean(SHOW_BALANCE, true);
    }

    public void setShowBalance(boolean showBalance) {
        preferences.edit().putBoolean(SHOW_BALANCE, showBalance).apply();
    }

    public boolean isPinEnabled() {
        return preferences.getBoolean(PIN_ENABLED, true);
    }

    public void setPinEnabled(boolean pinEnabled) {
        preferences.edit().putBoolean(PIN_ENABLED, pinEnabled).apply();
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(NOTIFICATIONS_ENABLED, true);
    }

    public boolean isGuestMode() {
        return preferences.getBoolean(GUEST_MODE, false);
    }

    public void setGuestMode(boolean guestMode) {
        preferences.edit().putBoolean(GUEST_MODE, guestMode).apply();
    }

    public boolean isLocationEnabled() {
        return preferences.getBoolean(LOCATION_ENABLED, false);
    }

    public void setAnalyticsCookie(String analyticsCookie) {
        preferences.edit().putString(ANALYTICS_COOKIE, analyticsCookie).apply();
    }

    /**
     * The login name that the user chose to keep on this device, or null.
     */
    /**
     * The signed-in user as this device knows them: the saved login name.
     */
    public Profile getProfile() {
        return new Profile(savedLoginName());
    }

    public static class Profile {
        private final String login;

        Profile(String login) {
            this.login = login;
        }

        public String getLogin() {
            return login;
        }
    }

    public String savedLoginName() {
        return preferences.getString(LOGIN_NAME, null);
    }

    /**
     * A setting by its key, as stored; null when absent.
     */
    public String getSetting(String key) {
        return preferences.getString(key, null);
    }

    public String getStringValue(String key) {
        return getSetting(key);
    }

    public MigrationStatus getMigrationStatus() {
        String status = preferences.getString(MIGRATION_STATUS, null);
        return status == null ? null : MigrationStatus.valueOf(status);
    }

    public void setMigrationStatus(MigrationStatus status) {
        preferences.edit().putString(MIGRATION_STATUS, status.name()).apply();
    }

    public void setECommercePaymentId(String paymentId) {
        preferences.edit().putString(ECOMMERCE_PAYMENT_ID, paymentId).apply();
    }

    public String getPushPublicKey() {
        return preferences.getString(PUSH_PUBLIC_KEY, null);
    }

    public void setPushPublicKey(String publicKey) {
        preferences.edit().putString(PUSH_PUBLIC_KEY, publicKey).apply();
    }

    public boolean isSpendingLimitEnabled() {
        return preferences.getBoolean(SPENDING_LIMIT, true);
    }

    public void setSpendingLimitFlag(boolean enabled) {
        preferences.edit().putBoolean(SPENDING_LIMIT, enabled).apply();
    }

    /**
     * When the server last refused the hello (ms since the epoch); 0 when it did not.
     */
    public long helloBlockedSince() {
        return preferences.getLong(HELLO_BLOCKED_SINCE, 0L);
    }

    public void clearHelloBlockedSince() {
        preferences.edit().remove(HELLO_BLOCKED_SINCE).apply();
    }

    /**
     * The version of the welcome screens that the user has seen, or null.
     */
    public String welcomeScreensVersion() {
        return preferences.getString(WELCOME_SCREENS_VERSION, null);
    }

    public void setWelcomeScreensVersion(String version) {
        preferences.edit().putString(WELCOME_SCREENS_VERSION, version).apply();
    }

    /**
     * The app version in which the hello screens were last shown.
     */
    public void setHelloScreenShownVersion(String appVersion) {
        preferences.edit().putString(HELLO_SCREEN_SHOWN_VERSION, appVersion).apply();
    }

    /**
     * The product of the CLID process that the hello screens began.
     */
    public void setClidProduct(String product) {
        preferences.edit().putString(CLID_PRODUCT, product).apply();
    }

    /**
     * The app version that ran last on this device, or null.
     */
    public String lastAppVersion() {
        return preferences.getString(LAST_APP_VERSION, null);
    }

    /**
     * Forgets what belongs to the session that ended: the e-commerce payment it began and a deep
     * link that waited for its login.
     */
    public void clearSessionData() {
        preferences.edit().remove(ECOMMERCE_PAYMENT_ID).remove(DEEP_LINK_PENDING).apply();
    }

    /**
     * Forgets what the signed-in user chose on this device: the saved login, the spending limit
     * flag, the settings migration and the screens already seen.
     */
    public void clearUserData() {
        SharedPreferences.Editor editor = preferences.edit()
                .remove(LOGIN_NAME)
                .remove(SPENDING_LIMIT)
                .remove(MIGRATION_STATUS)
                .remove(TRANSACTION_TAX_WELCOME_SHOWN);
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(WIZARD_SEEN)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Whether the login name is kept for the next login; turning it off forgets the saved name.
     */
    public boolean getRememberLogin() {
        return preferences.getBoolean(REMEMBER_LOGIN, false);
    }

    public void setRememberLogin(boolean rememberLogin) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(REMEMBER_LOGIN, rememberLogin);
        if (!rememberLogin) {
            editor.remove(LOGIN_NAME);
        }
        editor.apply();
    }

    /**
     * Whether the wizard with the key was shown to the user already.
     */
    public boolean isWizardSeen(String key) {
        return preferences.getBoolean(WIZARD_SEEN + key, false);
    }

    public void setWizardSeen(String key) {
        preferences.edit().putBoolean(WIZARD_SEEN + key, true).apply();
    }

    /**
     * Whether the transaction tax's welcome screen was shown; it shows once.
     */
    public boolean isTransactionTaxWelcomeShown() {
        return preferences.getBoolean(TRANSACTION_TAX_WELCOME_SHOWN, false);
    }

    public void setTransactionTaxWelcomeShown(boolean shown) {
        preferences.edit().putBoolean(TRANSACTION_TAX_WELCOME_SHOWN, shown).apply();
    }

    /**
     * The last root check's result (RootUtils.fetchRootInfo) and when it was made (never: 1970).
     */
    public boolean getRootInfo() {
        return preferences.getBoolean(ROOT_INFO, false);
    }

    public void setRootInfo(boolean rooted) {
        preferences.edit().putBoolean(ROOT_INFO, rooted).putLong(ROOT_CHECK_DATE, System.currentTimeMillis()).apply();
    }

    public Date getRootCheckDate() {
        return new Date(preferences.getLong(ROOT_CHECK_DATE, 0));
    }
}
