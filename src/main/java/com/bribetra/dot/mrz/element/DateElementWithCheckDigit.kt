package com.bribetra.dot.mrz.element

import com.bribetra.dot.mrz.CheckDigit
import com.bribetra.dot.mrz.Date
import com.bribetra.dot.mrz.StringPosition

/**
 * @property date parsed date value
 * @property value content of the element without check digit
 * @property positions positions of the element in the MRZ
 * @property checkDigit check digit for the element value
 */
data class DateElementWithCheckDigit(
    val date: Date,
    val value: String,
    val positions: List<StringPosition>,
    val checkDigit: CheckDigit
)
