/*
 * Lists the app screens that can be reported to the SDK and maps each one to a label of the form
 * "MATB-<Test|Prod>-<screen>". Dortevik.setPosition passes that label on. The environment part
 * comes from isTestBuild, and the screen part comes from a fixed mapping.
 */
package sk.tb.ib.tatraandroid

import sk.tb.ib.tatraandroid.common.isTestBuild

enum class DortevikPosition {

    INITIAL_SCREEN_PAIRED,
    INITIAL_SCREEN_NOT_PAIRED,
    ACTIVATION,
    LOGIN_PIN,
    LOGIN_CARD_AND_READER,
    RESET_PASSWORD,
    DASHBOARD_FULL,
    DASHBOARD_LITE,
    ATM_WITHDRAW,
    LOGIN_BIOMETRICS,
    ACCOUNT_DETAIL,
    STANDING_ORDER,
    PAYMENT,
    CARDS_DETAIL,
    CARDS_DETAIL_SETTINGS,
    CARDS_SHOW_PIN,
    ONE_TIME_CARD,
    PROFILE,
    SETTINGS_APP,
    SETTINGS_BMAIL;

    /**
     * Evaluated for each constant when the enum class is initialised, so a build is labelled
     * either Test or Prod for its whole run.
     */
    private val environment = if (isTestBuild())
        "Test"
    else "Prod"

    /**
     * For example, LOGIN_PIN on a test build gives "MATB-Test-Login.PIN". The labels do not follow
     * the constant names (RESET_PASSWORD gives "PasswordReset"), so renaming a constant keeps its
     * label. Because the when is exhaustive, a new constant will not compile until it has a label.
     */
    fun positionName(): String {
        return "MATB-$environment-" +
                when (this) {
                    INITIAL_SCREEN_PAIRED -> "InitialScreen.Paired"
                    INITIAL_SCREEN_NOT_PAIRED -> "InitialScreen.NotPaired"
                    ACTIVATION -> "Activation"
                    LOGIN_PIN -> "Login.PIN"
                    LOGIN_CARD_AND_READER -> "Login.CardAndReader"
                    RESET_PASSWORD -> "PasswordReset"
                    LOGIN_BIOMETRICS -> "Login.Biometrics"
                    DASHBOARD_FULL -> "Dashboard.Full"
                    DASHBOARD_LITE -> "Dashboard.Lite"
                    ATM_WITHDRAW -> "ATMwithdraw"
                    ACCOUNT_DETAIL -> "AccountDetail"
                    STANDING_ORDER -> "StandingOrder"
                    PAYMENT -> "Payment"
                    CARDS_DETAIL -> "Cards.Detail"
                    CARDS_DETAIL_SETTINGS -> "Cards.Detail.Settings"
                    CARDS_SHOW_PIN -> "Cards.ShowPIN"
                    ONE_TIME_CARD -> "OneTimeCard"
                    PROFILE -> "Profile"
                    SETTINGS_APP -> "Settings.App"
                    SETTINGS_BMAIL -> "Settings.Bmail"
                }
    }
}
