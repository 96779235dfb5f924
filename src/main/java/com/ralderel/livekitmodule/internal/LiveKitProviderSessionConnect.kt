package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import io.livekit.android.ConnectOptions

/**
 * Returns without connecting or emitting if sessionUrl or room is null. SessionConnected is
 * emitted only after connect returns.
 */
internal suspend fun LiveKitProvider.connectToSession(session: CallSessionApi.CallSessionAction.ConnectToSession) {
  val url = sessionUrl ?: return
  val room = room ?: return

  val options = ConnectOptions(
    rtcConfig = rtcConfig?.createRtcConfiguration(),
  )

  room.connect(
    url = url,
    token = session.token,
    options = options,
  )

  eventsSubject.onNext(BridgeEvent.EmitEvent.SessionEvent.SessionConnected)
}
