package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Date
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.common.formatDecimal
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitOfferListBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setDrawable
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import sk.tb.mobapp.mybenefit.types.MyBenefitShop
import sk.tb.mobapp.mybenefit.types.OfferType
import sk.tb.mobapp.types.forms.values.PercentValue
import strings.E

/**
 * Vypočíta pomer získaných kreditov k cieľovému limitu.
 *
 * @param credit aktuálny počet kreditov
 * @param creditGoal cieľový počet kreditov
 * @return hodnota od `0.0f` do `1.0f` alebo `null`, ak chýbajú údaje
 */
internal fun calculateCreditRatio(credit: Float?, creditGoal: Float?): Float?
{
    // A missing value or a zero goal yields null rather than a ratio. The zero check keeps the
    // division from producing an infinite or NaN result.
    val safeCredit = credit ?: return null
    val safeCreditGoal = creditGoal ?: return null

    if (safeCreditGoal == 0f) return null

    // Clamped to 0..1. For example, 30 of 120 gives 0.25, 150 of 100 gives 1.0, and a negative
    // credit gives 0.0.
    return (safeCredit / safeCreditGoal).coerceIn(0f, 1f)
}

/**
 * Porovná dve ponuky My Benefit podľa najdôležitejších polí.
 *
 * @param other druhá ponuka na porovnanie
 * @return `true`, ak sú kľúčové polia rovnaké
 */
fun MyBenefitOfferBase.isEqualTo(other: MyBenefitOfferBase): Boolean
{
    // discountAmount is compared by its value and currency, not by instance. Fields not listed
    // here, such as offerType or credit, do not affect the result.
    return this.offerId == other.offerId &&
            this.dateTo == other.dateTo &&
            this.isActivated == other.isActivated &&
            this.imageMain == other.imageMain &&
            this.minDistance == other.minDistance &&
            this.brandName == other.brandName &&
            this.descriptionShort == other.descriptionShort &&
            this.discountConditions == other.discountConditions &&
            this.discountAmount?.value == other.discountAmount?.value &&
            this.discountAmount?.currency == other.discountAmount?.currency &&
            this.discountPercent == other.discountPercent &&
            this.specialConditions == other.specialConditions &&
            this.prefix == other.prefix
}

/**
 * Určí farebný resource stavu ponuky na základe jej typu a aktivácie.
 *
 * @return resource farby pre ikonu a text statusu
 */
@ColorRes
fun MyBenefitOfferBase.getOfferColorRes(): Int
{
    // The first branch wins for OFFER, so isRedemptionAllowed only matters for coupons and gifts.
    val colorRes =
        if (offerType == OfferType.OFFER && isActivated)
        {
            R.color.grey_b3
        }
        else if (offerType != OfferType.OFFER && !isRedemptionAllowed)
        {
            R.color.grey_e1
        }
        else
        {
            R.color.grey_a6
        }

    return colorRes
}

/**
 * Vráti pozadie riadku ponuky podľa jej aktivácie.
 *
 * @param context android kontext
 * @return pozadie položky v zozname
 */
fun MyBenefitOfferBase.getOfferBackground(context: Context): Drawable?
{
    val drawableRes =
        if (isActivated) android.R.color.transparent else R.drawable.shadow_gradient

    return ContextCompat.getDrawable(context, drawableRes)
}

/**
 * Vráti text stavu ponuky v oblasti hlavičky položky.
 *
 * @param context android kontext na prekladový resource
 * @return textový stav ponuky
 */
fun MyBenefitOfferBase.getOfferStatusText(context: Context): String?
{
    // Coupons and gifts get the empty string resource, not null.
    val textRes =
        if (offerType == OfferType.OFFER && isActivated)
        {
            R.string.my_benefit_title_colon_activated
        }
        else if (offerType == OfferType.OFFER && !isActivated)
        {
            R.string.my_benefit_title_colon_close
        }
        else
        {
            R.string.empty
        }

    return context.string(textRes)
}

/**
 * Zistí, či je ponuka naplánovaná do budúcnosti.
 *
 * @return `true`, ak je dátum uplatnenia v budúcnosti
 */
