/*
 * Reacts to room state changes: connecting publishes true on the call-state subject; disconnecting
 * after a true value turns off the camera if enabled, publishes false and calls disconnect(false)
 * on the provider.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger
import io.livekit.android.room.Room
import strings.E

internal class RoomStateHandler(
    private val provider: LiveKitProvider,
    private val room: Room,
) {
    suspend fun handle(state: Room.State) {
        // Every state, handled or not, is logged first.
        Logger.i(LiveKitProvider.TAG, E.a(35252) + state)
        when (state) {
            // CONNECTED publishes true even if the value is already true.
            Room.State.CONNECTED -> provider.callStateSubject.onNext(true)
            Room.State.DISCONNECTED -> {
                // Teardown runs only when value is true; false or null leaves the state
                // untouched.
                if (provider.callStateSubject.value == true) {
                    if (room.localParticipant.isCameraEnabled()) {
                        room.localParticipant.setCameraEnabled(false)
                    }
                    provider.callStateSubject.onNext(false)
                    provider.disconnect(false)
                }
            }

            else -> {
                LiveKitProvider.TAG
                state.toString()
            }
        }
    }
}
