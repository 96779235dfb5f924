package com.ixnotec.sdk.client.core.net.session.api;

/** A named value that the server sends, as a number or as text. */
public interface InfoValue {
    String getName();

    int getIntValue();

    String getStringValue();
}
