/*
 * Serializable score settings: a fixed score threshold plus a ratio that defaults to 0.25.
 */
package com.bribetra.dot.capture2

import java.io.Serializable

data class ScoreConfig(
    val settings: FixedScoreThreshold = FixedScoreThreshold(),

    val ratio: Double = 0.25,
) : Serializable
