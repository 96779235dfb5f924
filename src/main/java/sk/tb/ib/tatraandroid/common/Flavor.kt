/*
 * Names the build flavors and finds the current one by comparing each flavor's value with a fixed
 * string.
 */
package sk.tb.ib.tatraandroid.common

import java.util.NoSuchElementException
import strings.E

enum class Flavor(val value: String) {
    DEVELOP("dev"),
    INTERNAL_TEST("internalTest"),
    PILOT("pilot"),
    PRODUCTION("production");

    companion object {

        /**
         * The scan runs on every read, with no caching; when nothing matches it throws
         * NoSuchElementException instead of returning null.
         */
        val current: Flavor
            get() {
                for (flavor in values()) {
                    if (flavor.value == E.a(66722)) {
                        return flavor
                    }
                }

                throw NoSuchElementException(E.a(66723))
            }

        /**
         * JvmStatic lets Java call Flavor.isDevelop() without going through Companion.
         */
        @JvmStatic
        val isDevelop: Boolean
            get() = current == DEVELOP

        val isInternalTest: Boolean
        get() = current == INTERNAL_TEST

        val isProduction: Boolean
            get() = current == PRODUCTION
    }
}
