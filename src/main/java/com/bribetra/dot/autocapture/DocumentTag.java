/*
 * Empty marker interface that tags document-related values; RectangleHolder implements it.
 */
package com.bribetra.dot.autocapture;

public interface DocumentTag {
}
