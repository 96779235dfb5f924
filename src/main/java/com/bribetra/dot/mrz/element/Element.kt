package com.bribetra.dot.mrz.element

import com.bribetra.dot.mrz.StringPosition

/**
 * @property value content of the element
 * @property positions positions of the characters of the element
 */
data class Element(
    val value: String,
    val positions: List<StringPosition>
)
