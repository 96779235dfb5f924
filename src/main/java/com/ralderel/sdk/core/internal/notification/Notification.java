/*
 * Holds the displayable parts of a push (title, body, icon, sound, channel) plus its string data
 * map, and is the RalderelNotification that NotificationApi reads when posting system
 * notifications. The from factory fills the data map with five entries built from the type,
 * conversation and thread, and takes the icon from RalderelNotificationHelper.
 */
package com.ralderel.sdk.core.internal.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.notification.RalderelNotification;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import strings.E;

public class Notification implements RalderelNotification {

  static String KEY_ANDROID_SOUND;
  static String KEY_CHANNEL_ID;
  static String KEY_TEXT;
  static String KEY_TITLE;
  static String KEY_BODY;

  static {
    E.a(Notification.class, 1064);
  }

  @Nullable
  @Getter
  @Setter private String title;
  @Nullable
  @Getter
  @Setter private String body;
  @Getter
  @Setter private int icon;
  @Nullable
  @Getter
  @Setter private String sound;
  @Nullable
  @Getter
  @Setter private String channelId;
  /**
   * Lombok's setter stores the given map as is, while the constructor copies it.
   */
  @Getter
  @Setter private Map<String, String> data;

  public Notification(@Nullable String title, @Nullable String body, int icon, @Nullable String sound,
                      @Nullable String channelId, @NonNull Map<String, String> data) {
    this.title = title;
    this.body = body;
    this.icon = icon;
    this.sound = sound;
    this.channelId = channelId;
    // Because of the copy, later changes to the caller's map don't reach this object; a null map
    // throws NullPointerException in the HashMap copy constructor.
    this.data = new HashMap<>(data);
  }

  public static Notification from(Context context, String title, String body, String sound,
                                  String type, String threadId, String channelId, String conversationId) {
    Map<String, String> data = new HashMap<>();
    data.put(E.a(53919), E.a(53920));
    data.put(E.a(53921), type);
    data.put(E.a(53922), conversationId);
    data.put(E.a(53923), NotificationHelper.hasCallState(type));
    data.put(E.a(53924), threadId);

    return new Notification(title, body, RalderelNotificationHelper.getNotificationIcon(context), sound, channelId, data);
  }

  @Override
  @NonNull
  public String toString() {
    // channelId is not part of this text.
    return E.a(53925) + title + "'" +
      E.a(53926) + body + "'" +
      E.a(53927) + icon + "'" +
      E.a(53928) + sound + "'" +
      E.a(53929) + data +
      "}";
  }
}
