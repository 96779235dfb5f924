/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.bribetra.dot.capture2;

public final class FaceQualityDefaults {}
