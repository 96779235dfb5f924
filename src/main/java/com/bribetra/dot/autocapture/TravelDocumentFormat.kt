package com.bribetra.dot.autocapture

/**
 * Proportions of the ICAO 9303 travel document formats, used to size the image that the MRZ is
 * read from: [relativeWidth] is the width relative to the largest format (TD3, 125 mm), and
 * [widthToHeightRatio] is the document's width over its height. DEFAULT serves when the type is
 * not known and takes the largest format.
 */
enum class TravelDocumentFormat(@JvmField val relativeWidth: Double, @JvmField val widthToHeightRatio: Double) {
    TD1(85.6 / 125.0, 85.6 / 54.0),
    TD2(105.0 / 125.0, 105.0 / 74.0),
    TD3(1.0, 125.0 / 88.0),
    DEFAULT(1.0, 125.0 / 88.0)
}
