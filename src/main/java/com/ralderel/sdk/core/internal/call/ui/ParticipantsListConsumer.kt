/*
 * Forwards each emitted remote participant list, unchanged, to the observable list subscriber, so
 * it can serve as an RxJava consumer.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.utils.ObservableListSubscriber
import io.reactivex.rxjava3.functions.Consumer

internal class ParticipantsListConsumer(
    private val participantListSubscriber: ObservableListSubscriber<RemoteCallParticipant, List<RemoteCallParticipant>>
) : Consumer<List<RemoteCallParticipant>> {
    override fun accept(t: List<RemoteCallParticipant>) {
        participantListSubscriber.accept(t)
    }
}
