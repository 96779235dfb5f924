package com.bribetra.dot.face.autocapture.quality;

/**
 * Which quality attribute a QualityAttribute bounds (its equality and hash go by the id alone).
 * No file names a constant of it, so none is written.
 */
public enum QualityAttributeId {
}
