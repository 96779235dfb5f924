package sk.tb.ib.tatraandroid.landing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.MessageDetailActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.credit_card.movements.CreditCardMovementListActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.cards.list.CardListActivity
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.ib.tatraandroid.payment.authorization.PaymentAuthorizationActivity
import sk.tb.ib.tatraandroid.private_banking.DsaID
import sk.tb.ib.tatraandroid.private_banking.DsaPrivateDetailActivity
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E
import java.util.Date

fun isLaunchRequest(intent: Intent): Boolean {
    val bundle = intent.getBundleExtra(LoginState.launchBundleKey)
    // Only type 9 counts as a launch request. A missing type reads as 0 and yields false.
    if (bundle != null && bundle.getInt(LoginState.launchTypeKey) == 9)
        return true

    return false
}

// Opens the screen selected by the launch type stored in the bundle.
fun routeLaunchBundle(activity: BaseActivity, launchBundle: Bundle?, isEnd: Boolean) {
    // A null bundle is ignored.
    if (launchBundle == null) {
        return
    }

    val field = LoginState.launchTypeKey
    // Types with no branch here, including 0 and 9, open nothing.
    when (launchBundle.getInt(field)) {
        1 -> MessageDetailActivity.start(activity,
            launchBundle.getLong(MessageDetailActivity.messageIdKey), null)
        2 -> DocboxDetailActivity.start(activity,
            launchBundle.getLong(E.a(59797)),
            launchBundle.getLong(E.a(59798)), null)
        3 -> DocboxDetailActivity.startById(activity,
            launchBundle.getString(E.a(59796)))
        4 -> DsaPrivateDetailActivity.start(activity,
            DsaID(launchBundle.getString(E.a(59795))!!), !isEnd)
        5 -> AccountMovementDetailActivity.start(
            activity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchBundle.getSerializable(E.a(59792), TBAccountId::class.java)
            } else {
                launchBundle.getSerializable(E.a(59792)) as? TBAccountId
            },
            launchBundle.getLong(E.a(59793)),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchBundle.getSerializable(E.a(59794), Date::class.java)
            } else {
                launchBundle.getSerializable(E.a(59794)) as? Date
            },
            TatraApp.instance.dataStore.movementSettings
        )
        6 -> CardListActivity.start(activity)
        7 -> {
            // Cards are invalidated before the detail screen opens so that it loads fresh card
            // data.
            activity.store.invalidateCards()
            CardsActivity.start(activity,
                CardsFragment.ShowAs.SingleCard(
                    launchBundle.getLong(E.a(59790)),
                    CardDetailLocation.PUSH))
        }
        // Types 7 and 8 read the card id from the same key. getLong returns 0 when the key is
        // absent.
        8 -> CreditCardMovementListActivity.start(activity,
            launchBundle.getLong(E.a(59790)))

        10 -> {
            PaymentAuthorizationActivity.start(activity,
                launchBundle.getString(E.a(59791)))
        }
    }
}
