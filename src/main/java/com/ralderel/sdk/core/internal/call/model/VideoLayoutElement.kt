/*
 * Sized video tile flagged as big, identified by its key's hash.
 */
package com.ralderel.sdk.core.internal.call.model

class VideoLayoutElement (val size: Size, var big: Boolean, key: String) {

    val id: Int

    init {
        // Equal keys yield equal ids; different keys can still collide.
        id = key.hashCode()
    }
}