val MyBenefitOfferBase.isRedemptionScheduled: Boolean
    get()
    {
        val redemptionFrom = this.redemptionFrom
        // Strictly after the current time, so a start equal to now counts as not scheduled.
        return redemptionFrom != null && redemptionFrom.after(Date(System.currentTimeMillis()))
    }

/**
 * Pripraví text s dôležitým dátumom pre konkrétnu ponuku v jej danom kontexte použitia.
 *
 * @return formátovaný dátum pre zobrazenie používateľovi alebo `null`, ak nie je dostupný
 */
fun MyBenefitOfferBase.getValidityText(): String?
{
    // A future redemption start takes precedence over both end dates. redemptionFrom is known to
    // be non-null here because isRedemptionScheduled checked it.
    if (isRedemptionScheduled)
    {
        return redemptionFrom.formatDay()
    }

    return if (offerType == OfferType.OFFER)
    {
        dateTo?.formatDay()
    }
    else
    {
        redemptionTo?.formatDay()
    }
}

/**
 * Vygeneruje text vysvetľujúci benefit alebo hodnotu ponuky v rámci tohto programu.
 *
 * @param context android kontext pre resource stringy
 * @return textový popis zľavy alebo typu ponuky
 */
fun MyBenefitOfferBase.getDiscountText(context: Context): String?
{
    // Percent wins over amount when both are set. Only OFFER keeps this value; coupons and gifts
    // replace it with a fixed label.
    var output = discountPercent?.formatPercent() ?: discountAmount?.let { FormattingUtils.formatAmount(it.value, it.currency) }

    output = when (offerType)
    {
        OfferType.OFFER -> prefix?.let { it + E.a(30527) + output } ?: output
        OfferType.COUPON -> context.string(R.string.my_benefit_detail_voucher)
        else -> context.string(R.string.my_benefit_detail_gift)
    }

    return output
}

/**
 * Vráti text s minimálnou vzdialenosťou k ponuke.
 *
 * @return text vzdialenosti alebo `null`, ak nie je dostupná
 */
val MyBenefitOfferBase.getMinDistanceText: String?
    get() = minDistance?.let { it.toDouble().toString() + E.a(30529) }

/**
 * Vráti formátovaný text vzdialenosti z konkrétnej pobočky k ponuke.
 *
 * @param shop detail pobočky
 * @return reťazec vzdialenosti alebo `null`, ak nie je dostupná
 */ 
fun getDistanceText(shop: MyBenefitShop): String? =
    shop.distance
        ?.toDouble()
        ?.let { FormattingUtils.getDecimalFormat(1, 1).format(it) }
        ?.replace(E.a(30532), E.a(30533))
        ?.let { it + E.a(30534) }

/**
 * Naformátuje percentuálnu hodnotu s jej presnosťou (predvolene 2 desatinné miesta).
 *
 * @return formátované percento
 */
fun PercentValue.formatPercent(): String
{
    // The precision is placed into the format pattern, with 2 used when it is absent. Output
    // follows the app's current locale.
    val locale = FormattingUtils.currentLocale
    val decimals = this.precision ?: 2

    return String.format(locale, E.a(30536) + decimals + E.a(30537), this.value.toDouble())
}

/**
 * Určí ikonu benefitu podľa typu ponuky.
 *
 * @return ikona v drawable resource
 */
@get:DrawableRes
val MyBenefitOfferBase.getOfferIconRes: Int
    get() = when (this.offerType)
    {
        OfferType.OFFER -> R.drawable.ic_credit_card_shield
        OfferType.COUPON -> R.drawable.ic_voucher_black
        else -> R.drawable.ic_gift_black
    }

/**
 * Naviaže dáta ponuky do UI bindingu položky zoznamu.
 *
 * @param binding view binding jednej položky
 * @param offer zobrazovaná ponuka
 * @param startedFromList príznak odovzdaný do detailu ponuky
 * @param onClick listener kliknutia na akčný kontajner ponuky
 */
