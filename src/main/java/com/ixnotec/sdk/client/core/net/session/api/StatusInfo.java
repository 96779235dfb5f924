package com.ixnotec.sdk.client.core.net.session.api;

/** A status that the server sends: whether the request succeeded. */
public interface StatusInfo {
    boolean isSuccess();
}
