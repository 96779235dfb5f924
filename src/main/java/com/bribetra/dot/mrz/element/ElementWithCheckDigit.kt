package com.bribetra.dot.mrz.element

import com.bribetra.dot.mrz.CheckDigit
import com.bribetra.dot.mrz.StringPosition

/**
 * @property value content of the element without check digit
 * @property positions positions of the element in the MRZ
 * @property checkDigit check digit for the element value
 */
data class ElementWithCheckDigit(
    val value: String,
    val positions: List<StringPosition>,
    val checkDigit: CheckDigit
)