fun bindOfferItem(
    binding: ItemMyBenefitOfferListBinding,
    offer: MyBenefitOfferBase,
    startedFromList: Boolean,
    onClick: (MyBenefitOfferBase) -> Unit
)
{
    val ctx = binding.root.context

    binding.detailText.invisibleIf(offer.getDiscountText(ctx) == null)
    binding.captionText.goneIf(offer.getMinDistanceText == null)
    // The status icon is tied to the distance text, not to the offer status.
    binding.statusIcon.goneIf(offer.getMinDistanceText == null)
    binding.valueText.goneIf(offer.getValidityText() == null)
    binding.secondaryIcon.goneIf(offer.getValidityText() == null)
    binding.badgeText.invisibleIf(offer.descriptionShort == null)
    binding.subtitleText.invisibleIf(offer.discountConditions == null)
    binding.arrowIcon.loadImg(offer.imageMain)
    binding.amountText.text = offer.brandName
    binding.badgeText.text = offer.descriptionShort
    binding.subtitleText.text = offer.discountConditions
    binding.detailText.text = offer.getDiscountText(ctx)
    binding.detailText.setDrawable(offer.getOfferIconRes)
    binding.captionText.text = offer.getMinDistanceText

    val redemptionTitleRes =
        if (offer.isRedemptionScheduled) R.string.my_benefit_gift_lifetime_activation_colon
        else R.string.my_benefit_gift_lifetime_colon

    binding.valueText.text =
        ctx.string(redemptionTitleRes) + E.a(30551) + offer.getValidityText()

    val credit = offer.credit?.toFloat()
    val creditRatio = calculateCreditRatio(credit, offer.creditGoal?.toFloat())

    // The progress row appears only for gifts with a known ratio that are not yet redeemable.
    binding.footerRow.visibleIf(
        offer.offerType == OfferType.GIFT &&
                creditRatio != null &&
                !offer.isRedemptionAllowed
    )

    // Falls back to 0 when the ratio is null, in which case the row above is hidden.
    binding.progressView.progress = creditRatio ?: 0f
    binding.progressText.text =
        offer.credit?.formatDecimal() + E.a(30553) + offer.creditGoal?.formatDecimal()
    binding.titleText.text = offer.getOfferStatusText(ctx)
    binding.icon.setColorFilter(
        ctx.color(offer.getOfferColorRes())
    )

    binding.titleText.setTextColor(
        binding.titleText.context.color(offer.getOfferColorRes())
    )

    binding.container.background = offer.getOfferBackground(ctx)

    // A gift that cannot be redeemed yet hides the action container and shows the progress row
    // instead.
    binding.container.visibleIf(
        offer.offerType != OfferType.GIFT || offer.isRedemptionAllowed
    )

    // Not clickable exactly when getOfferColorRes picks its first or second colour: an activated
    // offer, or a coupon or gift that is not redeemable.
    val clickable = !(
            offer.offerType == OfferType.OFFER && offer.isActivated ||
                    offer.offerType != OfferType.OFFER && !offer.isRedemptionAllowed
            )

    binding.container.isClickable = clickable

    // setOnClickListener would itself mark the view clickable, so it is called only in the
    // clickable case.
    if (clickable)
    {
        binding.container.setOnClickListener { onClick(offer) }
    }

    // The rest of the row always opens the detail, whatever the activation state.
    binding.root.setOnClickListener {
        MyBenefitOfferDetailActivity.start(
            binding.root.activity,
            offer.offerId,
            startedFromList
        )
    }
}

/**
 * Zobrazí modálne okno so špeciálnymi podmienkami, pokiaľ sú dostupné pre súčasný kontext ponuky.
 *
 * @param activity základ aplikačnej vrstvy pre správu UI
 */
fun MyBenefitOfferBase.showSpecialConditions(activity: BaseActivity)
{
    // No dialog is shown when specialConditions is null.
    this.specialConditions?.let {
        activity.showInfoDialog(
            777,
            activity.string(R.string.dialog_info_text),
            it,
            activity.string(R.string.close)
        )
    }
}

/**
 * The part of the goal that the credit reaches, from 0 to 1; null without both values or with no
 * goal.
 */
fun creditRatio(credit: Float?, goal: Float?): Float? =
    if (credit == null || goal == null || goal <= 0f) null else (credit / goal).coerceIn(0f, 1f)
