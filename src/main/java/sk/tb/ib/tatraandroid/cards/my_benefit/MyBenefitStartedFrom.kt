package sk.tb.ib.tatraandroid.cards.my_benefit

import sk.tb.mobapp.types.cards.CardType

/**
 * Enum reprezentujúci zdroj otvorenia My&nbsp;Benefit modulu.
 */
enum class MyBenefitStartedFrom(val code: String)
{
    /**
     * Only CREDIT_CARD maps to CardType.CREDIT in getCardType. DEBIT_CARD and ACCOUNT both map to
     * DEBIT. The code goes out as source_location.
     */
    CREDIT_CARD("KK"),
    DEBIT_CARD("DK"),
    ACCOUNT("BU");

    /**
     * Vráti parametre identifikujúce zdroj otvorenia.
     *
     * @return mapa obsahujúca parameter `source_location` s hodnotou [code]
     */
    fun toSourceParams() = mapOf("source_location" to code)

    /**
     * Priradí karte typ, ak je [sk.tb.ib.tatraandroid.cards.my_benefit.MyBenefitStartedFrom.CREDIT_CARD] tak kreditná, inak debetná.
     *
     * @return vráti kategóriu karty
     */
    val cardType get() = if (this == CREDIT_CARD) CardType.CREDIT else CardType.DEBIT
}
