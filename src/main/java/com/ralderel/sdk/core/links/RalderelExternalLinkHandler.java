package com.ralderel.sdk.core.links;

import android.net.Uri;

/**
 * Decides whether a link that leaves the Ralderel UI is opened.
 */
public interface RalderelExternalLinkHandler {

    enum RalderelExternalLinkHandlingPolicy {
        OPEN,
        BLOCK
    }

    RalderelExternalLinkHandlingPolicy decidePolicy(Uri uri);
}
