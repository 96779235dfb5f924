package com.bribetra.dot.mrz.element

/**
 * @property primaryIdentifier primary identifier of the name, may be null
 * @property secondaryIdentifier secondary identifier of the name, may be null
 */
data class NameElement(
    val primaryIdentifier: Element?,
    val secondaryIdentifier: Element?
)
