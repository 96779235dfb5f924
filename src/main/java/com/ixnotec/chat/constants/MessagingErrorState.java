package com.ixnotec.chat.constants;

/** Why the messaging window reports an error to its WindowStateListener. */
public enum MessagingErrorState {
    /** The engagement could not be started. */
    ENGAGEMENT_FAILED,
    /** A message could not be delivered. */
    SEND_FAILED
}
