package sk.tb.ib.tatraandroid.activity.viamo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Telephony
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

/**
 * Reads a one-time code from an SMS that arrives while it listens (between a screen's start and
 * stop): the first run of four or more digits in the message becomes code.
 */
class SmsReceiver : BroadcastReceiver() {

    val code = MutableLiveData<String>()

    fun startListening(activity: Activity) {
        ContextCompat.registerReceiver(activity, this, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
            ContextCompat.RECEIVER_EXPORTED)
    }

    fun stopListening(activity: Activity) {
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        Telephony.Sms.Intents.getMessagesFromIntent(intent).orEmpty()
            .firstNotNullOfOrNull { CODE.find(it.messageBody.orEmpty())?.value }
            ?.let { code.value = it }
    }

    private companion object {
        val CODE = Regex("\\d{4,}")
    }
}
