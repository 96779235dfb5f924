package com.ralderel.sdk.core.internal.call.session

import android.os.Looper
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.JsMobileBridge
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.ParticipantState
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import com.ralderel.sdk.module.call.internal.vonage.VonageProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.E

@RunWith(RobolectricTestRunner::class)
class CallSessionTest {

    /**
     * The web call app starts a call through the bridge (session, connect) and ends it; the
     * session runs on the OpenTok stand-in and answers each call id.
     */
    @Test
    fun callStartsAndEndsOnTheVideoService() {
        val context = RuntimeEnvironment.getApplication()
        val provider = VonageProvider().apply { configureProvider(context) }
        val bridge = JsMobileBridge(context) {}
        val session = CallSession(
            context,
            RalderelWebView(context) {},
            // Colours given, as the hidden default colour strings are placeholders on this host.
            CallUiProperties(0, 0, 0, 0, 0),
            listOf(provider),
            bridge.callSessionActionObservable,
            Observable.just(emptyList<ConversationParticipantInfo>()),
            BehaviorSubject.createDefault(emptyList<ParticipantState>()),
            Observable.just(false),
            Observable.just(0),
        )
        val answered = session.observeEvents()
            .filter { it is BridgeEvent.ResponseEvent.EmptyResponse }
            .map { (it as BridgeEvent.ResponseEvent.EmptyResponse).id }
            .test()
        // The marker value stands for "no ice configuration, no proxy".
        bridge.initSession("1", "api-key", "session-1", E.a(3907), E.a(3907))
        bridge.connectToSession("2", "token")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(session.isCallActiveValue)
        assertTrue(provider.isCallSessionRunning())

        bridge.disconnectFromSession("3")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(session.isCallActiveValue)
        assertFalse(provider.isCallSessionRunning())
        assertEquals(listOf("1", "2", "3"), answered.values())
    }
}
