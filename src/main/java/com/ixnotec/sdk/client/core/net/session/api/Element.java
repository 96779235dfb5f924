package com.ixnotec.sdk.client.core.net.session.api;

/** An element of a request that a session sends (text, bytes, an object or a reference). */
public interface Element {
}
