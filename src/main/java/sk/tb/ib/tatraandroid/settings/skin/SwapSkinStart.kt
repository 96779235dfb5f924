/*
 * Records how the skin swap screen was started and travels to it as a Serializable intent extra,
 * so an Onboarding's swapData must be serializable too. Other carries only the target skin, while
 * Onboarding also carries the variant data that the screen binds without loading. Both subclasses
 * compare and hash by their fields.
 */
package sk.tb.ib.tatraandroid.settings.skin

import java.io.Serializable
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.SwapSkinData
import strings.E

sealed class SwapSkinStart : Serializable {
    class Other(val skin: ApplicationSkin) : SwapSkinStart() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Other) {
                return false
            }

            if (skin != other.skin) {
                return false
            }

            return true
        }

        override fun hashCode() = skin.hashCode()

        override fun toString() = E.a(8111) + skin + E.a(8112)
    }

    class Onboarding(val skin: ApplicationSkin, val swapData: SwapSkinData) : SwapSkinStart() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Onboarding) {
                return false
            }

            if (skin != other.skin) {
                return false
            }

            if (swapData != other.swapData) {
                return false
            }

            return true
        }

        /**
         * Combines the field hashes like a data class does: with hashes 2 and 5 this gives 31 * 2
         * + 5 = 67.
         */
        override fun hashCode(): Int = (31 * skin.hashCode()) + swapData.hashCode()

        override fun toString(): String = E.a(45754) + skin + E.a(45755) + swapData + E.a(45756)
    }
}
