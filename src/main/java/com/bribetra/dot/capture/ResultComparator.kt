/*
 * Orders resolutions ascending by short side, then by long side on ties, e.g. short 720 before
 * 1080.
 */
package com.bribetra.dot.capture

internal class ResultComparator : Comparator<Resolution> {

    override fun compare(p: Resolution, pp: Resolution): Int {
        var compareResult = p.shortSide.compareTo(pp.shortSide)
        return if (compareResult == 0) {
            compareResult = p.longSide.compareTo(pp.longSide)
            compareResult
        } else compareResult
    }
}
