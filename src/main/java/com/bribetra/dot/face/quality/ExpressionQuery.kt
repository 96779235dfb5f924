/*
 * Selects which expression checks to run: eye checks go through a nested query, mouth and neutral
 * are flags, and all are off by default.
 */
package com.bribetra.dot.face.quality

import strings.E

data class ExpressionQuery @JvmOverloads constructor(
    val eyes: EyesExpressionQuery = EyesExpressionQuery(),

    val evaluateMouth: Boolean = false,
    val evaluateNeutral: Boolean = false
) {
    override fun toString(): String {
        return "${E.a(30324)}$eyes" +
                "${E.a(30325)}$evaluateMouth" +
                "${E.a(30326)}$evaluateNeutral${E.a(30327)}"
    }

    @Deprecated("")
    class Builder {
        private var eyes: EyesExpressionQuery = EyesExpressionQuery()
        private var mouth: Boolean = false

        fun eyes(eyes: EyesExpressionQuery) = apply { this.eyes = eyes }
        fun checkMouth() = apply { this.mouth = true }

        /**
         * The builder has no neutral setter, so a query it builds always has evaluateNeutral
         * false.
         */
        fun build(): ExpressionQuery {
            return ExpressionQuery(
                eyes = eyes,
                evaluateMouth = mouth
            )
        }
    }
}
