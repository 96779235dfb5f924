package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.settings.types.masettings.CustomMenuButton

/**
 * The tab the user can place in the bottom bar of the full skin, one for each custom menu button
 * of the server.
 */
enum class CustomHomeTab(
    val menuButton: CustomMenuButton,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val analyticsEvent: String,
) {
    WITHDRAWAL(CustomMenuButton.ATM_WITHDRAWAL, R.string.title_withdraw_money_atm, R.drawable.ic_unicon_atm_withdrawal, "home_tab_withdrawal"),
    PAYMENT_REQUEST(CustomMenuButton.PAYMENT_REQUEST, R.string.activity_payment_request_form, R.drawable.request_quote_black_24dp, "home_tab_payment_request"),
    SAFE2SPEND(CustomMenuButton.SAFE2SPEND, R.string.title_safe2spend, R.drawable.ic_safe, "home_tab_safe2spend"),
    OFFERS(CustomMenuButton.PRODUCT_CATALOG, R.string.offers_title, R.drawable.ic_unicon_new_card_theme, "home_tab_offers"),
}
