package com.bribetra.dot.mrzparser.metadata

import com.bribetra.dot.mrzparser.CharacterPosition
import com.bribetra.dot.mrzparser.StringPosition

/**
 * Describes where an MRZ element's value and its check digit sit, and whether the element must be
 * present.
 */
class ElementWithCheckDigitDescriptor {

    val valuePosition: StringPosition

    val checkDigitPosition: CharacterPosition

    val required: Boolean

    /**
     * Initializes a new instance of the [ElementWithCheckDigitDescriptor] class.
     *
     * @param line      MRZ line index where the element is located.
     * @param startPos  The position of the first character of the value on the line
     * @param endPos    The end position of the value on the line
     * @param checkDigitPos The position of the check digit character in the MRZ line
     * @param required Whether the value is mandatory; defaults to true
     */
    constructor(line: Int, startPos: Int, endPos: Int, checkDigitPos: Int, required: Boolean = true) {
        // Value and check digit share one line here; use the other constructor when they lie on
        // different lines.
        valuePosition = StringPosition.of(line, startPos, endPos)
        checkDigitPosition = CharacterPosition.of(line, checkDigitPos)
        this.required = required
    }

    /**
     * Initializes a new instance of the [ElementWithCheckDigitDescriptor] class.
     *
     * @param valuePos The position of value in the MRZ
     * @param checkDigitPos The position of the check digit character in the MRZ line
     * @param required Whether the value is mandatory; defaults to true
     */
    constructor(
            valuePos: StringPosition,
            checkDigitPos: CharacterPosition,
            required: Boolean = true) {
        valuePosition = valuePos
        checkDigitPosition = checkDigitPos
        this.required = required
    }
}
