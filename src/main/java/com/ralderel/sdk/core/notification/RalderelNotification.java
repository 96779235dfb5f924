package com.ralderel.sdk.core.notification;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Mutable notification model; the setters let a NotificationInterceptor return an edited
 * notification, and setData replaces the whole data map.
 */
public interface RalderelNotification {

    /**
     * Gets notification data
     *
     * @return data
     */
    Map<String, String> getData();

    /**
     * Gets icon
     *
     * @return icon
     */
    int getIcon();

    /**
     * Gets title
     *
     * @return title
     */
    @Nullable
    String getTitle();

    /**
     * Gets body
     *
     * @return body
     */
    @Nullable
    String getBody();

    /**
     * Gets sound
     *
     * @return sound
     */
    @Nullable
    String getSound();

    /**
     * Gets channel id
     *
     * @return channel id
     */
    @Nullable
    String getChannelId();

    /**
     * Sets data
     *
     * @param data to set
     */
    void setData(Map<String, String> data);

    /**
     * Sets icon
     *
     * @param icon to set
     */
    void setIcon(int icon);

    /**
     * Sets title
     *
     * @param title to set
     */
    void setTitle(@Nullable String title);

    /**
     * Sets body
     *
     * @param body to set
     */
    void setBody(@Nullable String body);

    /**
     * Sets sound
     *
     * @param sound to set
     */
    void setSound(@Nullable String sound);

    /**
     * Sets channel id
     *
     * @param channelId to set
     */
    void setChannelId(@Nullable String channelId);
}
