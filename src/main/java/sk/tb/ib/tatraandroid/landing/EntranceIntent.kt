package sk.tb.ib.tatraandroid.landing

import android.content.Intent
import android.os.Build
import sk.tb.mobapp.login.types.GenericLoginAction
import strings.E

/**
 * The action that EntranceActivity.startWithAction put in the intent, or null.
 */
@Suppress("DEPRECATION")
fun Intent.readIntentData(): GenericLoginAction? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(E.a(51220), GenericLoginAction::class.java)
    } else {
        getSerializableExtra(E.a(51220)) as? GenericLoginAction
    }

/**
 * The action carried in the intent waits in the login state until the login ends.
 */
fun handleIntent(activity: EntranceActivity, intent: Intent) {
    intent.readIntentData()?.let { activity.singletons.loginState.setPendingAction(it) }
}

