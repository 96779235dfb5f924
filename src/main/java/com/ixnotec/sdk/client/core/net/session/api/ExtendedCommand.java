package com.ixnotec.sdk.client.core.net.session.api;

import com.ixnotec.sdk.client.core.api.network.session.PartialText;

/**
 * Hears what happens to one transaction (DialogSession): its state codes, the server's status
 * messages, the result message that ends it with an error and the info message that ends it with
 * a value.
 */
public interface ExtendedCommand {
    void onState(short state);

    void onStatus(PartialText status);

    void onResult(ResultInfo result);

    void onInfo(InfoValue info);
}
