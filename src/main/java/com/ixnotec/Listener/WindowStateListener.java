package com.ixnotec.Listener;

import com.ixnotec.chat.constants.MessagingErrorState;

/** Follows the chat window and its engagement, as NuanMessaging reports them. */
public interface WindowStateListener {
    void onAssigned(String agentName);

    void onClosed();

    void onConversationResolved();

    void onEngagementCreated();

    void onEngagementEnded();

    void onError(MessagingErrorState state);

    void onMinimized();
}
