package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Build

private const val EXTRA_STARTED_FROM = "my_benefit_started_from"

/**
 * Where the My Benefit screens were opened from travels in the intent, so each screen of the flow
 * passes it on.
 */
fun Intent.putStartedFrom(from: MyBenefitStartedFrom): Intent = putExtra(EXTRA_STARTED_FROM, from)

/**
 * A missing extra counts as opened from a credit card, the usual entry.
 */
fun Intent.getStartedFrom(): MyBenefitStartedFrom =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(EXTRA_STARTED_FROM, MyBenefitStartedFrom::class.java)
    } else {
        getSerializableExtra(EXTRA_STARTED_FROM) as? MyBenefitStartedFrom
    }) ?: MyBenefitStartedFrom.CREDIT_CARD

@JvmName("startedFromOf")
fun getStartedFrom(intent: Intent): MyBenefitStartedFrom = intent.getStartedFrom()
