/*
 * Selects the candidate MRZ lines whose length equals a given travel document type's line width.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.mrz.TravelDocumentType

internal class MrzLineFilter(
    private val splitter: TravelDocumentMatcher,
    private val lines: MutableList<String>
) : (TravelDocumentType) -> TravelDocumentSelection {

    override fun invoke(type: TravelDocumentType): TravelDocumentSelection {
        val lineLength = type.countOfCharactersInLine

        // Keep only the lines whose length fits the document type
        val acceptedLines = lines.filter { it.length == lineLength }

        // Lines keep their original order, and a selection with no matching line holds an empty
        // list.
        return TravelDocumentSelection(type, acceptedLines)
    }
}
