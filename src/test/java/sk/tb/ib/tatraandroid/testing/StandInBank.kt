package sk.tb.ib.tatraandroid.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.service.PidLoginService
import stub.bankserver.BankServer

/** Pairs the device with the stand-in bank as the first login does: PID and password, then the SMS code that the bank sent. */
fun Singletons.pairOn(bank: BankServer) {
    val pid = PidLoginService(api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
    sessionManager.initSmsActivation(pid)
    sessionManager.verifySmsActivation(bank.sentSms().last())
}

/** Runs the main looper until [done] holds, for ten seconds at most. */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
