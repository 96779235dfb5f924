package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.session.CallSessionApi.CallSessionAction.LiveKitRTCConfiguration
import com.ralderel.sdk.core.internal.call.session.CallSessionApi.CallSessionAction.LiveKitRTCIceServer
import livekit.org.webrtc.PeerConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import strings.E

@RunWith(RobolectricTestRunner::class)
class LiveKitProviderTest {

    /**
     * The web call app's ICE settings reach the connection: a relay policy with its TURN server and
     * credentials; without servers or policy the list is empty and every transport is allowed.
     */
    @Test
    fun webCallIceSettingsBecomeTheRoomConnectionConfiguration() {
        val provider = LiveKitProvider()
        val turn = LiveKitRTCIceServer("secret", null, listOf("turn:127.0.0.1:3478"), "user")
        // The relay policy's name is a hidden string; the host's runtime gives its placeholder.
        val relay = with(provider) { LiveKitRTCConfiguration(listOf(turn), E.a(38962).uppercase(), null).createRtcConfiguration() }

        assertEquals(PeerConnection.IceTransportsType.RELAY, relay.iceTransportsType)
        assertEquals(PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY, relay.continualGatheringPolicy)
        val server = relay.iceServers.single()
        assertEquals(listOf("turn:127.0.0.1:3478"), server.urls)
        assertEquals("user", server.username)
        assertEquals("secret", server.password)

        val none = with(provider) { LiveKitRTCConfiguration(null, null, null).createRtcConfiguration() }
        assertEquals(emptyList<PeerConnection.IceServer>(), none.iceServers)
        assertEquals(PeerConnection.IceTransportsType.ALL, none.iceTransportsType)
    }

    /** A snapshot asked for while no participant is in the room ends with an error, not silence. */
    @Test
    fun snapshotWithoutParticipantsEnds() {
        LiveKitProvider().getSnapshotData().test().assertError(NoSuchElementException::class.java)
    }
}
