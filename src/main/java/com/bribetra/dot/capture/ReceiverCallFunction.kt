/*
 * Wraps one AbstractCameraController as a zero-argument function: invoking it calls prepare on
 * that controller and returns Unit. FunctionReferenceImpl receives arity 0, the controller as
 * bound receiver, its class as owner, and a name and signature that the companion helpers build at
 * runtime.
 */
package com.bribetra.dot.capture

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import strings.E

/** Bound reference to [AbstractCameraController.prepare] on the given controller. */
internal class ReceiverCallFunction(controller: AbstractCameraController) :
    FunctionReferenceImpl(
        0,
        controller,
        AbstractCameraController::class.java,
        referenceName(),
        referenceSignature(),
        0
    ),
    Function0<Any?> {

    /**
     * The receiver is the controller passed to the constructor, so the cast holds; Unit is
     * returned whatever prepare yields.
     */
    override fun invoke(): Any? {
        (receiver as AbstractCameraController).prepare()
        return Unit
    }

    private companion object {
        /**
         * Adds each listed delta to a base from E.a, truncates each sum to a byte and decodes the
         * bytes as UTF-8.
         */
        fun referenceName(): String {
            val offset = E.a(48190).toInt()
            return byteArrayOf(
                (offset + 198).toByte(), (offset + 197).toByte(), (offset + 170).toByte(), (offset + 203).toByte(),
                (offset + 184).toByte(), (offset + 201).toByte(), (offset + 203).toByte(), (offset + 192).toByte(),
                (offset + 197).toByte(), (offset + 190).toByte(), (offset + 157).toByte(), (offset + 192).toByte(),
                (offset + 197).toByte(), (offset + 192).toByte(), (offset + 202).toByte(), (offset + 191).toByte(),
                (offset + 188).toByte(), (offset + 187).toByte()
            ).decodeToString()
        }

        /**
         * Same scheme with another base; the result becomes the reference signature.
         */
        fun referenceSignature(): String {
            val offset = E.a(48191).toInt()
            return byteArrayOf(
                (offset + 59).toByte(), (offset + 58).toByte(), (offset + 31).toByte(), (offset + 64).toByte(),
                (offset + 45).toByte(), (offset + 62).toByte(), (offset + 64).toByte(), (offset + 53).toByte(),
                (offset + 58).toByte(), (offset + 51).toByte(), (offset + 18).toByte(), (offset + 53).toByte(),
                (offset + 58).toByte(), (offset + 53).toByte(), (offset + 63).toByte(), (offset + 52).toByte(),
                (offset + 49).toByte(), (offset + 48).toByte(), (offset - 12).toByte(), (offset - 11).toByte(),
                (offset + 34).toByte()
            ).decodeToString()
        }
    }
}
