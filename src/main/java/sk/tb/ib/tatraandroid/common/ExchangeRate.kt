/*
 * Helpers for exchange-rate screens: they build a placeholder rate, pick resource ids for period
 * labels, trend icons and currency flags, and turn a rate into display text. The functions share
 * no state and can be called in any order, since each maps its input straight to a string, a
 * resource id or an object.
 */
package sk.tb.ib.tatraandroid.common

import android.content.Context
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.exchangerates.types.ExchangeRatesPeriod
import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate
import sk.tb.mobapp.exchangerates.types.ExchangeRatesTrend
import strings.E

/**
 * Every buy, sell and mid value, cash or not, is 1, and country and code get the same string, so
 * the placeholder converts one to one.
 */
fun createDefaultRate(): ExchangeRatesResponseRate {
    return ExchangeRatesResponseRate().apply {
        buy = BigDecimal(1)
        sell = BigDecimal(1)
        mid = BigDecimal(1)
        buyCash = BigDecimal(1)
        sellCash = BigDecimal(1)
        midCash = BigDecimal(1)
        country = E.a(3349)
        code = E.a(3349)
    }
}

fun ExchangeRatesPeriod.periodLabelRes() = when (this) {
    ExchangeRatesPeriod.MONTH -> R.string.txt_alert_30days
    ExchangeRatesPeriod.MONTHS_3 -> R.string.txt_alert_90days
    ExchangeRatesPeriod.YEAR -> R.string.txt_alert_365days
}

fun startDate(): Date = createDate(2009, Calendar.JANUARY, 1)

/**
 * Labels follow the enum's declaration order, so index i in the list matches
 * ExchangeRatesPeriod.values()[i].
 */
fun Context.periodLabels() = ExchangeRatesPeriod.values().map { string(it.periodLabelRes()) }.toCollection(ArrayList())

fun ExchangeRatesTrend.trendIconRes() = when (this) {
    ExchangeRatesTrend.POSITIVE -> R.drawable.ic_trend_positive
    ExchangeRatesTrend.NEGATIVE -> R.drawable.ic_trend_negative
    else -> R.drawable.ic_trend_non
}

/**
 * Uppercasing with Locale.ROOT keeps the match independent of the device language; an unmatched
 * currency gives 0, which is not a valid resource id.
 */
fun currencyFlagRes(currency: String) =
        when (currency.uppercase(Locale.ROOT)) {
            E.a(3352) -> R.drawable.flag_rate_detail_eur
            E.a(3353) -> R.drawable.flag_rate_detail_gbr
            E.a(3354) -> R.drawable.flag_rate_detail_usd
            else -> 0
        }

fun formatRate(rate: BigDecimal?): String =
        if (rate == null) {
            E.a(3358)
        } else {
            FormattingUtils.getDecimalFormat(4, 4).format(rate)
        }
