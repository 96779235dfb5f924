package sk.tb.ib.tatraandroid.tam

/**
 * Where a TAM intro was opened from. Travels as an intent extra, so it is serializable as an enum.
 */
enum class TamIntroStarter {
    MENU_LUMP_SUM,
    MENU_ACCOUNT_DETAIL,
    CAMPAIGN,
}
