package com.bribetra.dot.face.quality

import strings.E

/**
 * Every axis defaults to false, so a query built with no arguments evaluates no head pose axis.
 */
data class HeadPoseQuery(

    /**
     * `true` if head roll should be evaluated.
     */
    val evaluateRoll: Boolean = false,

    /**
     * `true` if head yaw should be evaluated.
     */
    val evaluateYaw: Boolean = false,

    /**
     * `true` if head pitch should be evaluated.
     */
    val evaluatePitch: Boolean = false

) {

    override fun toString(): String {
        return E.a(68247) + evaluateRoll + E.a(68248) + evaluateYaw + E.a(68249) + evaluatePitch + E.a(68250)
    }

    @Deprecated("")
    class Builder {

        private var roll: Boolean = false
        private var yaw: Boolean = false
        private var pitch: Boolean = false

        /**
         * Setters only switch a flag on; no builder method switches one back off.
         */
        fun checkRoll(): Builder {
            roll = true
            return this
        }

        fun checkYaw(): Builder {
            yaw = true
            return this
        }

        fun checkPitch(): Builder {
            pitch = true
            return this
        }

        fun build(): HeadPoseQuery {
            return HeadPoseQuery(roll, yaw, pitch)
        }

    }

}
