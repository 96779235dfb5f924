/*
 * Flags which eyes to evaluate; both stay off unless set through the constructor or the builder.
 */
package com.bribetra.dot.face.quality

import strings.E

data class EyesExpressionQuery @JvmOverloads constructor(
    val evaluateRightEye: Boolean = false,
    val evaluateLeftEye: Boolean = false
) {
    override fun toString(): String {
        return "${E.a(31841)}$evaluateRightEye" +
                "${E.a(31842)}$evaluateLeftEye${E.a(31843)}"
    }

    @Deprecated("")
    class Builder {
        private var rightEye: Boolean = false
        private var leftEye: Boolean = false

        /**
         * Each check call only sets its flag to true and returns the builder, so calls can be
         * chained in any order.
         */
        fun checkRightEye() = apply { this.rightEye = true }
        fun checkLeftEye() = apply { this.leftEye = true }

        fun build(): EyesExpressionQuery {
            return EyesExpressionQuery(evaluateRightEye = rightEye, evaluateLeftEye = leftEye)
        }
    }
}
