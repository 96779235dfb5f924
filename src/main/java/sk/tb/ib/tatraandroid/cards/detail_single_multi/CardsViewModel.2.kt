package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.content.Context
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.types.CardRegion
import sk.tb.mobapp.types.CardRegionWrapper
import sk.tb.mobapp.types.cards.CardType
import strings.E

/**
 * A null context, wrapper or region, and any region not matched below, all return the same
 * E.a(29188) text.
 */
fun getRegionString(context: Context?, wrapper: CardRegionWrapper?): String {
    if (context == null || wrapper == null || wrapper.region == null) return E.a(29188)

    return when (wrapper.region) {
        CardRegion.AFRICA -> context.getString(R.string.cards_region_africa)
        CardRegion.ASIA -> context.getString(R.string.cards_region_asia)
        CardRegion.AUSTRALIA -> context.getString(R.string.cards_region_australia)
        CardRegion.EUROPE -> context.getString(R.string.cards_region_europe)
        CardRegion.NAMERICA -> context.getString(R.string.cards_region_north_america)
        CardRegion.SAMERICA -> context.getString(R.string.cards_region_south_america)
        else -> E.a(29188)
    }
}

/**
 * Joins each whitelisted region's localized name with the default ", " separator. A null response
 * returns E.a(29190), and an empty whitelist returns "".
 */
fun getRegionWhitelistString(context: Context, response: CardDetailResponse?): String {
    if (response == null) return E.a(29190)
    return response.detail.regionWhitelist.joinToString(
            transform = { item -> getRegionString(context, item) as CharSequence }
    )
}

// True when the card has at least one limit or blacklist setting the user may change
fun sk.tb.mobapp.card.types.list.Card.isManageable(): Boolean = when (cardType) {
    // A nullable permission counts only when it is explicitly true, so a missing permissions
    // object means not manageable.
    CardType.DEBIT -> cardPermissions?.isBlacklistManagable == true || debitAdditional.debitCardPermissions?.isLimitManageable == true
    CardType.CREDIT -> creditAdditional.creditCardPermissions?.isCashLimitManagable == true || creditAdditional.creditCardPermissions?.isInternetLimitManagable == true || cardPermissions.isBlacklistManagable
    else -> false
}

/**
 * Credit data is checked first, so a detail with both credit and debit data becomes Card.Credit. A
 * detail with neither throws IllegalStateException.
 */
fun CardDetailResponse.createCard(): Card {
    return when {
        detail.creditAdditional != null -> Card.Credit(this, detail.creditAdditional!!)
        detail.debitAdditional != null -> Card.Debit(this, detail.debitAdditional!!)
        else -> error(E.a(29196))
    }
}
