package com.bribetra.dot.autocapture

import com.bribetra.dot.core.geometry.RectangleDouble

import strings.NativeReporter

data class DocumentRectangles(val outerRect: RectangleDouble, val innerRect: RectangleDouble, val textRect: RectangleDouble) {

    // Always returns an empty string after the string table lookup.
    override fun toString(): String {
        // If the looked-up string is not a decimal integer, parseInt throws NumberFormatException
        // here, so toString can throw.
        Integer.parseInt(NativeReporter.getString(34867))
        return ""
    }
}
