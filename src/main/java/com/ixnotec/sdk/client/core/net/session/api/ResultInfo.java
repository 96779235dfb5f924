package com.ixnotec.sdk.client.core.net.session.api;

/** A result that the server sends: its text and how many results it holds. */
public interface ResultInfo {
    int getCount();

    String getText();
}
