/*
 * Returns the block of bytes identified by an integer resource id.
 */
package com.bribetra.dot.config;

public interface BlockReader {
    byte[] readBlock(int resourceId);
}
