/*
 * Defines what a call screen UI must do: add a publisher and move its frame, remove a participant,
 * set the active speaker, show or hide video streams, and clear everything. updatePublisher
 * returns an RxJava Completable, so the caller learns when the move finishes or fails.
 * ContainerBounds describes a rectangle, with data-class variants for publisher and sub-container
 * frames.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.CallPublisher
import io.reactivex.rxjava3.core.Completable
import strings.NativeReporter

internal interface CallUiApi {

    companion object {
        @JvmStatic
        var CLOSE_PIP_LABEL: String = NativeReporter.getString(17076)
    }

    fun clear()
    fun addPublisher(publisher: CallPublisher)
    fun updatePublisher(x: Float, y: Float, width: Float, height: Float): Completable
    fun removeParticipant(participantId: String)
    fun setSpeaker(speakerId: String)
    fun showVideoStreams(showVideoStreams: Boolean)

    interface ContainerBounds {
        val x: Float
        val y: Float
        val width: Float
        val height: Float

        data class Publisher(
            override val x: Float,
            override val y: Float,
            override val width: Float,
            override val height: Float
        ) : ContainerBounds {
            override fun toString(): String {
                // Builds the text by placing strings fetched from NativeReporter between the four
                // values, in the order x, y, width, height.
                return NativeReporter.getString(29389) + x + NativeReporter.getString(29390) + y +
                    NativeReporter.getString(29391) + width + NativeReporter.getString(29392) + height +
                    NativeReporter.getString(29393)
            }
        }

        data class SubContainer(
            override val x: Float,
            override val y: Float,
            override val width: Float,
            override val height: Float
        ) : ContainerBounds {
            override fun toString(): String {
                return NativeReporter.getString(9678) + x + NativeReporter.getString(9679) + y +
                    NativeReporter.getString(9680) + width + NativeReporter.getString(9681) + height +
                    NativeReporter.getString(9682)
            }
        }
    }
}
