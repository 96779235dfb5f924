package com.bribetra.dot.face.quality

import strings.E

/**
 * Both checks default to false, so a query built with no arguments evaluates nothing.
 */
data class WearablesQuery(

    /**
     * `true` if a face glasses should be evaluated.
     */
    val evaluateGlasses: Boolean = false,

    /**
     * `true` if a face mask should be evaluated.
     */
    val evaluateMask: Boolean = false

) {

    override fun toString(): String {
        return E.a(64195) + evaluateGlasses + E.a(64196) + evaluateMask + E.a(64197)
    }

    @Deprecated("")
    class Builder {

        private var glasses: Boolean = false
        private var mask: Boolean = false

        /**
         * Calling a setter again has no further effect; it only sets true.
         */
        fun checkGlasses(): Builder {
            glasses = true
            return this
        }

        fun checkMask(): Builder {
            mask = true
            return this
        }

        fun build(): WearablesQuery {
            return WearablesQuery(glasses, mask)
        }

    }


}
