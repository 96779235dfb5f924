package com.bribetra.dot.capture2

import com.bribetra.dot.core.license.License
import com.bribetra.dot.face.modules.DotFaceModule
import strings.E

class LicenseChecker(val license: License) : ModuleChecker {

    override fun check(modules: List<DotFaceModule>) {
        if (license.contract?.dot?.mobile?.face?.enabled == true) {
            if (modules.any { it.id == ModuleId.FACE_VERIFICATION }) {
                if (license.contract?.dot?.mobile?.face?.features?.matching != true) {
                    val key = Integer.parseInt(E.a(63248))
                    error(
                        intArrayOf(
                            -1, 36, 44, 23, 34, 31, 26, -42, 34, 31, 25, 27, 36, 41, 27, -42, 28, 31, 34, 27,
                            -42, 28, 37, 40, -42, -6, 37, 42, -4, 23, 25, 27, 12, 27, 40, 31, 28, 31, 25, 23,
                            42, 31, 37, 36, 3, 37, 26, 43, 34, 27, -28, -42, 8, 27, 35, 37, 44, 27, -42, 42,
                            30, 31, 41, -42, 35, 37, 26, 43, 34, 27, -42, 37, 40, -42, 37, 24, 42, 23, 31, 36,
                            -42, 23, -42, 44, 23, 34, 31, 26, -42, 34, 31, 25, 27, 36, 41, 27, -42, 28, 31, 34,
                            27, -42, 24, 47, -42, 25, 37, 36, 42, 23, 25, 42, 31, 36, 29, -42, 41, 43, 38, 38,
                            37, 40, 42, -10, 31, 36, 36, 37, 44, 23, 42, 40, 31, 25, 41, -28, 25, 37, 35, -28
                        ).map { (key + it).toByte() }.toByteArray().decodeToString()
                    )
                }
            }

            if (modules.any { it.id == ModuleId.FACE_PASSIVE_LIVENESS }) {
                if (license.contract?.dot?.mobile?.face?.features?.passiveLiveness != true) {
                    val key = Integer.parseInt(E.a(63249))
                    error(
                        intArrayOf(
                            11, 48, 56, 35, 46, 43, 38, -30, 46, 43, 37, 39, 48, 53, 39, -30, 40, 43, 46, 39,
                            -30, 40, 49, 52, -30, 6, 49, 54, 8, 35, 37, 39, 18, 35, 53, 53, 43, 56, 39, 14,
                            43, 56, 39, 48, 39, 53, 53, 15, 49, 38, 55, 46, 39, -16, -30, 20, 39, 47, 49, 56,
                            39, -30, 54, 42, 43, 53, -30, 47, 49, 38, 55, 46, 39, -30, 49, 52, -30, 49, 36, 54,
                            35, 43, 48, -30, 35, -30, 56, 35, 46, 43, 38, -30, 46, 43, 37, 39, 48, 53, 39, -30,
                            40, 43, 46, 39, -30, 36, 59, -30, 37, 49, 48, 54, 35, 37, 54, 43, 48, 41, -30, 53,
                            55, 50, 50, 49, 52, 54, 2, 43, 48, 48, 49, 56, 35, 54, 52, 43, 37, 53, -16, 37,
                            49, 47, -16
                        ).map { (key + it).toByte() }.toByteArray().decodeToString()
                    )
                }
            }
        } else {
            val key = Integer.parseInt(E.a(63250))
            error(
                intArrayOf(
                    201, 238, 246, 225, 236, 233, 228, 160, 236, 233, 227, 229, 238, 243, 229, 160, 230, 233, 236, 229,
                    160, 230, 239, 242, 160, 196, 207, 212, 160, 198, 225, 227, 229, 160, 236, 233, 226, 242, 225, 242,
                    249, 174, 160, 212, 239, 160, 239, 226, 244, 225, 233, 238, 160, 225, 160, 246, 225, 236, 233, 228,
                    160, 236, 233, 227, 229, 238, 243, 229, 160, 230, 233, 236, 229, 172, 160, 240, 236, 229, 225, 243,
                    229, 160, 227, 239, 238, 244, 225, 227, 244, 160, 243, 245, 240, 240, 239, 242, 244, 192, 233, 238,
                    238, 239, 246, 225, 244, 242, 233, 227, 243, 174, 227, 239, 237, 174
                ).map { (key + it).toByte() }.toByteArray().decodeToString()
            )
        }
    }

}
