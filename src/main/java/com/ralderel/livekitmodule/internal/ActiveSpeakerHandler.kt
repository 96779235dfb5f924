package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.utils.Logger
import io.livekit.android.room.participant.RemoteParticipant
import strings.E

internal class ActiveSpeakerHandler(
    private val provider: LiveKitProvider,
) {
    suspend fun handle(list: List<RemoteParticipant>) {
        Logger.i(LiveKitProvider.TAG, E.a(6264) + list.size)
        // Only element 0 is used, so the list must be non-empty. A null identity emits nothing.
        list[0].identity?.value?.let {
            provider.callProviderDataSubject.onNext(CallProvider.CallProviderData.ActiveSpeakerChanged(it))
        }
    }
}
