package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import strings.E

/**
 * The result of adding a card to Google Pay decides whether the card goes on to synchronize or
 * its loading state is reset.
 */
@RunWith(RobolectricTestRunner::class)
class TokenizeResultTest {

    @Test
    fun onlyThePushTokenizeRequestIsRead() {
        val token = Intent().putExtra(E.a(41821), "token-1")
        assertEquals(TokenizeResult.Success("token-1"), parseTokenizeResult(422, Activity.RESULT_OK, token))
        assertEquals(TokenizeResult.Cancelled, parseTokenizeResult(422, Activity.RESULT_CANCELED, null))
        assertEquals(TokenizeResult.AttestationError, parseTokenizeResult(422, 15005, null))
        assertEquals(TokenizeResult.UnknownStatus(7), parseTokenizeResult(422, 7, null))
        assertEquals(TokenizeResult.Unprocessed, parseTokenizeResult(423, Activity.RESULT_OK, token))
    }

    @Test(expected = IllegalStateException::class)
    fun aSuccessWithoutTokenIsAnError() {
        parseTokenizeResult(422, Activity.RESULT_OK, Intent())
    }
}
